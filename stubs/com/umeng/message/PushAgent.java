// Stand-in: Umeng push.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent instance = new PushAgent();
    public String channelName;

    public static PushAgent getInstance(Context context) { return instance; }

    public void setNotificationChannelName(String name) { channelName = name; }
}
