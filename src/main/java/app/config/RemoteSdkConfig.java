/*
 * Turns a remote configuration JSON string into per-adapter settings maps and an SSL flag, falling
 * back to defaults at each level. parse always returns an object. An empty or unparsable string
 * leaves an empty adapter map with SSL enabled. parseAdapters catches its own JSON errors, so a
 * bad "adapters" array still lets "configs" be read. Adapter names are lower-cased, so lookups
 * must use lower case.
 */
package app.config;

import android.text.TextUtils;
import android.util.Log;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 解析远程SDK配置JSON
public final class RemoteSdkConfig
{
    /**
     * Starts as an empty map, so a config that failed to parse still returns a usable map.
     */
    Map<String, Map<String, Object>> adapterConfigs = new HashMap<>();
    /**
     * Stays true when "configs" or its "ssl_connection_rv" key is absent.
     */
    private boolean sslConnectionEnabled = true;

    public static RemoteSdkConfig parse(final String response)
    {
        Log.d("RemoteSdkConfiguration", "Parsing remote SDK configurations");

        final RemoteSdkConfig config = new RemoteSdkConfig();

        // TextUtils.isEmpty treats null and "" alike, and both take the default path.
        if (!TextUtils.isEmpty(response))
        {
            try
            {
                final JSONObject simpleJson = new JSONObject(response);
                // parseAdapters never throws, and the opt calls below do not throw either. The
                // catch therefore only sees a malformed top-level string.
                config.adapterConfigs = parseAdapters(simpleJson);
                final JSONObject configs = simpleJson.optJSONObject("configs");
                // For example, {"configs":{"ssl_connection_rv":false}} gives false, while {} or
                // {"configs":{}} gives true.
                config.sslConnectionEnabled = configs != null ? configs.optBoolean("ssl_connection_rv", true) : true;
                Log.d("RemoteSdkConfiguration", "Remote SDK configuration loaded successfully");
            } catch (JSONException e)
            {
                Log.e("RemoteSdkConfiguration", "A JSON error occurred while parsing the configuration file. Default SDK configurations will be used.", e);
            }
        } else
        {
            Log.d("RemoteSdkConfiguration", "Configuration was not found,  Default SDK configurations will be used. There will be no remote configuration for mediation adapters.");
        }
        return config;
    }

    private static Map<String, Map<String, Object>> parseAdapters(final JSONObject response)
    {
        Map<String, Map<String, Object>> adapterConfigs = new HashMap<>();
        try
        {
            // getJSONArray throws when "adapters" is missing or not an array. The catch below then
            // returns an empty map.
            final JSONArray adaptersJson = response.getJSONArray("adapters");
            for (int i = 0; i < adaptersJson.length(); i++)
            {
                final JSONObject adapterJson = adaptersJson.getJSONObject(i);
                // Locale.ENGLISH keeps lower-casing independent of the device locale, so
                // "IronSource" always becomes "ironsource". A missing name throws, which stops the
                // loop but keeps the entries already added.
                final String adapterName = adapterJson.getString("name").toLowerCase(Locale.ENGLISH);

                // Add adapter configurations
                if (adapterJson.has("settings"))
                {
                    final JSONObject settingsJson = adapterJson.getJSONObject("settings");
                    final Map<String, Object> settingsMap = new HashMap<>(settingsJson.length());
                    for (final Iterator<String> iter = settingsJson.keys(); iter.hasNext(); )
                    {
                        final String key = iter.next();
                        // Values are stored as JSONObject.get returns them, so nested objects stay
                        // JSONObject and numbers keep their parsed type.
                        final Object value = settingsJson.get(key);
                        settingsMap.put(key, value);
                    }
                    // If two adapters share a name after lower-casing, the later entry replaces
                    // the earlier one.
                    adapterConfigs.put(adapterName, settingsMap);
                } else
                {
                    // An adapter without settings still gets an entry, an immutable empty map, so
                    // its presence shows in containsKey.
                    adapterConfigs.put(adapterName, Collections.<String, Object>emptyMap());
                }
            }
            Log.d("RemoteSdkConfiguration", "Adapter configuration loaded successfully");
        } catch (JSONException e)
        {
            Log.e("RemoteSdkConfiguration", "A JSON error occurred while parsing the configuration file. There will be no remote configuration for mediation adapters.", e);
        }
        return adapterConfigs;
    }

    public final Map<String, Map<String, Object>> getAdapterConfigs()
    {
        // Returns the field itself, so callers see and can change the same outer map.
        return adapterConfigs;
    }

    public final boolean getSslConnectionEnabled()
    {
        return sslConnectionEnabled;
    }
}
