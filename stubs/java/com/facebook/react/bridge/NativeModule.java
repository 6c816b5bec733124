// Stand-in for React Native's NativeModule: the real bridge needs native libraries that no JVM can load.
package com.facebook.react.bridge;

/** A Java object that the JavaScript side looks up by its name. */
public interface NativeModule {
    String getName();
}
