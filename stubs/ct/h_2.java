/*
 * Stand-in for Google Play services' Task (part of the sign-in services, not rebuilt): a task that
 * is complete when made, holding either its result or the error that stopped it.
 */
package ct;

public class h_2<T> {

    private final T result;
    private final Exception error;

    public h_2(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    /** isSuccessful. */
    public boolean KP() {
        return error == null;
    }

    /** getResult(type): throws the error if it is of that type, any other error wrapped. */
    public <X extends Throwable> T r(Class<X> type) throws X {
        if (type.isInstance(error)) {
            throw type.cast(error);
        }
        if (error != null) {
            throw new RuntimeException(error);
        }
        return result;
    }

    /** addOnCompleteListener: the task is already complete, so the listener is called at once. */
    public h_2<T> a(c_2<T> listener) {
        listener.a(this);
        return this;
    }
}
