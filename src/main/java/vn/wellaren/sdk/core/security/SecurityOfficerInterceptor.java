/*
 * OkHttp interceptor that forwards each request unchanged to the rest of the chain and returns its
 * response as is.
 */
package vn.wellaren.sdk.core.security;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sits in the OkHttp chain of every API call; requests go through unchanged.
 */
public class SecurityOfficerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
