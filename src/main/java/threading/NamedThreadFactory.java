package threading;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Creates threads with a specific name.
 */
public class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
    private final String name;
    private final int priority;

    /**
     * Create a ThreadFactory that creates threads with the given name.
     * @param name name of threads to be created
     */
    public NamedThreadFactory(String name) {
        this(name, 0);
    }

    private NamedThreadFactory(String name, int priority) {
        this.name = Preconditions.checkNotNull(name, "Name must not be null");
        this.priority = 0;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The wrapper sets the thread's priority (0 here) before the task runs.
        Thread thread = defaultThreadFactory.newThread(new PriorityRunnable(runnable, priority));
        // Every thread from this factory gets the same name, with no suffix.
        thread.setName(name);
        return thread;
    }
}
