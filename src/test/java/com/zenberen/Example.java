package com.zenberen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.umeng.umlink.MobclickLink;

import org.junit.Test;

import java.io.File;
import java.util.HashMap;

// The start: calls each job as JavaScript would and prints what comes back.
public class Example extends Host {
    @Test
    public void run() throws Exception {
        module.checkPushEnable(new Result("checkPushEnable"));
        module.openPushSetter(true);
        print("openPushSetter", shadowApp.getNextStartedActivity());
        module.sendLocalNotification(map("title", "Hello", "content", "From the example"));
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        print("sendLocalNotification", n.extras.get(Notification.EXTRA_TITLE) + ", " + n.extras.get(Notification.EXTRA_TEXT));
        module.setBadgeCount(7);
        print("setBadgeCount", shadowApp.getBroadcastIntents().get(0).getExtras());
        Host.Result download = new Result("downloadApk");
        module.downloadApk(map("name", "update.apk", "url", new File("target/a.apk").toURI().toString()), download);
        String path = (String) download.get()[0];
        module.installApk(path);
        print("installApk", shadowApp.getNextStartedActivity());
        module.initX5SDK(new Result("initX5SDK"));
        module.initX5SDKOffline("", new Result("initX5SDKOffline"));
        module.isInitX5SDKFinish(new Result("isInitX5SDKFinish"));
        module.downloadX5SDK(new Result("downloadX5SDK"));
        module.openFileFromOtherApp(path, new Result("openFileFromOtherApp"));
        module.openTbsFile(map("path", path), new Result("openTbsFile"));
        shadowOf(Looper.getMainLooper()).idle();
        print("files opened", shadowApp.getNextStartedActivity() + ", " + shadowApp.getNextStartedActivity());
        MobclickLink.installParams = new HashMap<>();
        MobclickLink.installParams.put("inviter", "42");
        module.getInitInstallInfo(new Result("getInitInstallInfo"));
    }
}
