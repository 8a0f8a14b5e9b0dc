/*
 * Downloads a JSON config from AppConfig.configUrl, stores its raw text in the private "settings"
 * preferences under the key "config", and later parses it into app entries. loadConfig must have
 * succeeded once before isReady reports true and getApps returns anything; until then getApps
 * parses "{}" and gives an empty list.
 */
package com.mirolor.carton_anamir_alwardi.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirolor.carton_anamir_alwardi.config.AppConfig;
import com.mirolor.carton_anamir_alwardi.models.AppItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class AppSettings {

    private SharedPreferences preferences;

    public AppSettings(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isReady() {
        return preferences.contains("config");
    }

    public void loadConfig() throws IOException {
        // The \\A delimiter makes next() return the whole stream as one token; an empty body gives
        // no token, so "" is stored.
        try (Scanner in = new Scanner(new URL(AppConfig.configUrl).openStream(), "UTF-8").useDelimiter("\\A")) {
            String config = in.hasNext() ? in.next() : "";
            // Scanner swallows read errors, so they are rethrown here before anything is saved,
            // which leaves any earlier config in place.
            if (in.ioException() != null) {
                throw in.ioException();
            }
            preferences.edit().putString("config", config).apply();
        }
    }

    public ArrayList<AppItem> getApps() {
        ArrayList<AppItem> apps = new ArrayList<>();
        try {
            // A missing "apps" key yields null, which the loop condition turns into an empty list;
            // missing fields inside an entry become empty strings through optString.
            JSONArray array = new JSONObject(preferences.getString("config", "{}")).optJSONArray("apps");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                apps.add(new AppItem(app.optString("title"), app.optString("thumbnail"), app.optString("url")));
            }
        } catch (JSONException e) {
            // Malformed JSON, or an element that is not an object, stops the parse, but entries
            // added before the error are still returned.
            e.printStackTrace();
        }
        return apps;
    }
}
