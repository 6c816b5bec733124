/*
 * Dagger component that fills the injected fields of BaseFragment and BaseActivity from ApiModule
 * bindings, holding singleton-scoped objects for its own lifetime.
 */
package vn.wellaren.sdk.core.network.di;

import dagger.Component;

import javax.inject.Singleton;

import vn.wellaren.sdk.core.base.BaseActivity;
import vn.wellaren.sdk.core.base.BaseFragment;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class})
public interface ApiComponent {

    void inject(BaseFragment fragment);

    void inject(BaseActivity activity);

}
