/*
 * Qualifier marking a binding as the app context. Its source retention keeps it only during
 * compilation, where annotation processing reads it.
 */
package vn.wellaren.sdk.core.network.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.SOURCE)
public @interface AppContext {
}
