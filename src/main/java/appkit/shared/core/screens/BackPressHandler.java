package appkit.shared.core.screens;

import android.app.Activity;

/**
 * Back on a screen that has no parent to reopen: it leaves the screen.
 */
public class BackPressHandler {

    public BackPressHandler(Activity activity) {
    }

    public void handle(Activity activity) {
        activity.finish();
    }
}
