// Stand-in for React Native's MainReactPackage: its core modules need native libraries that no JVM can load.
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/** Provides no native modules here. */
public class MainReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // React Native's MainReactPackage supplies the core native modules; none are registered
        // here, so lookups by their names give null.
        return Collections.emptyList();
    }
}
