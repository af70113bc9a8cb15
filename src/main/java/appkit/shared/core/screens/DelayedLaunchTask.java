package appkit.shared.core.screens;

import android.content.Intent;

import com.QuataLio.Pacify.Activitys.MainActivity;
import com.QuataLio.Pacify.Activitys.SplashScreen;

/**
 * Runs on its own thread: lets the splash show a moment longer, then opens the menu in its place.
 */
public class DelayedLaunchTask implements Runnable {

    public final SplashScreen activity;

    public DelayedLaunchTask(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
