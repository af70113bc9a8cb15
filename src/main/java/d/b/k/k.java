package d.b.k;

import java.util.HashMap;

import appkit.shared.core.ads.AdManager;
import appkit.shared.core.config.AdConfig;
import appkit.shared.core.screens.TipContent;

public class k {

    /**
     * The statics SplashScreen fills from the config: v a key, u the web page's address, w each
     * title's tip, x the titles in download order.
     */
    public static class i_2 {
        public static String v;
        public static String u;
        public static HashMap<String, TipContent> w;
        public static String[] x;

        /**
         * The ad helper of a screen whose ad settings are config (null when the screen's ad key is
         * missing from the config).
         */
        public static AdManager a(AdConfig config) {
            return new AdManager();
        }
    }
}
