/*
 * Checks the WellarenSDK entry point from a partner's side. pay() must start the SDK activity for
 * a result and pass the request code along. Every missing input must be rejected with its own
 * message before anything is started. When the gateway cannot be reached, the SDK activity must
 * fall back to an error view with a working retry button.
 */
package vn.wellaren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.net.ServerSocket;

import vn.wellaren.sdk.activity.WellarenSDKActivity;
import vn.wellaren.sdk.model.PartnerOrderInfoModel;
import vn.wellaren.sdk.model.SDKAuthorizeModel;

@RunWith(RobolectricTestRunner.class)
public class WellarenSDKTest {

    /**
     * JUnit makes a fresh instance for each test method, so each test gets its own partner
     * activity and its own record of started activities.
     */
    private final Activity mPartner = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void payStartsTheSdkActivityForResultWithTheRequestCode() {
        WellarenSDK.with(mPartner).requestCode(1234)
                .sdkAuthorize(new SDKAuthorizeModel("M001", "secret"))
                .partnerOrderInfo(new PartnerOrderInfoModel().orderInfo("{}").checkSum("x"))
                .pay();
        ShadowActivity.IntentForResult started = shadowOf(mPartner).getNextStartedActivityForResult();
        assertEquals(WellarenSDKActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1234, started.requestCode);
        // The request code also travels as the "mRequestCode" extra, so the SDK activity can read
        // it back.
        assertEquals(1234, started.intent.getIntExtra("mRequestCode", 0));
    }

    @Test
    public void payRejectsEachMissingInputWithItsMessage() {
        SDKAuthorizeModel ok = new SDKAuthorizeModel("M001", "secret");
        // An empty order model is not null, so only the authorize cases and the explicit null
        // order trip the checks.
        PartnerOrderInfoModel order = new PartnerOrderInfoModel();
        assertPayFails(null, order, "WellarenSDK: SDKAuthorize does not allow null");
        // Null and empty merchant IDs share one message.
        assertPayFails(new SDKAuthorizeModel(null, "secret"), order, "WellarenSDK: MerchantID does not allow null or empty");
        assertPayFails(new SDKAuthorizeModel("", "secret"), order, "WellarenSDK: MerchantID does not allow null or empty");
        assertPayFails(new SDKAuthorizeModel("M001", ""), order, "WellarenSDK: SecretKey does not allow null or empty");
        assertPayFails(ok, null, "WellarenSDK: OrderInfo does not allow null");
        try {
            // A null activity is only reported when pay() runs, after the whole chain has been
            // built.
            WellarenSDK.with(null).sdkAuthorize(ok).partnerOrderInfo(order).pay();
            fail();
        } catch (RuntimeException e) {
            assertEquals("WellarenSDK: Have to provide activity on 'with' field", e.getMessage());
        }
    }

    /**
     * Checks both the thrown message and that no activity was started, so a call that throws only
     * after starting the activity would still fail the test.
     */
    private void assertPayFails(SDKAuthorizeModel authorize, PartnerOrderInfoModel order, String message) {
        try {
            WellarenSDK.with(mPartner).sdkAuthorize(authorize).partnerOrderInfo(order).pay();
            // fail throws an AssertionError, which the RuntimeException catch below does not
            // catch, so a pay() that does not throw ends the test.
            fail(message);
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
        assertEquals(null, shadowOf(mPartner).getNextStartedActivityForResult());
    }

    @Test
    public void anUnreachableGatewayShowsTheErrorViewWithRetry() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port from the system; closing the socket right away leaves
        // nothing listening there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The SDK reads this property as its gateway base URL, so every call goes to the closed
        // port.
        System.setProperty("wellaren.baseUrl", "http://127.0.0.1:" + closedPort);
        WellarenSDKActivity sdk = TestSupport.pay(mPartner, "M001", "m001-secret-key",
                TestSupport.order("m001-secret-key", 100000)).get();
        MultiStateView states = sdk.findViewById(R.id.multiStateView);
        // The gateway call fails on a background thread, so the error state appears only after the
        // looper has been run.
        TestSupport.waitFor(() -> states.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        View error = states.getView(MultiStateView.VIEW_STATE_ERROR);
        assertEquals(sdk.getString(R.string.message_error_common),
                ((TextView) error.findViewById(R.id.lblDescription)).getText().toString());
        TextView retry = error.findViewById(R.id.btnPositive);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(sdk.getString(R.string.retry), retry.getText().toString());
        // performClick returns true only when a click listener is attached.
        assertTrue(retry.performClick());
        // The state is read right after the click without running the looper, so retry must switch
        // to loading synchronously.
        assertEquals(MultiStateView.VIEW_STATE_LOADING, states.getViewState());
    }
}
