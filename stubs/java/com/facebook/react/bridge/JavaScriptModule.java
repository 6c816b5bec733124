// Stand-in for React Native's JavaScriptModule: the real bridge needs native libraries that no JVM can load.
package com.facebook.react.bridge;

/** Marker for interfaces whose calls go from Java to the JavaScript side (see ReactContext.getJSModule). */
public interface JavaScriptModule {
}
