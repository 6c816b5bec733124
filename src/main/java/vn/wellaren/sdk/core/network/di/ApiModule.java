/*
 * Supplies the networking object graph. Gson, the security interceptor and WellarenSDKSingleton
 * feed the OkHttpClient, and the client plus Gson back a Retrofit HttpApiService, which is wrapped
 * in ApiServiceImpl. Every provider is @Singleton, so within one component each object is created
 * once. The mode is read only when the client and base URL are first built, and neither is rebuilt
 * afterwards.
 */
package vn.wellaren.sdk.core.network.di;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import vn.wellaren.sdk.WellarenSDK;
import vn.wellaren.sdk.WellarenSDKSingleton;
import vn.wellaren.sdk.core.network.UnsafeOkHttpClient;
import vn.wellaren.sdk.core.network.service.ApiService;
import vn.wellaren.sdk.core.network.service.http.HttpApiService;
import vn.wellaren.sdk.core.network.service.impl.ApiServiceImpl;
import vn.wellaren.sdk.core.security.SecurityOfficerInterceptor;

@Module
public class ApiModule {

    public ApiModule() {
    }

    @Provides
    @Singleton
    public SecurityOfficerInterceptor provideSecurityOfficerInterceptor() {
        // Every object injected from one component shares this interceptor, because the binding is
        // singleton-scoped.
        return new SecurityOfficerInterceptor();
    }

    @Provides
    @Singleton
    public WellarenSDKSingleton provideWellarenSDKSingleton() {
        // This is a plain new instance; sharing comes only from the @Singleton scope of this
        // binding.
        return new WellarenSDKSingleton();
    }

    @Provides
    @Singleton
    public ApiService provideApiService(OkHttpClient okHttpClient, Gson gson, WellarenSDKSingleton wellarenSDKSingleton) {
        String baseUrl;
        // The mode selects the default base URL. MODE_LIVE uses the production host, -1 has its
        // own host, and every other value falls through to the default host.
        switch (wellarenSDKSingleton.getMode()) {
            case WellarenSDK.MODE_LIVE:
                baseUrl = "https://app.paygate.example";
                break;
            case -1:
                baseUrl = "https://192.168.11.152:999";
                break;
            default:
                baseUrl = "https://203.0.113.10:4394";
                break;
        }
        // The system property wellaren.baseUrl, when set, points the SDK at another gateway.
        baseUrl = System.getProperty("wellaren.baseUrl", baseUrl);
        // Retrofit throws IllegalArgumentException if the base URL, including one taken from the
        // system property, does not parse as an HTTP or HTTPS URL. The shared client carries the
        // timeouts and interceptors, and the RxJava adapter lets HttpApiService methods return
        // Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        // ApiServiceImpl receives the same Gson instance the converter uses, so parsing behaves
        // the same inside and outside Retrofit.
        return new ApiServiceImpl(retrofit.create(HttpApiService.class), wellarenSDKSingleton, gson);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttp(WellarenSDKSingleton wellarenSDKSingleton, SecurityOfficerInterceptor securityOfficerInterceptor) {
        // The mode is read once here; the cached client keeps that mode's TLS configuration for
        // the component's lifetime.
        return UnsafeOkHttpClient.getUnsafeOkHttpClient(wellarenSDKSingleton.getMode(), securityOfficerInterceptor);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }
}
