// Stand-in for React Native's SoLoader: React Native's native libraries do not exist here and no JVM could load them.
package com.facebook.soloader;

import android.content.Context;

/** Records that init ran and loads nothing. */
public final class SoLoader {
    private static volatile boolean sInitialized;

    private SoLoader() {
    }

    public static void init(Context context, boolean nativeExopackage) {
        // Both arguments are ignored; unlike React Native's SoLoader, no library sources are set
        // up.
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
