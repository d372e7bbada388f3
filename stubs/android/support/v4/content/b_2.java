/*
 * Stand-in for the obfuscated support library's ContextCompat (not served in this form): reads
 * drawables and colours from the context, on old releases through its resources.
 */
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class b_2 {

    /** getDrawable. */
    public static Drawable f(Context context, int id) {
        return Build.VERSION.SDK_INT >= 21 ? context.getDrawable(id) : context.getResources().getDrawable(id);
    }

    /** getColor. */
    public static int h(Context context, int id) {
        return Build.VERSION.SDK_INT >= 23 ? context.getColor(id) : context.getResources().getColor(id);
    }
}
