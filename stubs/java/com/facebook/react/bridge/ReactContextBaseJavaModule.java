// Stand-in for React Native's ReactContextBaseJavaModule: the real bridge needs native libraries that no JVM can load.
package com.facebook.react.bridge;

import android.app.Activity;

/** Base for native modules that need their react context and its current activity. */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext mReactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return mReactContext;
    }

    protected final Activity getCurrentActivity() {
        return mReactContext == null ? null : mReactContext.getCurrentActivity();
    }
}
