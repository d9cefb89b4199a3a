package com.zenberen.native_module;

import android.content.Intent;

import com.zenberen.MainActivity;
import com.zenberen.MainApplication;

public class b_2 {
    public static void c(int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", MainApplication.a().getPackageName());
        intent.putExtra("badge_count_class_name", MainActivity.class.getName());
        MainApplication.a().sendBroadcast(intent);
    }
}
