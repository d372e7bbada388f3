/*
 * A static map from app package name to that package's ad settings, shared by every reader and
 * writer.
 */
package adcommon;

import java.util.HashMap;
import java.util.Map;

/** The ad settings of each app package, as AdConfigLoader reads them. */
public class AdConfigCache {
    public static final Map<String, AdConfig> configs = new HashMap<>();

    /**
     * Empties the settings of every package at once.
     */
    public static void recycle() {
        configs.clear();
    }

    public static class AdConfig {
        public int video;
        public int interstitial;
        /** Milliseconds. */
        public int interstitialInterval;
    }
}
