/*
 * Dagger factory for the security interceptor. It calls
 * ApiModule.provideSecurityOfficerInterceptor on each get, and the component's DoubleCheck wrapper
 * makes that happen once.
 */
package vn.wellaren.sdk.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vn.wellaren.sdk.core.security.SecurityOfficerInterceptor;

public final class ApiModule_ProvideSecurityOfficerInterceptorFactory
        implements Factory<SecurityOfficerInterceptor> {
    private final ApiModule module;

    public ApiModule_ProvideSecurityOfficerInterceptorFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public SecurityOfficerInterceptor get() {
        // A null interceptor from the module throws NullPointerException rather than reaching the
        // client.
        return Preconditions.checkNotNull(
                module.provideSecurityOfficerInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used by the component; it is equivalent to the constructor.
     */
    public static Factory<SecurityOfficerInterceptor> create(ApiModule module) {
        return new ApiModule_ProvideSecurityOfficerInterceptorFactory(module);
    }
}
