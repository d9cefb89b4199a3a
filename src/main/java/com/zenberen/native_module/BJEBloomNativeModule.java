/*
 * Bridges the React Native JavaScript layer to native Android services: notification channels and
 * settings screens, push and analytics setup, in-app APK download and install, and the QbSdk web
 * core used to open files. The host application calls preInit first. It stores the Application in
 * a static field and configures push, analytics, sharing and the web core, and later static
 * helpers rely on that field. Constructing the module stores the React context in a second static
 * field, which sendEvent uses to emit QbSdk download and install progress to JavaScript. The
 * @ReactMethod methods run from JavaScript and answer through Callback arguments or device events.
 */
package com.zenberen.native_module;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.p_2;
import androidx.core.app.t_2;

import c.m0_2;
import c.o0_2;

import com.azhon.appupdate.listener.c_2;
import com.azhon.appupdate.manager.a_2;
import com.zenberen.MainActivity;
import com.zenberen.MainApplication;
import com.zenberen.R;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.github.reactnativehero.umenganalytics.RNTUmengAnalyticsModule;
import com.github.reactnativehero.umengpush.RNTUmengPushModule;
import com.github.reactnativehero.umengpush.UmengPushActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

public class BJEBloomNativeModule extends ReactContextBaseJavaModule {
    /**
     * Channel ids are fixed strings, so repeated lookups and re-creation always refer to the same
     * three system channels rather than adding new ones.
     */
    private static final String notificationChannelDefault = "upush_default";
    private static final String notificationChannelDownload = "bj_eb_push_download";
    private static final String notificationChannelLocal = "bj_eb_push_local";
    /**
     * Shared by every static helper and written both by preInit and by the constructor, so any
     * helper that touches it needs one of those two to have run first.
     */
    private static Application application;
    /**
     * Read by the static sendEvent; until a module instance exists this is null and emitting an
     * event would throw.
     */
    private static ReactContext reactContext;
    /**
     * Created lazily on the first downloadApk call and then reused; on devices below Android O it
     * stays null.
     */
    private NotificationChannel downloadNotificationChannel;
    private NotificationChannel localNotificationChannel;

    public BJEBloomNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        application = MainApplication.a();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static NotificationChannel createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        if (importance >= NotificationManager.IMPORTANCE_DEFAULT) {
            channel.enableVibration(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setVibrationPattern(new long[]{200, 500, 200, 500});
        } else {
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setShowBadge(false);
        }
        NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        return channel;
    }

