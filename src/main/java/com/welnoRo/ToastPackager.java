/*
 * Creates the React Native module list with a single ToastModule and keeps that instance, so
 * activity results handed to this package can be passed on to it. Results that arrive before
 * createNativeModules has run are dropped, and a later call replaces the kept module.
 */
package com.welnoRo;

import android.content.Intent;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Registers the "PaymentMethod" native module and hands activity results on to it.
 */
public class ToastPackager implements ReactPackage, ActivityResultHandler {

    private ToastModule mToastModule;

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        mToastModule = new ToastModule(reactContext);
        return Collections.<NativeModule>singletonList(mToastModule);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (mToastModule != null) {
            mToastModule.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
