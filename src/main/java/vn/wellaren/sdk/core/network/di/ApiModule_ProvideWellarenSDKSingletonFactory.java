/*
 * Dagger factory for WellarenSDKSingleton. Each get asks ApiModule for a new instance, and
 * DoubleCheck in the component keeps it to one.
 */
package vn.wellaren.sdk.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vn.wellaren.sdk.WellarenSDKSingleton;

public final class ApiModule_ProvideWellarenSDKSingletonFactory implements Factory<WellarenSDKSingleton> {
  private final ApiModule module;

  public ApiModule_ProvideWellarenSDKSingletonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public WellarenSDKSingleton get() {
    // A null return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWellarenSDKSingleton(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WellarenSDKSingleton> create(ApiModule module) {
    return new ApiModule_ProvideWellarenSDKSingletonFactory(module);
  }
}
