/*
 * Base ad that holds a fixed type and ad id; getPlatform turns the type into a name through
 * AdNetworkIds.
 */
package adcommon;

import com.ads.AdNetworkIds;

/**
 * An ad of one platform type for one placement, which is its ad id. The networks' SDKs extend
 * it.
 */
public abstract class AdData {
    private final int type;
    private final String adId;

    protected AdData(int type, String adId) {
        this.type = type;
        this.adId = adId;
    }

    public String getPlatform() {
        return AdNetworkIds.nameOf(type);
    }

    public String getUnitId() {
        return adId;
    }

    /**
     * Same value as getUnitId, since the placement is the ad id.
     */
    public String getPlacement() {
        return adId;
    }

    /** Loads the ad: null once it has loaded, else why it failed. */
    protected abstract String load();
}
