// Stand-in for React Native's ReactActivity: the real one renders JavaScript components through native libraries that no JVM can load.
package com.facebook.react;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.ReactContext;

/** Starts the application's react context and keeps its current activity up to date; renders nothing. */
public class ReactActivity extends AppCompatActivity {
    private ReactInstanceManager mReactInstanceManager;

    /** Name of the JavaScript root component; unused here. */
    protected String getMainComponentName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        mReactInstanceManager.createReactContextIfNeeded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mReactInstanceManager.onHostResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReactContext context = mReactInstanceManager == null ? null : mReactInstanceManager.getCurrentReactContext();
        if (context != null && context.getCurrentActivity() == this) mReactInstanceManager.onHostDestroy();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // React Native passes activity results on to the instance manager's activity event
        // listeners; this stub only hands them to AppCompatActivity.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
