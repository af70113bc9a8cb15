package appkit.shared.core.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Reads the app's config, a JSON file (its form is in the README).
 */
public class ConfigDownloader {

    /**
     * Returns [0] the ad settings by key, [1] each screen's ad key, [2] the {title, text} of each
     * tip in the file's order and [3] the web page's address. Throws when the read fails or the
     * file is malformed.
     */
    public Object[] download(String url) throws IOException, JSONException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            in.transferTo(text);
        }
        JSONObject config = new JSONObject(text.toString(StandardCharsets.UTF_8.name()));

        HashMap<String, AdConfig> adsByKey = new HashMap<>();
        JSONObject ads = config.getJSONObject("ads");
        for (Iterator<String> keys = ads.keys(); keys.hasNext(); ) {
            String key = keys.next();
            adsByKey.put(key, new AdConfig());
        }

        HashMap<String, String> adKeys = new HashMap<>();
        JSONObject screens = config.getJSONObject("screens");
        for (Iterator<String> names = screens.keys(); names.hasNext(); ) {
            String name = names.next();
            adKeys.put(name, screens.getString(name));
        }

        ArrayList<String[]> tips = new ArrayList<>();
        JSONArray list = config.getJSONArray("tips");
        for (int i = 0; i < list.length(); i++) {
            JSONObject tip = list.getJSONObject(i);
            tips.add(new String[]{tip.getString("title"), tip.getString("text")});
        }

        return new Object[]{adsByKey, adKeys, tips, config.getString("url")};
    }
}
