package vn.wellaren.sdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
