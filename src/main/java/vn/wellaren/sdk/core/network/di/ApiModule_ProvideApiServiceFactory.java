/*
 * Dagger factory that produces the ApiService binding. Each get pulls the client, Gson and
 * WellarenSDKSingleton from their providers and passes them to ApiModule.provideApiService. The
 * factory itself caches nothing. DaggerApiComponent wraps it in DoubleCheck, so provideApiService
 * runs once, on the first injection that needs it.
 */
package vn.wellaren.sdk.core.network.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import vn.wellaren.sdk.WellarenSDKSingleton;
import vn.wellaren.sdk.core.network.service.ApiService;

public final class ApiModule_ProvideApiServiceFactory
        implements Factory<ApiService> {
    private final ApiModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<WellarenSDKSingleton> wellarenSDKSingletonProvider;

    public ApiModule_ProvideApiServiceFactory(
            ApiModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider,
            Provider<WellarenSDKSingleton> wellarenSDKSingletonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.wellarenSDKSingletonProvider = wellarenSDKSingletonProvider;
    }

    @Override
    public ApiService get() {
        // The providers are resolved on every call, which builds the client and its dependencies
        // on first use. A null result from the module throws NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideApiService(
                        okHttpClientProvider.get(), gsonProvider.get(), wellarenSDKSingletonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point the component uses to wire this factory; it behaves exactly like the
     * constructor.
     */
    public static Factory<ApiService> create(
            ApiModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider,
            Provider<WellarenSDKSingleton> wellarenSDKSingletonProvider) {
        return new ApiModule_ProvideApiServiceFactory(
                module, okHttpClientProvider, gsonProvider, wellarenSDKSingletonProvider);
    }
}
