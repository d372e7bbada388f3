/*
 * Stand-in for Google Play services' OnCompleteListener (part of the sign-in services, not
 * rebuilt).
 */
package ct;

public interface c_2<T> {

    void a(h_2<T> task);
}
