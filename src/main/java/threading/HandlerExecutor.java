package threading;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.common.zze;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that posts tasks to a {@link Handler}.
 */
public class HandlerExecutor implements Executor {
    private final Handler handler;

    /**
     * Create a Handler based executor
     * @param looper a Looper where the handler is to be attached to.
     */
    public HandlerExecutor(Looper looper) {
        // The handler is tied to the given looper, so tasks run on that looper's thread in the
        // order posted.
        handler = new zze(looper);
    }

    /** Posts the runnable to a handler for later execution. */
    @Override
    public void execute(Runnable runnable) {
        // The boolean from post is discarded, so a task refused by an exiting looper is not
        // reported.
        handler.post(runnable);
    }
}
