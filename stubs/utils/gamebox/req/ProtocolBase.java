/*
 * Stand-in for the game maker's request to its game server (which can't be had here): it only
 * records that a request would be posted.
 */
package utils.gamebox.req;

import android.content.Context;
import android.util.Log;

public class ProtocolBase {

    public static void postRequest(Context context) {
        Log.i("ProtocolBase", "postRequest " + context.getPackageName());
    }
}
