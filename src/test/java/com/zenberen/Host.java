package com.zenberen;

import android.app.Application;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.zenberen.native_module.BJEBloomNativeModule;
import com.zenberen.native_module.BJEBloomPackage;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Plays React Native in the app booted from its manifest.
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    final Application app = RuntimeEnvironment.getApplication();
    final ShadowApplication shadowApp = Shadows.shadowOf(app);
    final List<String> events = new ArrayList<>();
    final BJEBloomNativeModule module;

    Host() {
        ReactApplicationContext context = new ReactApplicationContext(app);
        context.jsModule = (RCTDeviceEventEmitter) (name, data) -> events.add(print("event " + name, data));
        context.currentActivity = Robolectric.setupActivity(MainActivity.class);
        module = (BJEBloomNativeModule) new BJEBloomPackage().createNativeModules(context).get(0);
    }

    static String print(String name, Object value) {
        System.out.println(name += " -> " + value);
        return name;
    }

    static WritableMap map(String... keysAndValues) {
        WritableMap map = Arguments.createMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // A JavaScript callback.
    static class Result extends CountDownLatch implements Callback {
        final String name;
        Object[] args;
        String text;

        Result(String name) {
            super(1);
            this.name = name;
        }

        @Override
        public void invoke(Object... args) {
            print(name, text = Arrays.toString(this.args = args));
            countDown();
        }

        Object[] get() throws InterruptedException {
            await(9, TimeUnit.SECONDS);
            return args;
        }
    }
}
