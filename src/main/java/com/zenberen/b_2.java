package com.zenberen;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class b_2 {
    public static boolean k() {
        Context context = MainApplication.a();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return !context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
