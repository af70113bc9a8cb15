package appkit.shared.core.screens;

import android.content.DialogInterface;

import com.QuataLio.Pacify.Activitys.SplashScreen;

/**
 * Yes on the splash screen's download error: the download runs again.
 */
public class DownloadPositiveListener implements DialogInterface.OnClickListener {

    public final SplashScreen.DownloadTask task;

    public DownloadPositiveListener(SplashScreen.DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.splash.new DownloadTask().execute(task.splash.configUrl);
    }
}
