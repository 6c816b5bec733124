/*
 * Singleton-scoped Dagger component built from AppModule alone. It declares no provision or
 * injection methods.
 */
package vn.wellaren.sdk.core.network.di;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
}
