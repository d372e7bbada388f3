/*
 * Forwards one ad event to three sinks. It packs the fields into an AnalyticsEvent and sends it as
 * JSON to the Unity object's onAdEvent method. It counts the event under a key built from type and
 * event. It also logs impressions and clicks as named analytics events. It keeps no state, and
 * callers supply every field.
 */
package app.ads;

import android.os.Bundle;

import analytics.EventCounter;
import analytics.EventLogger;
import com.game.App;
import com.unity3d.player.UnityPlayer;
import app.model.AnalyticsEvent;

// 向Unity和统计平台上报广告事件
public class AdEventReporter {

    public static void reportAdEvent(String sdk,String type,String id,String name,final String event) {
        AnalyticsEvent adEvent = new AnalyticsEvent();
        adEvent.setName(name);
        adEvent.setType(type);
        adEvent.setId(id);
        adEvent.setSdk(sdk);
        adEvent.setEvent(event);
        UnityPlayer.UnitySendMessage("[Channel]", "onAdEvent", App.getGson().toJson(adEvent));

        // The counter key joins type, "_sdk_" and event, with the sdk as value. For example, type
        // "banner" and event "click" give "banner_sdk_click". A null event gives
        // "banner_sdk_null".
        EventCounter.onEvent(App.instance,  type+ "_sdk_"+event, sdk);

        // The guard is needed because a switch on a null String throws NullPointerException.
        // Events other than impression and click fall through and log nothing.
        if(event!=null){
            Bundle bundle = new Bundle();
            switch (event) {
                case "impression":
                    bundle.putString("ad_type", type);
                    EventLogger.logEvent(App.instance, "AdImpression", bundle);
                    break;
                case "click":
                    bundle.putString("ad_type", type);
                    EventLogger.logEvent(App.instance, "AdClick", bundle);
                    break;
            }
        }
    }

}
