/*
 * First screen: while two animations play, it checks for a working connection on a background
 * thread, downloads the app config, stores it in static fields of MyApplication and
 * AppData.Config, then runs DelayedLaunchTask on a new thread. Control passes from
 * ConnectionCheckTask to DownloadTask in onPostExecute, then to startDelayedLaunch. A failed check
 * or a failed download stops the chain at an alert dialog whose buttons get listeners built with
 * the task. Later screens read the stored values.
 */
package com.QuataLio.Pacify.Activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.QuataLio.Pacify.AppData;
import com.QuataLio.Pacify.MyApplication;
import com.QuataLio.Pacify.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import appkit.shared.core.config.AdConfig;
import appkit.shared.core.config.ConfigDownloader;
import appkit.shared.core.screens.ConnectionNegativeListener;
import appkit.shared.core.screens.ConnectionPositiveListener;
import appkit.shared.core.screens.DelayedLaunchTask;
import appkit.shared.core.screens.DownloadNegativeListener;
import appkit.shared.core.screens.DownloadPositiveListener;
import appkit.shared.core.screens.TipContent;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;

public class SplashScreen extends Activity {

    public ImageView splashImage;

    /**
     * Where the config is read from: the system property pacify.config.url, else the app's server.
     */
    public String configUrl = System.getProperty("pacify.config.url", "https://config.example/app/admin/file/Pacify.txt");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        splashImage =  findViewById(R.id.splash_image);
        TextView welcomeText= findViewById(R.id.Welcome);
        welcomeText.setText(getResources().getString(R.string.app_name));

        AppData.Config.key="CHANGE_ME_KEY_16";

        // The task gets the activity as its Context and the URL, in that order, as an Object
        // array; doInBackground reads them by index.
        SplashScreen.ConnectionCheckTask asyncTask = new SplashScreen.ConnectionCheckTask();

        asyncTask.execute(SplashScreen.this,configUrl);


        // The animations start right after execute, so they play while the check runs in the
        // background.
        YoYo.with(Techniques.RotateInDownLeft).repeat(4).duration(2000).playOn(splashImage);

        YoYo.with(Techniques.RotateInDownRight).repeat(4).duration(2000).playOn(welcomeText);

    }

    /**
     * As a raw AsyncTask its parameters and result are plain Objects, so doInBackground casts
     * objects[0] to Context and objects[1] to String and returns a Boolean.
     */
    public class ConnectionCheckTask extends AsyncTask
    {

        public final SplashScreen splash = SplashScreen.this;

        public String channelUrlASync;

        @Override
        public Object doInBackground(Object[] objects) {

            // The URL is kept in a field so onPostExecute, which runs on the main thread after
            // this returns, can hand it to DownloadTask.
            channelUrlASync  = (String) objects[1];

            ConnectivityManager cm = (ConnectivityManager) ((Context)objects[0]).getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean isConnected = false;
            if (networkInfo != null && networkInfo.isConnected())
            {
                try {
                    InetAddress ipAddr = InetAddress.getByName("google.com");
                    isConnected = !ipAddr.getHostAddress().equals("0.0.0.0"); }
                catch (Exception e) {
                    Log.d("ConnectionERROR","Message : "+e.getMessage()+" Type :  "+e.toString());
                }
            }
            return isConnected;
        }

        @Override
        public void onPostExecute(Object o) {

            // doInBackground returns a boolean on every path, so this unboxing never sees null.
            if ((Boolean) o)
                new SplashScreen.DownloadTask().execute(channelUrlASync);
            else
            {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashScreen.this);

                alertDialog.setTitle("Connection Error");
                alertDialog.setMessage("You are not connected to the Internet please try again");
                alertDialog.setPositiveButton(android.R.string.yes, new ConnectionPositiveListener(this));
                alertDialog.setNegativeButton(android.R.string.no, new ConnectionNegativeListener(this));
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.create().show();
            }

        }
    }

    /**
     * Downloads the config off the main thread; any exception becomes a null result, and
     * onPostExecute then shows the error dialog.
     */
    public class DownloadTask extends AsyncTask<String, Void, Object[]> {

        public final SplashScreen splash = SplashScreen.this;


        @Override
        public Object[] doInBackground(String... strings) {

            Object[] returnedValues;

            try
            {
                returnedValues = new ConfigDownloader().download(strings[0]);
            }
            catch (Exception e) {
                Log.d("DownloadERROR",e.getMessage()+" #########"+e.toString()+"######"+e.getCause());
                returnedValues=null;
            }
            return returnedValues;

        }

        @Override
        public void onPostExecute(Object[] values) {

            // values holds by position: 0, ad configs by ad key; 1, screen name to ad key (as
            // looked up with main, AllTips and Showcontent); 2, a list of title and text pairs; 3,
            // the URL for the web screen.
            if(values!=null)
            {
                // The maps are stored here before the launch, and each later screen's adHelper
                // field reads them when that screen is constructed.
                MyApplication.adsByKey = (HashMap<String, AdConfig>) values[0];

                MyApplication.adKeys = (HashMap<String, String>) values[1];
                ArrayList<String[]> titlesAndTips = (ArrayList<String[]>) values[2];


                // A new map each time, so a repeated download keeps no tips from an earlier one.
                AppData.Config.tipsByTitle  = new HashMap<>();

                // Titles are kept in download order in titles, and tipsByTitle maps each title to
                // its text. With a duplicate title, tipsByTitle keeps only the last text but titles
                // keeps both entries, so tipsByTitle.size() can be smaller than titles.length.
                AppData.Config.titles = new String[titlesAndTips.size()];

                for (int i = 0; i < titlesAndTips.size(); i++) {

                    AppData.Config.titles[i] = titlesAndTips.get(i)[0];

                    TipContent val = new TipContent();

                    val.text = titlesAndTips.get(i)[1];


                    AppData.Config.tipsByTitle.put(titlesAndTips.get(i)[0],val);

                }

            
                // Every config value is stored before the launch below, which ends the chain.
                AppData.Config.webUrl = (String) values[3];

                startDelayedLaunch(SplashScreen.this);
            }
            else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashScreen.this);
                alertDialog.setTitle("Connection Error");
                alertDialog.setMessage("Please check your internet connection ");
                alertDialog.setPositiveButton(android.R.string.yes, new DownloadPositiveListener(this));
                alertDialog.setNegativeButton(android.R.string.no, new DownloadNegativeListener(this));
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.create().show();
            }
        }

    }

    /**
     * Runs DelayedLaunchTask on a new plain thread, not the main thread, with the activity passed
     * in.
     */
    public static void startDelayedLaunch(final SplashScreen activity)
    {

            Thread dataLoadingThread = new Thread(new DelayedLaunchTask(activity));
            dataLoadingThread.start();

    }
}
