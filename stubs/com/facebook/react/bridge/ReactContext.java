// Stand-in: React Native (host); the host sets emitter and activity.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    public Object jsModule;
    public Activity currentActivity;

    public ReactContext(Context base) { super(base); }

    public <T> T getJSModule(Class<T> type) { return type.cast(jsModule); }

    public Activity getCurrentActivity() { return currentActivity; }
}
