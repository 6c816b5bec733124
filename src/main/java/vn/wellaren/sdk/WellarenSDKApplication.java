/*
 * Process-wide holder for the SDK's shared services. The first getInstant call installs a Picasso
 * singleton that downloads through OkHttp, and later calls return the same object. The Dagger app
 * and API components are built lazily on first request and then reused, each from a new AppModule
 * around the stored Application.
 */
package vn.wellaren.sdk;

import android.app.Application;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import vn.wellaren.sdk.core.network.di.ApiComponent;
import vn.wellaren.sdk.core.network.di.ApiModule;
import vn.wellaren.sdk.core.network.di.AppComponent;
import vn.wellaren.sdk.core.network.di.AppModule;
import vn.wellaren.sdk.core.network.di.DaggerApiComponent;
import vn.wellaren.sdk.core.network.di.DaggerAppComponent;

public class WellarenSDKApplication {

    private static WellarenSDKApplication mWellarenSDKApplication;

    private WeakReference<Application> mApplication = null;
    private ApiComponent mApiComponent;
    private AppComponent mAppComponent;

    /**
     * Picasso accepts setSingletonInstance only once per process, so this constructor must run
     * only once; getInstant's null check keeps it to one run.
     */
    private WellarenSDKApplication(Application application) {
        this.mApplication = new WeakReference<>(application);
        Picasso.Builder builder = new Picasso.Builder(this.mApplication.get());
        builder.downloader(new OkHttp3Downloader(new OkHttpClient()));
        Picasso.setSingletonInstance(builder.build());
    }

    /**
     * The first caller's Application is kept, and the argument passed on any later call is
     * ignored.
     */
    public static WellarenSDKApplication getInstant(Application application) {
        if (mWellarenSDKApplication == null) {
            mWellarenSDKApplication = new WellarenSDKApplication(application);
        }
        return mWellarenSDKApplication;
    }

    /**
     * Built on the first call only; later calls return the cached component.
     */
    public AppComponent getApplicationComponent() {
        if (mAppComponent == null) {
            mAppComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(mApplication.get()))
                    .build();
        }

        return mAppComponent;
    }

    public ApiComponent getApiComponent() {
        if (mApiComponent == null) {
            mApiComponent = DaggerApiComponent.builder()
                    .appModule(new AppModule(mApplication.get()))
                    .apiModule(new ApiModule())
                    .build();
        }

        return mApiComponent;
    }

    public static int getImageNone()
    {
        return R.drawable.ic_none;
    }
}
