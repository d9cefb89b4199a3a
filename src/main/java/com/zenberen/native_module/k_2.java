package com.zenberen.native_module;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;
import java.util.Map;

public class k_2 {
    public static UMLinkListener a(final Callback callback) {
        return new UMLinkListener() {
            @Override
            public void onInstall(HashMap<String, String> installParams) {
                WritableMap map = Arguments.createMap();
                for (Map.Entry<String, String> entry : installParams.entrySet()) {
                    map.putString(entry.getKey(), entry.getValue());
                }
                callback.invoke(map);
            }

            @Override
            public void onError(String error) {
                callback.invoke();
            }
        };
    }
}
