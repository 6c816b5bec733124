/*
 * Builds the OkHttpClient used for SDK requests, configured according to the SDK mode passed in.
 * The logging interceptor is always added first and the optional security interceptor second.
 * OkHttp runs application interceptors in the order they were added, so the logger records each
 * request before the security interceptor changes it, and records the response after. The method
 * is static and keeps no state. ApiModule calls it once per component, and the result is cached
 * there. Any failure while setting up the SSL context is rethrown unchecked, so the whole
 * dependency graph fails rather than getting a half-configured client.
 */
package vn.wellaren.sdk.core.network;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import vn.wellaren.sdk.BuildConfig;
import vn.wellaren.sdk.WellarenSDK;
import vn.wellaren.sdk.core.security.SecurityOfficerInterceptor;

public class UnsafeOkHttpClient {
    /**
     * Each call returns a new client with its own connection pool and dispatcher, so callers must
     * share the returned instance to reuse connections. The interceptor may be null.
     */
    public static OkHttpClient getUnsafeOkHttpClient(final int mode, SecurityOfficerInterceptor securityOfficerInterceptor) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies carry card data, so only a debug build logs them.
        loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Connect waits up to 30 seconds and each read up to 35 seconds. The write timeout keeps
        // OkHttp's default.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(35, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor);

        // A null interceptor is skipped, leaving logging as the only interceptor.
        if (securityOfficerInterceptor != null)
            builder.addInterceptor(securityOfficerInterceptor);

        try {
            // Create a trust manager that does not validate certificate chains
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[]{};
                        }
                    }
            };

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Mode 1 (production) keeps the default certificate and hostname checks;
            // the other modes talk to test servers and accept any certificate and host.
            switch (mode) {
                case WellarenSDK.MODE_LIVE:
                    break;
                default:
                    builder.sslSocketFactory(sslSocketFactory);
                    builder.hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return true;
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            // Checked exceptions from SSLContext.getInstance or init are wrapped in a
            // RuntimeException. The provider that called this method then throws when the client
            // is first requested.
            throw new RuntimeException(e);
        }

        // The client is built only after every setting is applied; later changes to the builder do
        // not reach the returned client.
        return builder.build();
    }
}
