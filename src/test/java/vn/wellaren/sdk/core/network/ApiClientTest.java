/*
 * Checks how the network layer builds requests and reads answers, without a network. Each test
 * builds the real ApiService from ApiModule on an OkHttpClient whose interceptor answers every
 * call itself. The interceptor records each URL and the last body and replies with mAnswer, so
 * tests can change the answer between calls and inspect what was sent. client() must set the mode
 * and credentials on WellarenSDK first, because the expected URLs and checksum key follow from
 * them.
 */
package vn.wellaren.sdk.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.*;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;
import rx.Observable;
import vn.wellaren.sdk.WellarenSDK;
import vn.wellaren.sdk.WellarenSDKSingleton;
import vn.wellaren.sdk.core.base.BaseResponse;
import vn.wellaren.sdk.core.network.di.ApiModule;
import vn.wellaren.sdk.core.network.exception.CommonApiException;
import vn.wellaren.sdk.core.network.service.ApiService;
import vn.wellaren.sdk.core.network.service.impl.ApiServiceImpl;
import vn.wellaren.sdk.model.*;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Holds every URL in call order, across all client() instances made in one test.
     */
    private final List<String> mUrls = new ArrayList<>();
    private String mBody;
    /**
     * Read at call time, so assigning it before a call changes that call's answer; "Code" 0 is the
     * success answer the other tests start from.
     */
    private String mAnswer = "{\"Code\":0}";

    private ApiService client(int mode) {
        WellarenSDK.with(Robolectric.buildActivity(Activity.class).setup().get()).mode(mode)
                .sdkAuthorize(new SDKAuthorizeModel("M001", "secret"));
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            Buffer body = new Buffer();
            // Every call shown sends a body; a request without one would make this line throw.
            request.body().writeTo(body);
            mUrls.add(request.url().toString());
            mBody = body.readUtf8();
            // The interceptor returns a built response without calling chain.proceed, so no
            // request ever leaves the process.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), mAnswer)).build();
        }).build();
        return new ApiModule().provideApiService(http, new Gson(), new WellarenSDKSingleton());
    }

    @Test
    public void requestsAreSignedWithTheMerchantKey() throws Exception {
        QueryFeeReq fee = new QueryFeeReq();
        fee.setCashAmount(150000.0);
        client(WellarenSDK.MODE_TEST).queryFee(fee).toBlocking().single();
        // The body is an envelope: an Authorize part with merchant ID, version and checksum, plus
        // RequestData holding the request as a JSON string.
        AuthorizeReq sent = new Gson().fromJson(mBody, AuthorizeReq.class);
        assertEquals("M001", sent.getAuthorize().getMerchantID());
        assertEquals(1, sent.getAuthorize().getVersion());
        Mac mac = Mac.getInstance("HmacSHA1");
        // The expected HMAC-SHA1 key joins the secret "secret" and the merchant ID "M001" around a
        // fixed middle part.
        mac.init(new SecretKeySpec("secret:P@y00:M001".getBytes("UTF-8"), "HmacSHA1"));
        String data = sent.getRequestData();
        // The checksum is the Base64 of HMAC-SHA1 over the UTF-8 bytes of the RequestData string
        // exactly as sent.
        String sum = Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes("UTF-8")));
        assertEquals(sum, sent.getAuthorize().getCheckSum());
        assertTrue(data, data.contains("\"CashAmount\":150000.0"));
        // a release build writes no request data (card data among it) to the device log
        assertTrue(ShadowLog.getLogsForTag("Request Data").isEmpty());
        // Every interceptor of the client built for test mode is cast to HttpLoggingInterceptor
        // and must log at level NONE.
        for (Interceptor interceptor : UnsafeOkHttpClient.getUnsafeOkHttpClient(WellarenSDK.MODE_TEST, null).interceptors()) {
            assertEquals(HttpLoggingInterceptor.Level.NONE, ((HttpLoggingInterceptor) interceptor).getLevel());
        }
    }

    @Test
    public void eachModeHasItsGatewayAndEachCallItsPath() {
        // Live mode runs first and test mode second, so the expected URL list starts with the live
        // host.
        client(WellarenSDK.MODE_LIVE).getSupportedMethod().toBlocking().single();
        ApiService test = client(WellarenSDK.MODE_TEST);
        for (Observable<?> call : Arrays.asList(test.createPreOrder(new CreatePreOrderReq()), test.getSupportedBank(),
                test.queryFee(new QueryFeeReq()), test.pay(new PayReq()), test.finishPayment(new FinishPaymentReq()))) {
            call.toBlocking().single();
        }
        // Port 1 is never contacted because the interceptor answers; only the recorded URL
        // matters.
        System.setProperty("wellaren.baseUrl", "http://127.0.0.1:1");
        try {
            client(WellarenSDK.MODE_LIVE).getSupportedBank().toBlocking().single();
        } finally {
            // Cleared in finally so that later tests see the default addresses even if the call
            // throws.
            System.clearProperty("wellaren.baseUrl");
        }
        // CreatePreOrder is the only path under v2, and the base-URL override keeps the
        // /sdkapi/v1/payment/ path while replacing scheme, host and port.
        String test0 = "https://203.0.113.10:4394/sdkapi/", v1 = test0 + "v1/payment/";
        assertEquals(Arrays.asList("https://app.paygate.example/sdkapi/v1/payment/GetSupportedMethod",
                test0 + "v2/payment/CreatePreOrder", v1 + "GetSupportedBank", v1 + "GetPaymentFee", v1 + "Payment",
                v1 + "Finish",
                "http://127.0.0.1:1/sdkapi/v1/payment/GetSupportedBank"), mUrls);
    }

    @Test
    public void answersAreUnwrappedOrPassedThrough() {
        ApiService api = client(WellarenSDK.MODE_TEST);
        mAnswer = "{\"Code\":0,\"Data\":{\"MethodSupport\":3}}";
        // With code 0, getSupportedMethod unwraps Data, so the caller sees MethodSupport 3
        // directly.
        assertEquals(3, api.getSupportedMethod().toBlocking().single().getMethodSupport());
        mAnswer = "{\"Code\":10400,\"Message\":\"bad\"}";
        // A nonzero code turns createPreOrder into an error carrying that code and the Message;
        // materialize turns the error into a value, so first() returns it instead of throwing.
        CommonApiException e = (CommonApiException) api.createPreOrder(new CreatePreOrderReq())
                .materialize().toBlocking().first().getThrowable();
        assertEquals(10400, e.getCode());
        assertEquals("bad", e.getMessage());
        mAnswer = "{\"Code\":10200,\"Data\":{\"GroupType\":-1}}";
        // pay and finishPayment pass the whole response through even for nonzero codes, leaving
        // 10200 and 10300 for the caller to read.
        BaseResponse<PayRes> paid = api.pay(new PayReq()).toBlocking().single();
        assertEquals(10200, paid.getCode());
        assertEquals(-1, paid.getData().getGroupType());
        mAnswer = "{\"Code\":10300,\"Data\":{\"CanRetry\":true}}";
        BaseResponse<FinishPaymentRes> finished = api.finishPayment(new FinishPaymentReq()).toBlocking().single();
        assertEquals(10300, finished.getCode());
        assertTrue(finished.getData().isCanRetry());
    }

    @Test
    public void checksumErrorFailsWithoutACall() {
        // getErrorChecksum fails at once with code 0 and makes no HTTP request, as the empty URL
        // list shows.
        Throwable e = ((ApiServiceImpl) client(WellarenSDK.MODE_TEST)).getErrorChecksum()
                .materialize().toBlocking().first().getThrowable();
        assertEquals("Checksum error", e.getMessage());
        assertEquals(0, ((CommonApiException) e).getCode());
        assertTrue(mUrls.isEmpty());
    }
}
