/*
 * Static state shared with the game: the Gson parser, plus the game activity and the referrer
 * handler. The last two stay null until something assigns them.
 */
package shared;

import android.app.Activity;

import com.google.gson.Gson;

/**
 * State shared between the Java side and the game: the JSON parser, the game's activity (set by
 * UnityPlayerActivity when it starts) and the referrer handler that the game hands in.
 */
public class JsonHelper {

    public static Gson jsonParser = new Gson();

    public static Activity activity;

    public static ReferrerHandler referrerHandler;

    public interface ReferrerHandler {
        void setReferrer(String referrer);
    }
}
