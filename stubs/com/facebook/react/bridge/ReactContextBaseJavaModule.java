// Stand-in: React Native (host).
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext context;

    public ReactContextBaseJavaModule(ReactApplicationContext context) { this.context = context; }

    protected final Activity getCurrentActivity() { return context.getCurrentActivity(); }
}
