package threading;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates threads with a specific name and an incremental numbered suffix.
 */
public class NumberedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCounter = new AtomicInteger();
    private final ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
    private final String threadName;
    private final int priority;

    /**
     * Create a ThreadFactory that creates threads with the given name and an incremental suffix.
     * @param threadName name of threads to be created
     */
    public NumberedThreadFactory(String threadName) {
        this(threadName, 0);
    }

    private NumberedThreadFactory(String threadName, int priority) {
        this.threadName = Preconditions.checkNotNull(threadName, "Name must not be null");
        this.priority = 0;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = defaultThreadFactory.newThread(new PriorityRunnable(runnable, priority));
        // The counter belongs to this factory and starts at 0, so "io" yields "io[0]", "io[1]" and
        // so on. getAndIncrement keeps concurrent calls from sharing a number.
        int threadNumber = threadCounter.getAndIncrement();
        // The extra 13 chars of capacity cover the two brackets plus the 11 chars of the longest
        // int, "-2147483648".
        thread.setName(new StringBuilder(threadName.length() + 13).append(threadName).append("[").append(threadNumber).append("]").toString());
        return thread;
    }
}
