/*
 * Implements ApiComponent by wiring ApiModule's factories into one graph and injecting
 * BaseFragment and BaseActivity. initialize creates the providers in dependency order and wraps
 * each in DoubleCheck. Each @Singleton binding is therefore built at most once per component,
 * lazily, on its first get. Both members injectors share the same ApiService and singleton
 * providers, so every injected fragment and activity receives the same instances. The Builder
 * accepts an AppModule but discards it.
 */
package vn.wellaren.sdk.core.network.di;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import vn.wellaren.sdk.WellarenSDKSingleton;
import vn.wellaren.sdk.core.base.BaseActivity;
import vn.wellaren.sdk.core.base.BaseActivity_MembersInjector;
import vn.wellaren.sdk.core.base.BaseFragment;
import vn.wellaren.sdk.core.base.BaseFragment_MembersInjector;
import vn.wellaren.sdk.core.network.service.ApiService;
import vn.wellaren.sdk.core.security.SecurityOfficerInterceptor;

public final class DaggerApiComponent implements ApiComponent {
  private Provider<WellarenSDKSingleton> provideWellarenSDKSingletonProvider;

  private Provider<SecurityOfficerInterceptor> provideSecurityOfficerInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Private, so Builder.build is the only way to construct the component.
   */
  private DaggerApiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for a component that uses a default ApiModule.
   */
  public static ApiComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order of these assignments matters, because each factory captures provider fields that
    // must already be set. For example, the OkHttp factory captures the singleton provider
    // assigned two statements earlier. Reordering the assignments would hand it null, and the
    // first get would then fail.
    this.provideWellarenSDKSingletonProvider =
        DoubleCheck.provider(ApiModule_ProvideWellarenSDKSingletonFactory.create(builder.apiModule));
    this.provideSecurityOfficerInterceptorProvider =
        DoubleCheck.provider(ApiModule_ProvideSecurityOfficerInterceptorFactory.create(builder.apiModule));
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpFactory.create(
                builder.apiModule,
                provideWellarenSDKSingletonProvider,
                provideSecurityOfficerInterceptorProvider));
    this.provideGsonProvider =
        DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));
    // ApiService shares the singleton provider with the OkHttp factory, so the base URL and the
    // TLS setup are derived from the same WellarenSDKSingleton instance.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiServiceFactory.create(
                builder.apiModule,
                provideOkHttpProvider,
                provideGsonProvider,
                provideWellarenSDKSingletonProvider));
    // Injectors hold providers rather than instances, so no object is built until the first inject
    // call.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            provideApiServiceProvider, provideWellarenSDKSingletonProvider);
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideApiServiceProvider, provideWellarenSDKSingletonProvider);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    // The first injection triggers the chain: ApiService, then the client, singleton and
    // interceptor, each built once.
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {
    }

    public ApiComponent build() {
      // If apiModule was never set, a default ApiModule is created here.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApiComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is no longer
     * required.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The argument is only checked for null and then dropped; a null argument still throws.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      // Rejects null immediately with NullPointerException instead of failing later inside
      // initialize.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
