// Stand-in for React Native's Arguments: the served one builds native maps that need Android-only
// native libraries.
package com.facebook.react.bridge;

public final class Arguments {
    public static WritableMap createMap() {
        // Returns a plain Java map, whereas React Native's createMap returns a native-backed map.
        return new WritableMap();
    }
}
