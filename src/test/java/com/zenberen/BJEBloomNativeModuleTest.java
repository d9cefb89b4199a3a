package com.zenberen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.github.reactnativehero.umenganalytics.RNTUmengAnalyticsModule;
import com.github.reactnativehero.umengpush.UmengPushActivity;
import com.umeng.umlink.MobclickLink;
import com.zenberen.native_module.BJEBloomNativeModule;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

public class BJEBloomNativeModuleTest extends Host {
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private final Result result = new Result("result");

    @Test
    public void startRunsPreInitAndChannelImportanceChanges() {
        NotificationChannel channel = manager.getNotificationChannel("upush_default");
        assertEquals("消息通知", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_MAX, channel.getImportance());
        assertEquals(true, RNTUmengAnalyticsModule.metaData.containsKey("UMENG_CHANNEL"));
        assertEquals(R.layout.launch_screen, UmengPushActivity.c);
        assertEquals(MainActivity.class, UmengPushActivity.d);
        BJEBloomNativeModule.updateUmengPushChannel(app, NotificationManager.IMPORTANCE_LOW);
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("upush_default").getImportance());
        manager.deleteNotificationChannel("upush_default");
        BJEBloomNativeModule.updateUmengPushChannel(app, NotificationManager.IMPORTANCE_LOW);
    }

    @Test
    public void pushEnabledAndSettings() {
        module.checkPushEnable(result);
        assertEquals("[true, true]", result.text);
        shadowOf(manager).setNotificationsEnabled(false);
        module.checkPushEnable(result);
        assertEquals("[false]", result.text);
        module.openPushSetter(true);
        Intent intent = shadowApp.getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals("upush_default", intent.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        module.openPushSetter(false);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowApp.getNextStartedActivity().getAction());
        BJEBloomNativeModule.toPermissionSetting();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowApp.getNextStartedActivity().getAction());
    }

    @Test
    public void localNotificationOpensAppAndBadgeIsSet() throws Exception {
        module.sendLocalNotification(map("title", "Hi", "content", "Text"));
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Hi Text bj_eb_push_local", n.extras.get(Notification.EXTRA_TITLE) + " " + n.extras.get(Notification.EXTRA_TEXT) + " " + n.getChannelId());
        assertEquals(R.drawable.bj_eb_notification, n.getSmallIcon().getResId());
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        module.setBadgeCount(5);
        assertEquals(5, shadowApp.getBroadcastIntents().get(1).getIntExtra("badge_count", 0));
    }

    @Test
    public void apkIsDownloadedAndInstalled() throws Exception {
        File apk = new File("target/a.apk");
        module.downloadApk(map("name", "new.apk", "url", apk.toURI().toString()), result);
        String path = (String) result.get()[0];
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(new File(path).toPath()));
        module.installApk("");
        assertNull(shadowApp.getNextStartedActivity());
        module.installApk(path);
        Intent intent = shadowApp.getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content://com.zenberen.fileprovider" + path, intent.getDataString());
    }

    @Test
    public void x5CoreIsInstalledDownloadedAndInited() {
        module.initX5SDK(result);
        assertEquals("[false]", result.text);
        module.initX5SDKOffline("", result);
        assertEquals("[true]", result.text);
        module.isInitX5SDKFinish(result);
        assertEquals("[true, true]", result.text);
        module.initX5SDKOffline("/missing/core", result);
        assertEquals("[false]", result.text);
        module.downloadX5SDK(result);
        assertEquals("event bj_eb_qb_sdk_download_progress -> {install_progress=200}", events.get(4));
    }

    @Test
    public void filesOpenInReader() {
        module.openFileFromOtherApp("pom.xml", null);
        module.openTbsFile(map("path", "pom.xml"), result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0]", result.text);
        Uri pom = Uri.fromFile(new File("pom.xml"));
        assertEquals(pom, shadowApp.getNextStartedActivity().getData());
        assertEquals(pom, shadowApp.getNextStartedActivity().getData());
    }

    @Test
    public void installInfoOrNothing() {
        MobclickLink.installParams = new HashMap<>();
        MobclickLink.installParams.put("inviter", "7");
        module.getInitInstallInfo(result);
        assertEquals(MobclickLink.installParams, result.args[0]);
        MobclickLink.installParams = null;
        module.getInitInstallInfo(result);
        assertEquals("[]", result.text);
    }
}
