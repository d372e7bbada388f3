/*
 * Parses a JSON object keyed by package name into one AdConfigCache.AdConfig per package and
 * stores them in AdConfigCache.configs. Each package object may set video, interstitial and
 * interstitial_interval; a key that is absent leaves that field at the AdConfig default.
 */
package app.ads2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import adcommon.AdConfigCache;

public class AdConfigLoader {
    //app，广告设置
    public static void parseAdConfig(String json) {
        // This runs before the try block, so it happens even when the JSON fails to parse below.
        AdConfigCache.recycle();

        try {
            JSONObject root = new JSONObject(json);
            Iterator<String> itPackageNames = root.keys();
            while (itPackageNames.hasNext()){
                String packageName = itPackageNames.next();
                AdConfigCache.AdConfig config = new AdConfigCache.AdConfig();
                JSONObject packageJSONObject = root.getJSONObject(packageName);

                if (packageJSONObject.has("video")){
                    config.video = packageJSONObject.getInt("video");
                }
                if (packageJSONObject.has("interstitial")){
                    config.interstitial = packageJSONObject.getInt("interstitial");
                }
                if (packageJSONObject.has("interstitial_interval")){
                    // Input seconds become milliseconds, so 30 gives 30000; any value above
                    // 2147483 overflows int.
                    config.interstitialInterval = packageJSONObject.getInt("interstitial_interval") * 1000;
                }

                AdConfigCache.configs.put(packageName,config);
            }

        } catch (JSONException e) {
            // A bad package entry ends the loop here, and packages already put before it stay in
            // the cache.
            e.printStackTrace();
        }
    }
}
