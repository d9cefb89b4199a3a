// Stand-in: AndroidX NotificationCompat (shrunk); g_2 is its builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class p_2 {
    public static class g_2 {
        private final Notification.Builder b;

        public g_2(Context context, String channelId) {
            b = new Notification.Builder(context, channelId);
        }

        public g_2 P(CharSequence v) { b.setContentTitle(v); return this; }

        public g_2 O(CharSequence v) { b.setContentText(v); return this; }

        public g_2 t0(int v) { b.setSmallIcon(v); return this; }

        public g_2 D(boolean v) { b.setAutoCancel(v); return this; }

        public g_2 N(PendingIntent v) { b.setContentIntent(v); return this; }

        public Notification h() { return b.build(); }
    }
}
