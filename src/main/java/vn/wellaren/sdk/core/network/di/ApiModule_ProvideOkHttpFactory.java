/*
 * Dagger factory that produces the OkHttpClient binding. It resolves the WellarenSDKSingleton and
 * security interceptor providers and passes both to ApiModule.provideOkHttp. No caching happens
 * here; the component's DoubleCheck wrapper keeps the client to a single instance. Any exception
 * from building the client propagates out of get.
 */
package vn.wellaren.sdk.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import vn.wellaren.sdk.WellarenSDKSingleton;
import vn.wellaren.sdk.core.security.SecurityOfficerInterceptor;

public final class ApiModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<WellarenSDKSingleton> wellarenSDKSingletonProvider;

  private final Provider<SecurityOfficerInterceptor> securityOfficerInterceptorProvider;

  public ApiModule_ProvideOkHttpFactory(
      ApiModule module,
      Provider<WellarenSDKSingleton> wellarenSDKSingletonProvider,
      Provider<SecurityOfficerInterceptor> securityOfficerInterceptorProvider) {
    this.module = module;
    this.wellarenSDKSingletonProvider = wellarenSDKSingletonProvider;
    this.securityOfficerInterceptorProvider = securityOfficerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The singleton is resolved before the interceptor. A null client from the module throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideOkHttp(
            wellarenSDKSingletonProvider.get(), securityOfficerInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called from DaggerApiComponent.initialize with the already-wrapped singleton and interceptor
   * providers.
   */
  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<WellarenSDKSingleton> wellarenSDKSingletonProvider,
      Provider<SecurityOfficerInterceptor> securityOfficerInterceptorProvider) {
    return new ApiModule_ProvideOkHttpFactory(
        module, wellarenSDKSingletonProvider, securityOfficerInterceptorProvider);
  }
}
