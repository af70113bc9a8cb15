/*
 * Handles the No button of the splash screen's connection-check error dialog by finishing the
 * splash screen that ran the check.
 */
package appkit.shared.core.screens;

import android.content.DialogInterface;

import com.QuataLio.Pacify.Activitys.SplashScreen;

/**
 * No on the splash screen's check error: the app closes.
 */
public class ConnectionNegativeListener implements DialogInterface.OnClickListener {

    /**
     * Only the task's splash field is read. That is the screen this button closes.
     */
    public final SplashScreen.ConnectionCheckTask task;

    public ConnectionNegativeListener(SplashScreen.ConnectionCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.splash.finish();
    }
}
