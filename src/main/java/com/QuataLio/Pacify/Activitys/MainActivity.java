/*
 * Home screen: it sets up this screen's ad helper, shows a large native ad only on tall displays,
 * requests a native banner on every create, and wires four buttons. In-app moves (the start button
 * and back press) go through adHelper.openActivity, which takes either a target class or a ready
 * Intent. The rate, share and more-apps buttons build Play Store intents from the package name.
 */
package com.QuataLio.Pacify.Activitys;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import com.QuataLio.Pacify.AppData;
import com.QuataLio.Pacify.MyApplication;
import com.QuataLio.Pacify.R;
import com.google.android.ads.nativetemplates.TemplateView;

import appkit.shared.core.ads.AdManager;

public class MainActivity extends Activity {

    public ImageView imageView;
    public TemplateView nativeTemplate;



    /**
     * Runs when the activity is constructed. The MyApplication maps are null when the system
     * restores this screen without the splash download, and then the helper gets no ad config.
     * The key "main" picks this screen's ad config.
     */
    public AdManager adHelper = AppData.Config.adHelper(MyApplication.adsByKey == null ? null : MyApplication.adsByKey.get(MyApplication.adKeys.get("main")));



    @Override
    public void onBackPressed() {
        // Back leaves for the web screen, which reads AppData.Config.webUrl set by the splash
        // download.
        adHelper.openActivity(MainActivity.this,WebV.class,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        imageView = findViewById(R.id.img);
        nativeTemplate = findViewById(R.id.my_templatelarge);


        // init is called before the show calls below and before any click handler can use the
        // helper.
        adHelper.init(MainActivity.this);

        Display display = getWindowManager().getDefaultDisplay();

        Point screenSize = new Point();

        // getSize fills screenSize with the display size in pixels.
        display.getSize(screenSize);

        // The large native ad appears only when the height is at least 1400 px; a 720 x 1280
        // portrait screen gives y = 1280, so the template and image are hidden instead.
        if (screenSize.y >= 1400)
        {
            adHelper.showNative(MainActivity.this,findViewById(R.id.native_ad_container),nativeTemplate,imageView);

        }
        else
        {

            // Both views are null-checked because findViewById returns null when the layout has no
            // view with that id.
            if(nativeTemplate != null)nativeTemplate.setVisibility(View.GONE);

            if (imageView != null)imageView.setVisibility(View.GONE);

        }

        adHelper.showNativeBanner(MainActivity.this,findViewById(R.id.FB_nativeBanner),null);


        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start opens the tip list through the helper with no extras.
                adHelper.openActivity(MainActivity.this,Tips.class,null);
            }
        });

        findViewById(R.id.Rate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Opens this app's store page. If no app handles VIEW, an APP_ERROR intent is
                    // sent instead, and nothing happens when no app handles that either.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    try {
                        MainActivity.this.startActivity(new Intent(Intent.ACTION_APP_ERROR));
                    } catch (ActivityNotFoundException noReporter) {
                    }
                }
            }
        });

        findViewById(R.id.Share_App).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Plain-text share of the store link; createChooser makes the system show an app
                // picker each time.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Look all programmings");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                MainActivity.this.startActivity(Intent.createChooser(shareIntent, "Share With Friends"));
            }
        });

        findViewById(R.id.MoreApp).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // The developer id is the part of the package name between its first and last
                    // dots: for com.QuataLio.Pacify, indexOf gives 3 and lastIndexOf 12, so
                    // substring(4, 12) is QuataLio.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + MainActivity.this.getPackageName().substring(MainActivity.this.getPackageName().indexOf('.') + 1, MainActivity.this.getPackageName().lastIndexOf('.')))));
                } catch (ActivityNotFoundException e) {
                    // Same fallback as the rate button: an APP_ERROR intent, ignored when nothing
                    // handles it.
                    try {
                        MainActivity.this.startActivity(new Intent(Intent.ACTION_APP_ERROR));
                    } catch (ActivityNotFoundException noReporter) {
                    }
                }

            }
        });
    }
}
