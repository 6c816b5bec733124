// Stand-in for React Native's ReactInstanceManager: the real one starts a JavaScript engine through native libraries that no JVM can load.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

/** Owns one react context, created on first need with the native modules of every package. */
public class ReactInstanceManager {
    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private ReactApplicationContext mReactContext;

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        mApplication = application;
        mPackages = new ArrayList<>(packages);
    }

    /** Null until a ReactActivity has been created (or the context was started otherwise). */
    public synchronized ReactContext getCurrentReactContext() {
        return mReactContext;
    }

    /** Creates the react context and its native modules once; later calls return the same one. */
    public synchronized ReactContext createReactContextIfNeeded() {
        if (mReactContext == null) {
            ReactApplicationContext context = new ReactApplicationContext(mApplication);
            for (ReactPackage reactPackage : mPackages) {
                List<NativeModule> modules = reactPackage.createNativeModules(context);
                if (modules != null) modules.forEach(context::addNativeModule);
            }
            mReactContext = context;
        }
        return mReactContext;
    }

    public void onHostResume(Activity activity) {
        // React Native's onHostResume only records the activity and never builds the context
        // itself; this one creates the context first when none exists.
        createReactContextIfNeeded().setCurrentActivity(activity);
    }

    public synchronized void onHostDestroy() {
        if (mReactContext != null) mReactContext.setCurrentActivity(null);
    }
}
