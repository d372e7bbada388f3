package shared;

import android.app.Activity;

import com.google.gson.f_2;

/**
 * State shared between the Java side and the game: the JSON parser, the game's activity (set by
 * UnityPlayerActivity when it starts) and the referrer handler that the game hands in.
 */
public class JsonHelper {

    public static f_2 jsonParser = new f_2();

    public static Activity activity;

    public static ReferrerHandler referrerHandler;

    public interface ReferrerHandler {
        void setReferrer(String referrer);
    }
}
