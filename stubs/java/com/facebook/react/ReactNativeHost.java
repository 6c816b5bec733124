// Stand-in for React Native's ReactNativeHost: the real one serves a JavaScript bundle through native libraries that no JVM can load.
package com.facebook.react;

import android.app.Application;

import java.util.List;

/** Knows the application's packages and holds its single ReactInstanceManager. */
public abstract class ReactNativeHost {
    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();

    /** Unused here: no JavaScript bundle is loaded. */
    protected String getJSMainModuleName() {
        return "index.android";
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            // getUseDeveloperSupport is never read here, whereas React Native's host hands it to
            // the instance manager builder.
            mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages());
        }
        return mReactInstanceManager;
    }
}
