/*
 * Gives the SDK tests two shared steps: building a signed order and launching the SDK activity
 * through the public builder, as a partner app would, and polling until asynchronous work shows
 * up. pay() passes the intent that the builder started to Robolectric, so the returned controller
 * holds an activity that is already created, started and resumed. waitFor is then used to let that
 * activity's background calls post their results.
 */
package vn.wellaren.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import gateway.PaymentGateway;
import vn.wellaren.sdk.activity.WellarenSDKActivity;
import vn.wellaren.sdk.model.OrderInfoModel;
import vn.wellaren.sdk.model.PartnerOrderInfoModel;
import vn.wellaren.sdk.model.SDKAuthorizeModel;

/** Shared steps of the tests: a partner app's pay() call, and waiting for background calls. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the main looper (and its clock, for fragment animations) until the condition holds;
     * background calls finish on their own threads meanwhile.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The 20-second limit is wall-clock time, not looper time, so a call that never finishes
        // fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 20000;
        // Because this is a do-while, the looper is always idled at least once before the
        // condition is first read, so queued main-thread work runs even when the condition already
        // holds.
        do {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep gives worker threads time to post their results to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (!condition.getAsBoolean());
    }

    /** An order of the given amount, signed with the merchant's secret as the partner's server does. */
    public static PartnerOrderInfoModel order(String secret, long amount) {
        // The order number is built from the amount, so 100000 gives "ORD-100000".
        String json = new Gson().toJson(new OrderInfoModel().shopID(1).orderNo("ORD-" + amount)
                .description("Test order").cyberCash(amount));
        // The checksum is computed over the very JSON string stored as orderInfo, so serialising
        // the order again would change what is signed.
        return new PartnerOrderInfoModel().orderInfo(json).checkSum(PaymentGateway.sign(secret, json));
    }

    /** Calls pay() from a partner activity as a partner app does and starts the SDK's activity. */
    public static ActivityController<WellarenSDKActivity> pay(Activity partner, String merchant, String secret,
                                                              PartnerOrderInfoModel order) {
        WellarenSDK.with(partner).mode(WellarenSDK.MODE_TEST).requestCode(77)
                .sdkAuthorize(new SDKAuthorizeModel(merchant, secret)).partnerOrderInfo(order).pay();
        // Reuses the intent that pay() started, so the SDK activity gets exactly the extras a
        // partner call produces; if pay() started nothing, this line throws.
        Intent intent = shadowOf(partner).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(WellarenSDKActivity.class, intent).setup();
    }
}
