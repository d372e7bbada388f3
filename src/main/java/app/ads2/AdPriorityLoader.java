/*
 * Turns a priority JSON into ordered network-type arrays for each ad format and passes them to the
 * native, interstitial and video managers. loadPriorityJson parses the text with Gson into
 * PriorityRoot, and applyPriority then handles one format at a time. For each format it converts
 * the global name list with globalTypeIds and the map of per-unit lists with buildPriorityMap.
 * Network names become ids through AdNetworkIds.idOf. Per-unit ids for three network types are
 * collected in the static PriorityResult fields, which nothing here clears, so repeated loads add
 * to or overwrite earlier entries.
 */
package app.ads2;

import android.text.TextUtils;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import interstitial.InterstitialAdManager;
import nativead.NativeAdManager;
import serialization.JsonKey;
import video.VideoAdManager;
import video.VideoAdProvider;

/**
 * 广告优先级加载
 */
public class AdPriorityLoader {
    /** 加载广告优先级的 Json, 然后应用到广告管理的优先级设置上 */
    public static void loadPriorityJson(String json) {
        try {
            // A field marked with @JsonKey is read from that key, so bannerGlobalPriority comes
            // from "banner_global_priority"; a field without the annotation falls back to its Java
            // name.
            final Gson gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(Field field) {
                    JsonKey key = field.getAnnotation(JsonKey.class);
                    return key != null ? key.name() : field.getName();
                }
            }).create();
            // Gson returns null for a null or empty string, and applyPriority then throws on its
            // first field access; its own catch swallows that, so nothing is applied.
            final PriorityRoot root = gson.fromJson(json, PriorityRoot.class);
            applyPriority(root);
        } catch (Exception ignored) {
        }
    }
    /**
     * Each section is applied only when present, so a missing section leaves that manager's
     * earlier setting in place. The order is banner, native, interstitial, then video, and one
     * exception skips every section after it.
     */
    public static void applyPriority(PriorityRoot priority) {
        try {
            if (priority.bannerGlobalPriority != null) {
                // globalTypeIds can return null when the list is empty or every name is unknown,
                // and that null is passed on as it is.
                NativeAdManager.setBannerGlobalPriority(globalTypeIds(priority.bannerGlobalPriority),
                        priority.bannerGlobalPriority.swap);
            }

            if (priority.bannerPriority != null) {
                final Map<String, adcommon.PriorityConfig> priorityMap = buildPriorityMap(
                        priority.bannerPriority, bannerResult);
                // buildPriorityMap returns null when no unit yields a known platform, so the
                // setter is skipped and the manager keeps its earlier map.
                if (priorityMap != null) {
                    NativeAdManager.setBannerPriority(priorityMap);
                }
            }

            if (priority.nativeGlobalPriority != null) {
                NativeAdManager.setNativeGlobalPriority(globalTypeIds(priority.nativeGlobalPriority),
                        priority.nativeGlobalPriority.swap);
            }

            if (priority.nativePriority != null) {
                final Map<String, adcommon.PriorityConfig> priorityMap = buildPriorityMap(priority.nativePriority,
                        nativeResult);
                if (priorityMap != null) {
                    NativeAdManager.setNativePriority(priorityMap);
                }
            }

            if (priority.interstitialGlobalPriority != null) {
                InterstitialAdManager.setGlobalPriority(
                        globalTypeIds(priority.interstitialGlobalPriority),
                        priority.interstitialGlobalPriority.swap
                );
            }

            if (priority.interstitialPriority != null) {
                final Map<String, adcommon.PriorityConfig> priorityMap = buildPriorityMap(priority.interstitialPriority, interstitialResult);
                if (priorityMap != null) {
                    InterstitialAdManager.setPriority(priorityMap);
                }
            }

            // 视频广告优先级要放在最后
            if (VideoAdProvider.getInstance() != null) {
                // The provider is recycled before the new video priorities are set. This is
                // skipped when getInstance returns null.
                VideoAdProvider.getInstance().recycle();
            }

            if (priority.videoGlobalPriority != null) {
                VideoAdManager.setGlobalPriority(
                        globalTypeIds(priority.videoGlobalPriority),
                        priority.videoGlobalPriority.swap
                );
            }

            if (priority.videoPriority != null) {
                final Map<String, adcommon.PriorityConfig> priorityMap = buildPriorityMap(priority.videoPriority, videoResult);
                if (priorityMap != null) {
                    VideoAdManager.setPriority(priorityMap);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /** 快速记录需要使用 unitId 的广告平台 */
    public static final PriorityResult bannerResult = new PriorityResult();
    /**
     * Each format has its own result object, so the same unitId can map to different network ids
     * in banner, native, video and interstitial. The maps start non-null and only ever have
     * entries added.
     */
    public static final PriorityResult nativeResult = new PriorityResult();
    public static final PriorityResult videoResult = new PriorityResult();
    public static final PriorityResult interstitialResult = new PriorityResult();
    /**
     * 构建广告平台设置
     * @param itemMap 原始解析出来的广告优先级
     */
    private static Map<String, adcommon.PriorityConfig> buildPriorityMap(Map<String,
            PriorityConfig> itemMap, PriorityResult result) {
        // This stays null until some entry yields at least one known platform, which lets the
        // caller tell "nothing usable" apart from an empty map.
        Map<String, adcommon.PriorityConfig> priorityMap = null;
        for (Map.Entry<String, PriorityConfig> entry : itemMap.entrySet()) {
            final String unitId = entry.getKey();
            final PriorityConfig cfg = entry.getValue();
            // Entries with an empty key or with no "list" array are skipped without touching the
            // result maps.
            if (TextUtils.isEmpty(unitId) || cfg.units == null) {
                // 缺少 unitId 或者是没有优先级列表
                continue;
            }
            final List<Integer> platforms = new LinkedList<>();
            for (PriorityUnit unit : cfg.units) {
                int type = com.ads.AdNetworkIds.idOf(unit.name);
                // idOf returns -1 for unknown names. Those are dropped, and the remaining
                // platforms keep their order.
                if (type == -1) {
                    continue;   // 不支持的平台
                }
                platforms.add(type);

                // Only FACEBOOK, ADMOB and ADX keep their per-platform id. Ids given for other types
                // are discarded.
                if (!TextUtils.isEmpty(unit.id)) {
                    // 记录需要 unitId 的广告平台
                    switch (type) {
                        case com.ads.AdNetworkIds.FACEBOOK:
                            // put overwrites earlier values, so if one list holds two units of the
                            // same type with ids, the last id wins for that unitId.
                            result.facebookIds = putUnitId(result.facebookIds, unitId, unit);
                            break;
                        case com.ads.AdNetworkIds.ADMOB:
                            result.admobIds = putUnitId(result.admobIds, unitId, unit);
                            break;
                        case com.ads.AdNetworkIds.ADX:
                            result.adxIds = putUnitId(result.adxIds, unitId, unit);
                            break;
                    }
                }
            }

            if (platforms.size() > 0) {
                if (priorityMap == null) {
                    priorityMap = new HashMap<>();
                }

                // The order is copied unchanged. [A, unknown, B] becomes {idOf(A), idOf(B)}.
                int[] types = new int[platforms.size()];
                for (int i = 0; i < platforms.size(); i++) {
                    types[i] = platforms.get(i);
                }

                final adcommon.PriorityConfig config = new adcommon.PriorityConfig();
                config.types = types;
                // The swap flag is copied through unchanged; it has no effect on the order built
                // here.
                config.swap = cfg.swap;

                priorityMap.put(unitId, config);
            }
        }

        // Entries are keyed by unitId, and a unitId repeated across calls simply replaces the
        // manager's entry when the map is set.
        return priorityMap;
    }

    /**
     * 记录广告平台的 unitId
     * @param unitIds 广告平台的 unitId 存储表
     * @param unitId 填充 ID
     * @param unit 广告平台
     * @return {@code unitIds}
     */
    private static Map<String, String> putUnitId(Map<String, String> unitIds,
                                                 String unitId, PriorityUnit unit) {
        // The PriorityResult fields start as HashMaps, so this branch only creates a map when a
        // field has been set to null.
        if (unitIds == null) {
            unitIds = new HashMap<>();
        }

        unitIds.put(unitId, unit.id);
        // The map is returned because a new one may have been created, and the caller stores it
        // back into the result field.
        return unitIds;
    }

    /**
     * Returns null when priority or its list is null or when no name is known. For example, ["a",
     * "unknown"] gives a one-element array holding idOf("a"), and the order of the list is kept.
     */
    private static int[] globalTypeIds(GlobalPriority priority) {
        if (priority != null && priority.names != null) {
            final List<Integer> priorities = new LinkedList<>();
            for (String name : priority.names) {
                int type = com.ads.AdNetworkIds.idOf(name);
                if (type == -1) {
                    continue;
                }

                priorities.add(type);
            }

            if (priorities.size() > 0) {
                int[] types = new int[priorities.size()];
                for (int i = 0; i < priorities.size(); i++) {
                    types[i] = priorities.get(i);
                }

                return types;
            }
        }

        return null;
    }

    /**
     * This is the Gson target for the whole JSON. Each format has an optional global network order
     * and an optional map from unitId to that unit's own ordered list.
     */
    public class PriorityRoot {
        @JsonKey(name = "banner_global_priority")
        GlobalPriority bannerGlobalPriority;
        @JsonKey(name = "banner_priority")
        Map<String, PriorityConfig> bannerPriority; // 广告平台

        @JsonKey(name = "nativead_global_priority")
        GlobalPriority nativeGlobalPriority;
        @JsonKey(name = "native_priority")
        Map<String, PriorityConfig> nativePriority; // 广告平台

        @JsonKey(name = "interstitial_global_priority")
        GlobalPriority interstitialGlobalPriority;
        @JsonKey(name = "interstitial_priority")
        Map<String, PriorityConfig> interstitialPriority; // 广告平台

        @JsonKey(name = "video_global_priority")
        GlobalPriority videoGlobalPriority;
        @JsonKey(name = "video_priority")
        Map<String, PriorityConfig> videoPriority; // 广告平台
    }

    /**
     * One unit's networks in priority order, read from "list", together with a swap flag that is
     * passed through to adcommon.PriorityConfig.
     */
    class PriorityConfig {
        @JsonKey(name = "swap")
        boolean swap;
        @JsonKey(name = "list")
        PriorityUnit[] units;
    }

    /**
     * name is resolved by AdNetworkIds.idOf, and id is the optional network-specific id kept only
     * for the three types in the switch.
     */
    class PriorityUnit {
        @JsonKey(name = "name")
        String name;
        @JsonKey(name = "id")
        String id;
    }

    /**
     * Unlike PriorityConfig, this list holds bare network names with no per-network ids.
     */
    class GlobalPriority {
        @JsonKey(name = "swap")
        boolean swap;
        @JsonKey(name = "list")
        String[] names;
    }

    /**
     * Each map goes from the outer unitId to the id given for that network type in the unit's
     * list.
     */
    public static class PriorityResult {
        public Map<String, String> facebookIds = new HashMap<>();
        public Map<String, String> admobIds = new HashMap<>();
        public Map<String, String> adxIds = new HashMap<>();
    }
}
