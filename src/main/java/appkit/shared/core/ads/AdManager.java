package appkit.shared.core.ads;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * A screen's ad helper and the way it moves to another screen.
 * Stand-in: the ad network is not rebuilt, so init and the show calls leave every ad slot empty.
 */
public class AdManager {

    public void init(Activity activity) {
    }

    public void showNative(Activity activity, LinearLayout container, TemplateView template, ImageView image) {
    }

    public void showBanner(Activity activity, LinearLayout container) {
    }

    public void showNativeBanner(Activity activity, LinearLayout container, TemplateView template) {
    }

    /**
     * Starts intent, or one for cls when intent is null, and finishes activity: each Back handler
     * reopens its parent itself, so a move replaces the screen.
     */
    public void openActivity(Activity activity, Class<?> cls, Intent intent) {
        activity.startActivity(intent != null ? intent : new Intent(activity, cls));
        activity.finish();
    }
}
