// Stand-in for React Native's Promise: the real bridge needs native libraries that no JVM can load.
package com.facebook.react.bridge;

/** Result handle for an asynchronous JavaScript call; the project only keeps it as a field. */
public interface Promise {
}
