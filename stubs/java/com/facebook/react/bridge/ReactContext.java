// Stand-in for React Native's ReactContext: the real bridge needs native libraries that no JVM can load.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the current activity and the native modules by name. JavaScript modules are proxies that
 * record each call's arguments (e.g. {eventName, data} for an emit) instead of running any script.
 */
public class ReactContext extends ContextWrapper {
    private final Map<String, NativeModule> mModules = new LinkedHashMap<>();
    private final List<Object[]> mEmittedEvents = new ArrayList<>();
    private volatile Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public synchronized void addNativeModule(NativeModule module) {
        mModules.put(module.getName(), module);
    }

    public synchronized NativeModule getNativeModule(String name) {
        return mModules.get(name);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> cls) {
        // A new proxy is built on every call, so two results never compare equal, whereas React
        // Native's module registry returns one cached instance per interface.
        Object proxy = Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return self == args[0];
                    case "hashCode": return System.identityHashCode(self);
                    default: return cls.getName() + " proxy";
                }
            }
            synchronized (mEmittedEvents) {
                mEmittedEvents.add(args == null ? new Object[0] : Arrays.copyOf(args, args.length));
            }
            return null;
        });
        return cls.cast(proxy);
    }

    /** Arguments of every call made on a JavaScript module, oldest first. */
    public List<Object[]> getEmittedEvents() {
        synchronized (mEmittedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(mEmittedEvents));
        }
    }
}
