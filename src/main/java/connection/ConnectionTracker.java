/*
 * Process-wide singleton that wraps Context.bindService and unbindService and declines to bind
 * when the target component's package is reported stopped. bindService passes the context's class
 * name into bindServiceSafely, which does the check and then the real bind; unbindService calls
 * the platform directly.
 */
package connection;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.google.android.gms.common.util.ClientLibraryUtils;

import java.util.Collections;
import java.util.List;

public class ConnectionTracker
{
    private static final Object lock = new Object();
    /**
     * The volatile field together with the second null check in getInstance lets threads skip the
     * lock once the instance exists while still seeing a fully constructed object.
     */
    private static volatile ConnectionTracker instance = null;
    private final List<String> serviceWhitelist = Collections.EMPTY_LIST;
    private final List<String> packageBlacklist = Collections.EMPTY_LIST;
    private final List<String> receiverList = Collections.EMPTY_LIST;
    private final List<String> serviceList = Collections.EMPTY_LIST;

    private static boolean stoppedCheckDone = false;

    public static ConnectionTracker getInstance() {
        if (instance == null)
        {
            synchronized (lock)
            {
                if (instance == null)
                {
                    instance = new ConnectionTracker();
                }
            }
        }
        return instance;
    }

    private ConnectionTracker()
    {
    }

    public final boolean bindServiceSafely(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags)
    {
        ComponentName component = intent.getComponent();
        boolean stopped;
        // An implicit intent has no component, so no package check is made and the bind goes
        // straight to the platform.
        if (component == null)
        {
            stopped = false;
        } else
        {
            stopped = ClientLibraryUtils.zzc(context, component.getPackageName());
        }
        // When ClientLibraryUtils.zzc reports the target package stopped, nothing is bound and the
        // caller gets false, just as if bindService had failed.
        if (stopped)
        {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }
        return context.bindService(intent, serviceConnection, flags);
    }


    public boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags)
    {
        // The runtime class name of the context is passed as callerName.
        return bindServiceSafely(context, context.getClass().getName(), intent, serviceConnection, flags);
    }

    @SuppressLint("UntrackedBindService")
    public void unbindService(Context context, ServiceConnection serviceConnection)
    {
        context.unbindService(serviceConnection);
    }
}
