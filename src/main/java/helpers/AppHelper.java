package helpers;

/** App-wide helper that App keeps one of. */
public class AppHelper {
}
