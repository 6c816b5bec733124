// Stand-in for React Native's ReactPackage: the real bridge needs native libraries that no JVM can load.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/** A group of native modules that the instance manager registers in its react context. */
public interface ReactPackage {
    /**
     * React Native's ReactPackage also declares createViewManagers; this stub asks packages for
     * native modules only.
     */
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
