// Stand-in: X5 (TBS) renderer; a core is a file in the app's folder.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

public class QbSdk {
    static TbsListener listener;
    private static boolean inited;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean success);
    }

    static File core(Context context) { return new File(context.getFilesDir(), "x5core"); }

    public static boolean canLoadX5(Context context) { return core(context).exists(); }

    public static boolean isTbsCoreInited() { return inited; }

    public static void reset(Context context) { core(context).delete(); }

    public static void initTbsSettings(HashMap<String, Object> settings) { }

    public static void setDownloadWithoutWifi(boolean value) { }

    public static void setTbsListener(TbsListener tbsListener) { listener = tbsListener; }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        inited = canLoadX5(context);
        callback.onViewInitFinished(inited);
    }

    public static void installLocalTbsCore(Context context, int version, String path) {
        try {
            Files.copy(new File(path).toPath(), core(context).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int openFileReader(Context context, String path, HashMap<String, String> params, ValueCallback<String> callback) {
        if (path == null || !new File(path).isFile()) {
            return -1;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return 0;
    }
}
