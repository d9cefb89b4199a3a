package com.zenberen;

import android.app.Application;

import com.zenberen.native_module.BJEBloomNativeModule;

public class MainApplication extends Application {
    private static Application application;

    public static Application a() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        BJEBloomNativeModule.preInit(this);
    }
}
