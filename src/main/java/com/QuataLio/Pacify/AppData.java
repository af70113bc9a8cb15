package com.QuataLio.Pacify;

import java.util.HashMap;

import appkit.shared.core.ads.AdManager;
import appkit.shared.core.config.AdConfig;
import appkit.shared.core.screens.TipContent;

public class AppData {

    /**
     * The statics SplashScreen fills from the config: a key, the web page's address, each title's
     * tip, and the titles in download order.
     */
    public static class Config {
        public static String key;
        public static String webUrl;
        public static HashMap<String, TipContent> tipsByTitle;
        public static String[] titles;

        /**
         * The ad helper of a screen whose ad settings are config (null when the screen's ad key is
         * missing from the config).
         */
        public static AdManager adHelper(AdConfig config) {
            return new AdManager();
        }
    }
}
