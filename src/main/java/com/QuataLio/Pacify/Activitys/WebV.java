/*
 * Shows the web page whose URL the splash download stored in AppData.Config, in an in-app WebView
 * with JavaScript on; back presses go to BackPressHandler.
 */
package com.QuataLio.Pacify.Activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.QuataLio.Pacify.AppData;
import com.QuataLio.Pacify.R;

import appkit.shared.core.screens.BackPressHandler;

public class WebV extends Activity {
    public WebView webView;

    public String url;

    public TextView titleView;

    @Override
    public void onBackPressed() {
       new BackPressHandler(WebV.this).handle(WebV.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_v);

        // The URL is read once in onCreate, so a later change to webUrl has no effect on an open
        // screen.
        url = AppData.Config.webUrl;

        titleView = findViewById(R.id.title);

        webView = findViewById(R.id.WebVie);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link loads inside this WebView instead of passing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The page load starts before the empty-URL check below.
        webView.loadUrl(url);

         // With no or an empty URL the screen leaves through the back-press handler 100 ms later, after
         // onCreate has returned.
         if (url == null || url.equals(""))
         {
             Handler handler = new Handler();
             handler.postDelayed(new Runnable() {
                 public void run() {
                    new BackPressHandler(WebV.this).handle(WebV.this);
                 }
             }, 100);
         }
    }
}
