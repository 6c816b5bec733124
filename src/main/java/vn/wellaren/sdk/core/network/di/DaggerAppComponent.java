/*
 * Builds the AppComponent through its Builder, since the constructor is private. appModule must be
 * set, and be non-null, before build(); otherwise build() throws IllegalStateException naming
 * AppModule.
 */
package vn.wellaren.sdk.core.network.di;

import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private DaggerAppComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