    /**
     * Returns null instead of throwing when the package manager or package name is unavailable, or
     * when the lookup fails. GET_META_DATA is requested so that the manifest meta-data Bundle is
     * filled in for preInit.
     */
    public static ApplicationInfo getApplicationInfo(Context context) {
        PackageManager packageManager;
        String packageName;
        try {
            packageManager = context.getPackageManager();
            packageName = context.getPackageName();
            if (packageManager == null || packageName == null) {
                return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        try {
            return packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Channels exist only from Android O onward, so older versions get null, and callers must
     * accept a null channel.
     */
    private static NotificationChannel initNotificationChannel(String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return createNotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MAX);
        } else {
            return null;
        }
    }

    /**
     * Reports the QbSdk view initialisation result to the callback as a single boolean. On failure
     * the SDK state is reset first, so a later attempt starts from a clean state.
     */
    public static void initTbsSdk(final Callback callback) {
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean success) {
                if (success) {
                    callback.invoke(true);
                } else {
                    QbSdk.reset(application);
                    callback.invoke(false);
                }
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
    }

    /**
     * An empty or null path falls back to o_2.a, read after o_2.a(application) has run. The order
     * matters: reset, then install the local core with the fixed number shown, then run the normal
     * initialisation so the callback receives its success flag.
     */
    public static void initTbsSdkOffline(String path, Callback callback) {
        if (path == null || path.length() == 0) {
            o_2.a(application);
            path = o_2.a;
        }
        QbSdk.reset(application);
        QbSdk.installLocalTbsCore(application, 46011, path);
        initTbsSdk(callback);
    }

    /**
     * Uses the application context so the result does not depend on which Activity or context is
     * passed in.
     */
    public static boolean isNotificationEnabled(Context context) {
        t_2 manager = t_2.p(context.getApplicationContext());
        return manager.a();
    }

    /**
     * Must run before any other static helper because it sets application. It sets up the
     * notification channel differently depending on com.zenberen.b_2.k(): either it names the push
     * channel through PushAgent or it creates upush_default itself.
     */
    public static void preInit(Context context) {
        application = (Application) context;
        if (com.zenberen.b_2.k()) {
            PushAgent.getInstance(application).setNotificationChannelName("消息通知");
        } else {
            initNotificationChannel(notificationChannelDefault, "消息通知");
        }
        ApplicationInfo appInfo = getApplicationInfo(context);
        // A null ApplicationInfo fails fast here instead of failing later inside the SDK init
        // calls.
        Objects.requireNonNull(appInfo);
        Bundle metaData = appInfo.metaData;
        // UMENG_CHANNEL is written into the meta-data Bundle before the analytics and push modules
        // receive that same Bundle, so they see the channel read by ChannelReaderUtil.
        metaData.putString("UMENG_CHANNEL", ChannelReaderUtil.getChannel(context));
        RNTUmengAnalyticsModule.init(application, metaData, false);
        // These two static fields are assigned ahead of RNTUmengPushModule.init.
        UmengPushActivity.c = R.layout.launch_screen;
        UmengPushActivity.d = MainActivity.class;
        RNTUmengPushModule.init(application, metaData, false);
        // A missing key defaults to an empty string, and trim() strips surrounding whitespace from
        // the manifest values before they are passed on.
        PlatformConfig.setWeixin(metaData.getString("SHARE_WEIXIN_KEY", "").trim(), metaData.getString("SHARE_WEIXIN_SECRET", "").trim());
        PlatformConfig.setWXFileProvider("com.zenberen.fileprovider");
        preInitTbsSdk();
    }

    /**
     * Configures QbSdk settings and the progress listener before any initialisation, and
     * initialises straight away only when canLoadX5 already reports true. In that case a no-op
     * callback is passed because nobody waits on the result.
     */
    public static void preInitTbsSdk() {
        HashMap map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int progress) {
                // All three listener methods emit the same event name, so JavaScript tells them
                // apart by the key present: finish_progress, download_progress or
                // install_progress.
                Log.d("QbSdk", "onDownloadFinish -->下载X5内核完成：" + progress);
                WritableMap data = Arguments.createMap();
                data.putInt("finish_progress", progress);
                sendEvent("bj_eb_qb_sdk_download_progress", data);
            }

            @Override
            public void onDownloadProgress(int progress) {
                Log.d("QbSdk", "onDownloadProgress -->下载X5内核进度：" + progress);
                WritableMap data = Arguments.createMap();
                data.putInt("download_progress", progress);
                sendEvent("bj_eb_qb_sdk_download_progress", data);
            }

            @Override
            public void onInstallFinish(int progress) {
                Log.d("QbSdk", "onInstallFinish -->安装X5内核进度：" + progress);
                WritableMap data = Arguments.createMap();
                data.putInt("install_progress", progress);
                sendEvent("bj_eb_qb_sdk_download_progress", data);
            }
        });
        if (QbSdk.canLoadX5(application)) {
            initTbsSdk(new Callback() {
                @Override
                public void invoke(Object... args) {
                }
            });
        }
    }

    /**
     * Params may be null, as the annotation allows.
     */
    public static void sendEvent(String eventName, @o0_2 WritableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    /**
     * NEW_TASK is required because the activity is started from the application context, not from
     * an Activity.
     */
    public static void toApplicationInfo() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", application.getPackageName(), null));
        application.getApplicationContext().startActivity(intent);
    }

    /**
     * On Android 5.1 and below it goes straight to the general settings screen. Newer versions try
     * the app details page and fall back to general settings if starting it throws.
     */
    public static void toPermissionSetting() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            toSystemConfig();
        } else {
            try {
                toApplicationInfo();
            } catch (Exception e) {
                e.printStackTrace();
                toSystemConfig();
            }
        }
    }

    /**
     * Exceptions are only printed, so a failure to open settings never reaches the caller.
     */
    public static void toSystemConfig() {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only an upush_default channel that already exists. Re-registering the same id makes
     * the manager update that channel rather than add a new one.
     */
    public static void updateUmengPushChannel(Context context, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Objects.requireNonNull(manager);
            NotificationChannel channel = manager.getNotificationChannel(notificationChannelDefault);
            if (channel != null) {
                channel.setImportance(importance);
                channel.enableVibration(true);
                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channel.setVibrationPattern(new long[]{200, 500, 200, 500});
                manager.createNotificationChannel(channel);
            }
        }
    }

    @ReactMethod
    public void checkPushEnable(Callback callback) {
        if (isNotificationEnabled(application)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
                Objects.requireNonNull(manager);
                NotificationChannel channel = manager.getNotificationChannel(notificationChannelDefault);
                callback.invoke(true, channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE);
            } else {
                callback.invoke(true, true);
            }
        } else {
            callback.invoke(false);
        }
    }

    @ReactMethod
    public void downloadApk(ReadableMap params, Callback callback) {
        // The null check keeps the channel from being re-created on each download from Android O
        // onward.
        if (downloadNotificationChannel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            downloadNotificationChannel = createNotificationChannel(notificationChannelDownload, "版本更新", NotificationManager.IMPORTANCE_LOW);
        }
        Activity activity = reactContext.getCurrentActivity();
        // With no current Activity, nothing is started and the callback is never invoked.
        if(activity != null) {
            new a_2.b_2(activity)
                    .c(params.getString("name"))
                    .e(params.getString("url"))
                    .v0(R.drawable.bj_eb_notification)
                    .O(false)
                    .s0(true)
                    .P(downloadNotificationChannel)
                    .S(new c_2(){

                        @Override
                        public void a(@m0_2 File file) {
                            // On success the callback gets the downloaded file path, and on
                            // failure it gets no arguments, so JavaScript tells the outcomes apart
                            // by argument count.
                            callback.invoke(file.toString());
                        }

                        @Override
                        public void b(int progress, int max) {

                        }

                        @Override
                        public void c(@m0_2 Throwable throwable) {
                            callback.invoke();
                        }

                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void start() {

                        }
                    })
                    .h()
                    .h();
        }
    }

    @ReactMethod
    public void downloadX5SDK(Callback callback) {
        QbSdk.reset(application);
        TbsDownloader.startDownload(application);
    }

    @ReactMethod
    public void getInitInstallInfo(final Callback callback) {
        UMLinkListener umLinkListener = k_2.a(callback);
        MobclickLink.getInstallParams(application, false, umLinkListener);
    }

    @ReactMethod
    public void initX5SDK(final Callback callback) {
        initTbsSdk(callback);
    }

    @ReactMethod
    public void initX5SDKOffline(String path, final Callback callback) {
        initTbsSdkOffline(path, callback);
    }

    @ReactMethod
    public void installApk(String apkFileName) {
        if (!TextUtils.isEmpty(apkFileName)) {
            try {
                // The authority is derived from the package name, whereas preInit passes the
                // literal com.zenberen.fileprovider to PlatformConfig, so the two agree only while
                // the package name is com.zenberen.
                String authority = application.getPackageName() + ".fileprovider";
                o0.a_2.a.e(reactContext, authority, new File(apkFileName));
            } catch (Error e) {
                e.printStackTrace();
            }
        }
    }

    @ReactMethod
    public void isInitX5SDKFinish(final Callback callback) {
        // The callback receives two booleans: whether QbSdk can load the core, and whether the
        // core has finished initialising.
        callback.invoke(QbSdk.canLoadX5(application), QbSdk.isTbsCoreInited());
    }

    @ReactMethod
    public void openFileFromOtherApp(final String path, final Callback callback) {
        // Passes a null callback, so the reader's result code is dropped.
        openFileReader(path, null);
    }

    /**
     * Posts to the main looper so that QbSdk.openFileReader always runs on the UI thread,
     * whichever bridge thread made the call. The current Activity is read when the Runnable runs,
     * not when it is posted.
     */
    private void openFileReader(final String path, final Callback callback) {
        new Handler(Looper.getMainLooper()).post( new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("style", "1");
                map.put("local", "true");
                int result = QbSdk.openFileReader(getCurrentActivity(), path, map, null);
                if (callback != null) {
                    callback.invoke(result);
                }
            }
        });
    }

    @ReactMethod
    public void openPushSetter(Boolean channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            Objects.requireNonNull(manager);
            NotificationChannel defaultChannel = manager.getNotificationChannel(notificationChannelDefault);
            // True opens the settings page for a single channel and false opens the app-wide page.
            // The channel id extra falls back to the constant when upush_default has not been
            // created yet.
            Intent intent = new Intent(channel ? Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS : Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, application.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, defaultChannel != null ? defaultChannel.getId() : notificationChannelDefault);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.getApplicationContext().startActivity(intent);
        } else {
            toPermissionSetting();
        }
    }

    @ReactMethod
    public void openTbsFile(ReadableMap params, final Callback callback) {
        openFileReader(params.getString("path"), callback);
    }

    @ReactMethod
    public void sendLocalNotification(ReadableMap params) {
        // Below Android O initNotificationChannel returns null, so this check passes again on
        // every call, but it only creates a channel from Android O onward.
        if (localNotificationChannel == null) {
            localNotificationChannel = initNotificationChannel(notificationChannelLocal, "本地通知");
        }
        Intent intent = new Intent(reactContext, BJEBloomBroadcastReceiver.class);
        // Request code 100 with FLAG_UPDATE_CURRENT means every local notification shares one
        // PendingIntent, and each call refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(reactContext, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        p_2.g_2 builder = new p_2.g_2(reactContext, notificationChannelLocal)
                .P(params.getString("title"))
                .O(params.getString("content"))
                .t0(R.drawable.bj_eb_notification)
                .D(true)
                .N(pendingIntent);
        Notification notification = builder.h();
        NotificationManager manager = (NotificationManager) reactContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Ids are drawn from 10000 to 19999; for example, Math.random() returning 0.25 gives 2500
        // + 10000 = 12500. Posting with an id already showing replaces that notification.
        manager.notify((int) (Math.random() * 10000.0d) + 10000, notification);
    }

    @ReactMethod
    public void setBadgeCount(final int count) {
        // The count is passed unchanged to b_2.c.
        b_2.c(count);
    }

    @Override
    public String getName() {
        // JavaScript looks up the module by this exact string, so renaming it breaks the
        // JavaScript side.
        return "BJEBloomNativeModule";
    }
}
