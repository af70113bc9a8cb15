package appkit.shared.core.screens;

import android.content.DialogInterface;

import com.QuataLio.Pacify.Activitys.SplashScreen;

/**
 * No on the splash screen's download error: the app closes.
 */
public class DownloadNegativeListener implements DialogInterface.OnClickListener {

    public final SplashScreen.DownloadTask task;

    public DownloadNegativeListener(SplashScreen.DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.splash.finish();
    }
}
