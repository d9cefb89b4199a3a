// Stand-in: X5 (TBS) renderer; installs a placeholder core.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.io.IOException;

public class TbsDownloader {
    public static void startDownload(Context context) {
        for (int progress = 0; progress <= 100; progress += 50) {
            QbSdk.listener.onDownloadProgress(progress);
        }
        QbSdk.listener.onDownloadFinish(100);
        try {
            QbSdk.core(context).createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        QbSdk.listener.onInstallFinish(200);
    }
}
