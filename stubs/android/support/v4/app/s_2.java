/*
 * Stand-in for the obfuscated support library's NotificationCompat (not served in this form):
 * d_2 is its Builder, handing each call on to android.app.Notification.Builder.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

public class s_2 {

    public static class d_2 {

        private final Notification.Builder builder;

        public d_2(Context context, String channelId) {
            builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        }

        /** Title. */
        public d_2 h(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public d_2 i(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Content (tap) intent. */
        public d_2 b(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Delete (dismiss) intent. */
        public d_2 c(PendingIntent intent) {
            builder.setDeleteIntent(intent);
            return this;
        }

        /** Its use (ag(1)) doesn't show its meaning: the plainest int setter, setDefaults (1 = sound). */
        public d_2 ag(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /** Auto-cancel. */
        public d_2 C(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** When. */
        public d_2 m(long when) {
            builder.setWhen(when);
            return this;
        }

        /** Large icon. */
        public d_2 d(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Colour. */
        public d_2 ah(int argb) {
            builder.setColor(argb);
            return this;
        }

        /** Small icon. */
        public d_2 ae(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Priority. */
        public d_2 af(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
