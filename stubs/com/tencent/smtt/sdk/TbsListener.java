// Stand-in: X5 (TBS) renderer.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int progress);

    void onDownloadProgress(int progress);

    void onInstallFinish(int progress);
}
