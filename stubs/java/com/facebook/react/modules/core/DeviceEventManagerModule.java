// Stand-in for React Native's DeviceEventManagerModule: the real bridge needs native libraries that no JVM can load.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/** Only its event emitter interface is used; ReactContext.getJSModule records the emitted events. */
public final class DeviceEventManagerModule {
    /**
     * React Native's class is itself a native module that can be constructed; with this private
     * constructor it never is.
     */
    private DeviceEventManagerModule() {
    }

    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
