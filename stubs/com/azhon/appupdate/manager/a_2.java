// Stand-in: app-update download manager (shrunk); b_2 builds it.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.azhon.appupdate.listener.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class a_2 implements Runnable {
    private Activity activity;
    private String apkName, url;
    private int icon;
    private boolean notify;
    private NotificationChannel channel;
    private c_2 listener;

    public void h() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        listener.start();
        File file = new File(activity.getCacheDir(), apkName);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        try {
            URLConnection connection = new URL(url).openConnection();
            int max = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    listener.b(done += n, max);
                    if (notify) {
                        manager.notify(1, new Notification.Builder(activity, channel.getId())
                                .setSmallIcon(icon).setContentTitle(apkName).setProgress(max, done, max <= 0).build());
                    }
                }
            }
            listener.a(file);
        } catch (IOException e) {
            listener.c(e);
        }
    }

    public static class b_2 {
        private final a_2 d = new a_2();

        public b_2(Activity activity) { d.activity = activity; }

        public b_2 c(String v) { d.apkName = v; return this; }

        public b_2 e(String v) { d.url = v; return this; }

        public b_2 v0(int v) { d.icon = v; return this; }

        public b_2 O(boolean v) { return this; }

        public b_2 s0(boolean v) { d.notify = v; return this; }

        public b_2 P(NotificationChannel v) { d.channel = v; return this; }

        public b_2 S(c_2 v) { d.listener = v; return this; }

        public a_2 h() { return d; }
    }
}
