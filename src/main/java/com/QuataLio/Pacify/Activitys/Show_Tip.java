/*
 * Shows one tip's title and text from the launching Intent and asks the ad helper to fill three ad
 * containers; back returns to the tip list.
 */
package com.QuataLio.Pacify.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.QuataLio.Pacify.AppData;
import com.QuataLio.Pacify.MyApplication;
import com.QuataLio.Pacify.R;

import appkit.shared.core.ads.AdManager;

public class Show_Tip extends Activity {

    public LinearLayout nativeLayout , bannerLayout , nativeBannerLayout;
    public TextView titleView,tipView;

    /**
     * Read at construction like the other screens, with no ad config while the MyApplication maps
     * are null, using the key "Showcontent".
     */
    public AdManager adHelper = AppData.Config.adHelper(MyApplication.adsByKey == null ? null : MyApplication.adsByKey.get(MyApplication.adKeys.get("Showcontent")));

    @Override
    public void onBackPressed() {
        // A ready Intent is passed instead of a class, so the helper opens Tips from that Intent.
        adHelper.openActivity(Show_Tip.this,null,new Intent(Show_Tip.this,Tips.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__tip);


        adHelper.init(Show_Tip.this);




         // The containers are looked up first because each show call below needs its container.
         nativeBannerLayout = findViewById(R.id.FB_nativeBanner);
         bannerLayout = findViewById(R.id.FB_banner);
         nativeLayout = findViewById(R.id.FB_Native);

        //Show NativeAD
        adHelper.showNative(Show_Tip.this,nativeLayout,findViewById(R.id.my_templatelarge),findViewById(R.id.img));

        //ShowBannerAd
        adHelper.showBanner(Show_Tip.this,bannerLayout);

        //Show NativeBannerAd
        adHelper.showNativeBanner(Show_Tip.this,nativeBannerLayout,findViewById(R.id.my_templatebanner));

        titleView = findViewById(R.id.title);
        tipView  = findViewById(R.id.ContentTip);


        // The title and tip extras set the text first; the Tip array read below then replaces
        // both.
        titleView.setText(getIntent().getStringExtra("title"));
        String tip = getIntent().getStringExtra("tip");
        tipView.setText(tip);
        tipView.setTextColor(this.getResources().getColor(R.color.white));


        // Tips sends Tip as a two-item array: index 0 is the title and index 1 is the tip text,
        // which can be an empty string.
        String[] values = getIntent().getStringArrayExtra("Tip");

        titleView.setText(values[0]);
        tipView.setText(values[1]);
    }
}
