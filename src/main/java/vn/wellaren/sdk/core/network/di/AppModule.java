/*
 * Dagger module that keeps the Application passed to its constructor.
 */
package vn.wellaren.sdk.core.network.di;

import android.app.Application;

import dagger.Module;

/**
 * Application-wide module: holds the host Application the SDK runs in.
 */
@Module
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }
}
