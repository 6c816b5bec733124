/*
 * Sets the two injected fields of a BaseFragment, the API service and the shared singleton, from
 * the providers passed in. injectMembers sets both and rejects a null target. The static helpers
 * set one field each. Each injection calls Provider.get, so whether fragments share an instance
 * depends on how the providers are scoped.
 */
package vn.wellaren.sdk.core.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.wellaren.sdk.WellarenSDKSingleton;
import vn.wellaren.sdk.core.network.service.ApiService;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<WellarenSDKSingleton> mSingletonProvider;

  public BaseFragment_MembersInjector(
      Provider<ApiService> mApiServiceProvider, Provider<WellarenSDKSingleton> mSingletonProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
    this.mSingletonProvider = mSingletonProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ApiService> mApiServiceProvider, Provider<WellarenSDKSingleton> mSingletonProvider) {
    return new BaseFragment_MembersInjector(mApiServiceProvider, mSingletonProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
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
      BaseFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMSingleton(
      BaseFragment instance, Provider<WellarenSDKSingleton> mSingletonProvider) {
    instance.mSingleton = mSingletonProvider.get();
  }
}
