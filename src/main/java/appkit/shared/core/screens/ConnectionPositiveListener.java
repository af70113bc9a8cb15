/*
 * Handles the Yes button of the splash screen's connection-check error dialog by starting a new
 * check on the same splash screen.
 */
package appkit.shared.core.screens;

import android.content.DialogInterface;

import com.QuataLio.Pacify.Activitys.SplashScreen;

/**
 * Yes on the splash screen's check error: the check runs again.
 */
public class ConnectionPositiveListener implements DialogInterface.OnClickListener {

    public final SplashScreen.ConnectionCheckTask task;

    public ConnectionPositiveListener(SplashScreen.ConnectionCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Builds a new inner task on the same splash and passes it the splash and the address that
        // the failed task held.
        task.splash.new ConnectionCheckTask().execute(task.splash, task.channelUrlASync);
    }
}
