/*
 * Robolectric tests of the host app around the SDK: start-up, the PaymentMethod module's show
 * call, and the routing of activity results. Every test has its own MainActivity from the field
 * initializer. reactContext() reaches the module, and the events it emitted, through the
 * application's React host. Payment results come back under request code 9999 and reach JavaScript
 * as CallbackData events holding true or false.
 */
package com.welnoRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.wellaren.sdk.TestSupport;
import vn.wellaren.sdk.WellarenSDK;
import vn.wellaren.sdk.activity.WellarenSDKActivity;
import vn.wellaren.sdk.model.PartnerOrderInfoModel;

@RunWith(RobolectricTestRunner.class)
public class HostAppTest {

    /**
     * JUnit creates a new instance for each test, so each test starts with a fresh, fully set-up
     * activity.
     */
    private final MainActivity mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private ReactContext reactContext() {
        return ((MainApplication) mActivity.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    @Test
    public void startLoadsSoLoaderAndRegistersThePaymentModule() {
        assertTrue(mActivity.getApplication() instanceof MainApplication);
        assertTrue(SoLoader.isInitialized());
        // PaymentMethod comes from the last package of the list, so every package was asked in turn.
        assertTrue(reactContext().getNativeModule("PaymentMethod") instanceof ToastModule);
    }

    @Test
    public void javaScriptShowStartsTheSdkInLiveModeForTheMerchant() throws Exception {
        PartnerOrderInfoModel order = TestSupport.order("m001-secret-key", 100000);
        NativeModule module = reactContext().getNativeModule("PaymentMethod");
        Method show = module.getClass().getMethod("show", String.class, String.class, String.class, String.class);
        // Only methods marked @ReactMethod can be called from JavaScript, so the annotation is
        // part of what is checked.
        assertTrue(show.isAnnotationPresent(ReactMethod.class));
        // a payment that cannot start answers false at once
        show.invoke(module, order.getOrderInfo(), order.getCheckSum(), "", "m001-secret-key");
        // The empty merchant ID is the only difference from the call below, and it yields exactly
        // one event.
        assertEquals(1, reactContext().getEmittedEvents().size());
        assertEquals(Arrays.asList("CallbackData", false), Arrays.asList(reactContext().getEmittedEvents().get(0)));
        show.invoke(module, order.getOrderInfo(), order.getCheckSum(), "M001", "m001-secret-key");

        // The valid call starts the SDK screen for result under request code 9999. It leaves the
        // SDK singleton in live mode for this merchant and order.
        ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(WellarenSDKActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(9999, started.requestCode);
        assertEquals(WellarenSDK.MODE_LIVE, WellarenSDK.getInstance().getMode());
        assertEquals("M001", WellarenSDK.getInstance().getSDKAuthorize().getMerchantID());
        assertEquals(order.getOrderInfo(), WellarenSDK.getInstance().getPartnerOrderInfo().getOrderInfo());
    }

    @Test
    public void sdkResultsReachJavaScriptAndFacebookCallbacksTheirs() {
        // Collects the result codes that reach the callback registered for request 4242.
        List<Integer> facebook = new ArrayList<>();
        ((CallbackManagerImpl) MainApplication.getCallbackManager())
                .registerCallback(4242, (resultCode, data) -> facebook.add(resultCode));

        // Only group 0 with code 0 is expected to give true. Code 10500, groups -1 and 1, and a
        // cancel with no data all give false.
        mActivity.onActivityResult(9999, Activity.RESULT_OK, result(0, 0));
        mActivity.onActivityResult(9999, Activity.RESULT_OK, result(0, 10500));
        mActivity.onActivityResult(9999, Activity.RESULT_OK, result(-1, 0));
        // Request 4242 goes to the callback manager and emits no event, so the six results make
        // five events.
        mActivity.onActivityResult(4242, Activity.RESULT_OK, result(0, 0));
        mActivity.onActivityResult(9999, Activity.RESULT_OK, result(1, 0));
        mActivity.onActivityResult(9999, Activity.RESULT_CANCELED, null);

        List<String> events = new ArrayList<>();
        // Each event becomes name=value, so the whole sequence, order included, is compared in one
        // assertion.
        for (Object[] event : reactContext().getEmittedEvents()) events.add(event[0] + "=" + event[1]);
        assertEquals(Arrays.asList("CallbackData=true", "CallbackData=false", "CallbackData=false",
                "CallbackData=false", "CallbackData=false"), events);
        assertEquals(Arrays.asList(Activity.RESULT_OK), facebook);
    }

    /**
     * Builds the extras the SDK screen returns: GroupType, Code and a fixed Message.
     */
    private static Intent result(int groupType, int code) {
        return new Intent().putExtra("GroupType", groupType).putExtra("Code", code).putExtra("Message", "m");
    }

    @Test
    public void activityResultManagerDispatchesOnlyToTheHandlerOfTheRequestCode() {
        List<Integer> handled = new ArrayList<>();
        ActivityResultManager manager = mActivity.getActivityResultManager();
        manager.put(7, (requestCode, resultCode, data) -> handled.add(requestCode));
        // A request code with no handler, 8 here, is dropped without an exception.
        manager.dispatch(7, Activity.RESULT_OK, null);
        manager.dispatch(8, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(7), handled);
    }
}
