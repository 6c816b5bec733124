/*
 * Sets the two injected fields of a BaseActivity, the API service and the shared singleton, from
 * the providers passed in. injectMembers sets both and rejects a null target. The static helpers
 * set one field each. Each injection calls Provider.get, so whether activities share an instance
 * depends on how the providers are scoped.
 */
package vn.wellaren.sdk.core.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.wellaren.sdk.WellarenSDKSingleton;
import vn.wellaren.sdk.core.network.service.ApiService;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<WellarenSDKSingleton> mSingletonProvider;

  public BaseActivity_MembersInjector(
      Provider<ApiService> mApiServiceProvider, Provider<WellarenSDKSingleton> mSingletonProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
    this.mSingletonProvider = mSingletonProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ApiService> mApiServiceProvider, Provider<WellarenSDKSingleton> mSingletonProvider) {
    return new BaseActivity_MembersInjector(mApiServiceProvider, mSingletonProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target fails fast with a NullPointerException instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = mApiServiceProvider.get();
    instance.mSingleton = mSingletonProvider.get();
  }

  /**
   * Sets only mApiService, for callers that inject the fields one at a time.
   */
  public static void injectMApiService(
      BaseActivity instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMSingleton(
      BaseActivity instance, Provider<WellarenSDKSingleton> mSingletonProvider) {
    instance.mSingleton = mSingletonProvider.get();
  }
}
