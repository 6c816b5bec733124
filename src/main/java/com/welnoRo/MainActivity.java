/*
 * Hosts the React Native component registered as "welnoRo" and forwards every activity result
 * first to the shared ToastPackager in MainApplication, then to the Facebook callback manager.
 * onCreate builds a new ActivityResultManager and ToastPackager, so both getters return null until
 * onCreate has run.
 */
package com.welnoRo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {
    private ActivityResultManager mActivityResultManager;
    private ToastPackager toastPackager;
    /**
     * Returns the instance of the {@link ActivityResultManager}.
     */
    public ActivityResultManager getActivityResultManager() {
        return mActivityResultManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The static ToastPackager is the same object placed in MainApplication's package list, so
        // results reach the package the bridge loaded and not the per-activity toastPackager
        // field.
        MainApplication.toastPackagerSingleton.handleActivityResult(requestCode, resultCode, data);

        MainApplication.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "welnoRo";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityResultManager = new ActivityResultManager();
        toastPackager = new ToastPackager();
        Log.d("create method", "created");
    }

    public ToastPackager getCustom(){
        return toastPackager;
    }
}
