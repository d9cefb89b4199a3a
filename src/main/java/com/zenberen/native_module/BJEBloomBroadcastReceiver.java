package com.zenberen.native_module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenberen.MainActivity;

public class BJEBloomBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
