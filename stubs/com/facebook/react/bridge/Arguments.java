// Stand-in: React Native (host); HashMap-backed maps.
package com.facebook.react.bridge;

import java.util.HashMap;

public class Arguments {
    public static WritableMap createMap() {
        return new Map();
    }

    private static class Map extends HashMap<String, Object> implements WritableMap {
        public String getString(String name) { return (String) get(name); }

        public void putInt(String key, int value) { put(key, value); }

        public void putString(String key, String value) { put(key, value); }
    }
}
