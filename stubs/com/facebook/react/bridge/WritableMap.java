// Stand-in for React Native's WritableMap: a plain map of the values an event hands to the
// JavaScript bridge, with the reads the bridge makes.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * A concrete class here, whereas React Native's WritableMap is an interface.
 */
public class WritableMap {
    private final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return (Integer) values.get(key);
    }

    public String getString(String key) {
        return (String) values.get(key);
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }
}
