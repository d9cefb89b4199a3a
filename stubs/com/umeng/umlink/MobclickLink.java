// Stand-in: Umeng U-Link, hands on the params the host put in.
package com.umeng.umlink;

import android.content.Context;

import java.util.HashMap;

public class MobclickLink {
    public static HashMap<String, String> installParams;

    public static void getInstallParams(Context context, boolean clipBoardEnabled, UMLinkListener listener) {
        if (installParams != null) {
            listener.onInstall(installParams);
        } else {
            listener.onError("no install params");
        }
    }
}
