/*
 * Sets the running thread's Android priority, then runs the wrapped task, so threads from the
 * factories apply the priority on themselves.
 */
package threading;

final class PriorityRunnable implements Runnable {
    private final Runnable delegate;
    private final int priority;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.delegate = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(priority);
        delegate.run();
    }
}
