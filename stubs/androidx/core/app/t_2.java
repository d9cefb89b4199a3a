// Stand-in: AndroidX NotificationManagerCompat (shrunk).
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public class t_2 {
    private final NotificationManager manager;

    private t_2(Context context) { manager = context.getSystemService(NotificationManager.class); }

    public static t_2 p(Context context) { return new t_2(context); }

    public boolean a() { return manager.areNotificationsEnabled(); }
}
