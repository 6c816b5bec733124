// Stand-in for React Native's ReactApplicationContext: the real bridge needs native libraries that no JVM can load.
package com.facebook.react.bridge;

import android.content.Context;

/** The react context that native modules receive. */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context);
    }
}
