/*
 * Gives the three ad managers one load routine; each manager owns an AdLoader and passes it a Job
 * that makes ads and receives reports. load picks the order, then walks it on the caller's thread,
 * calling create, started and the ad's load, and ends with exactly one loaded or failed report.
 */
package adcommon;

import com.ads.AdNetworkIds;
import com.ads.ArrayUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The load rules of the three ad managers. A placement's ad is tried on its platform types in
 * order: the placement's own PriorityConfig, else the global list. With swap, the first two
 * types change places after each load. A type that makes no ad is skipped, one whose ad fails
 * passes the turn on; when all have failed, the list is tried again up to the retry count, and
 * then the load is reported failed.
 */
public class AdLoader {
    /** Until priorities are loaded, ads come from the mediation network. */
    private int[] globalTypes = {AdNetworkIds.IRON_SOURCE};
    private boolean globalSwap;
    public Map<String, PriorityConfig> priorities = new HashMap<>();
    public int retry;

    /** What one load makes, and where its reports go. */
    public interface Job<T extends AdData> {
        /** The ad on this platform type, or null if that type makes none. */
        T create(int type);

        void started(T ad);

        void loaded(T ad);

        /** ad is the last one tried, or null when no type made one. */
        void failed(T ad, String message);
    }

    public void setGlobal(int[] types, boolean swap) {
        globalTypes = types;
        globalSwap = swap;
    }

    public <T extends AdData> void load(String placement, Job<T> job) {
        PriorityConfig own = priorities.get(placement);
        int[] order = own != null ? own.types : globalTypes;
        // The order is copied before the swap below, which is given the stored array itself, so
        // this load runs in the old order and the next load runs in the new one.
        int[] types = order != null ? order.clone() : new int[0];
        if (own != null ? own.swap : globalSwap) {
            ArrayUtils.swap(order);
        }
        T ad = null;
        String message = "no platform makes an ad for " + placement;
        // The list is walked retry + 1 times: with retry 2 and two types that both fail, ad.load
        // runs six times; a retry below zero makes no attempt.
        for (int i = 0; i <= retry; i++) {
            for (int type : types) {
                T made = job.create(type);
                if (made == null) {
                    continue;
                }
                ad = made;
                job.started(ad);
                message = ad.load();
                if (message == null) {
                    job.loaded(ad);
                    return;
                }
            }
        }
        // If no type ever made an ad, ad is null and the message is the default one; otherwise ad
        // is the last one tried and the message is its failure text.
        job.failed(ad, message);
    }
}
