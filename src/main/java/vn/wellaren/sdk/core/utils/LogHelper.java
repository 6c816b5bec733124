package vn.wellaren.sdk.core.utils;

import android.util.Log;

import vn.wellaren.sdk.BuildConfig;

/**
 * Every level writes through Log.d at debug priority, dOnlyDebug only in a debug build. The
 * Object overloads discard their message.
 */
public class LogHelper {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * This does nothing, so a message that is not typed as a String is never logged.
     */
    public static void d(String tag, Object val) {
    }

    public static void i(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        // Uses a fixed tag for the single-argument form.
        Log.d("NCK", msg);
    }

    public static void dOnlyDebug(String tag, String val) {
        if (BuildConfig.DEBUG) Log.d(tag, val);
    }

    public static void dOnlyDebug(String tag, Object val) {
    }

    public static void step(String tag, String msg) {
        Log.d(tag, msg);
    }
}
