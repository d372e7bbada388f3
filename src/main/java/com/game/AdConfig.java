/*
 * Holds mutable static retry counts, one per ad kind, and placement maps that are filled once,
 * when PlacementMaps is first used.
 */
package com.game;

import java.util.HashMap;
import java.util.Map;

/** How often a failed ad load is retried, and the placements the game uses. */
public class AdConfig {

    public static int interstitialRetryCounts = 2;
    public static int bannerRetryCounts = 2;
    public static int videoRetryCounts = 2;
    public static int rewardRetryCounts = 2;

    public static class PlacementMaps {
        public static Map<String, String> interstitialPlacements = new HashMap<>();
        public static Map<String, String> bannerPlacements = new HashMap<>();
        public static Map<String, String> rewardedVideoPlacements = new HashMap<>();

        static {
            // Each key maps to itself; NativeAdManager treats a placement as a banner only if it
            // is a key of bannerPlacements, so any other name loads as a native ad.
            interstitialPlacements.put("Interstitial_fs_close", "Interstitial_fs_close");
            bannerPlacements.put("Banner_ad_bottom", "Banner_ad_bottom");
            rewardedVideoPlacements.put("RewardVideo_fs_mediation", "RewardVideo_fs_mediation");
        }
    }
}
