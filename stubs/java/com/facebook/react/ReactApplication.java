// Stand-in for React Native's ReactApplication: the real framework needs native libraries that no JVM can load.
package com.facebook.react;

/** Implemented by the Application that hosts React Native. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
