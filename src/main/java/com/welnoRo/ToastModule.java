/*
 * Exposes a native module named "PaymentMethod" to JavaScript that starts a WellarenSDK payment
 * and reports its outcome as a boolean "CallbackData" device event. show builds the authorisation
 * and order models from its four string arguments and launches the SDK screen with request code
 * ACTIVITY_RESULT_WELLAREN_SDK. handleActivityResult then turns the returned result into true or
 * false and passes it to callBackJSEvent. Only one outcome, a success group without the
 * pay-at-store code, yields true.
 */
package com.welnoRo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import vn.wellaren.sdk.WellarenSDK;
import vn.wellaren.sdk.core.constant.ERROR_COMMON_ENUM;
import vn.wellaren.sdk.model.PartnerOrderInfoModel;
import vn.wellaren.sdk.model.SDKAuthorizeModel;

public class ToastModule extends ReactContextBaseJavaModule implements ActivityResultHandler {

    private static final String DURATION_SHORT_KEY = "SHORT";
    private static final String DURATION_LONG_KEY = "LONG";
    /**
     * Passed to WellarenSDK.mode on every show call, so payments run with MODE_LIVE (1) rather
     * than the SDK's MODE_TEST default.
     */
    public final static int Mode = WellarenSDK.MODE_LIVE;

    private Promise mPickerPromise;


    public ToastModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PaymentMethod";
    }


    @ReactMethod
    public void show( String orderInfo, String checkSum, String merchantID, String secretKey) {
        Log.d("action native", "show");
        final SDKAuthorizeModel sdkAuthorizeModel = new SDKAuthorizeModel()
                .merchantID(merchantID)
                .secretKey(secretKey);

        final PartnerOrderInfoModel partnerOrderInfoModel = new PartnerOrderInfoModel()
                .orderInfo(orderInfo)
                .checkSum(checkSum);


        try {
            // pay throws a RuntimeException when the current activity is null or when merchantID,
            // secretKey or the order is missing. The catch below turns that exception into a false
            // event.
            WellarenSDK.with(getCurrentActivity())
                    .mode(Mode)
                    .requestCode(WellarenSDK.ACTIVITY_RESULT_WELLAREN_SDK)
                    .sdkAuthorize(sdkAuthorizeModel)
                    .partnerOrderInfo(partnerOrderInfoModel)
                    .pay();
        } catch (Exception e) {
            // The payment did not start, so JavaScript hears false now; without an activity,
            // callBackJSEvent could not reach it.
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("CallbackData", false);
        }
    }
    /**
     * Results with other request codes are ignored. Under the SDK's code, a cancelled result or
     * any other non-OK result also sends false.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == WellarenSDK.ACTIVITY_RESULT_WELLAREN_SDK) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing GroupType extra defaults to -1, which equals GROUP_TYPE_FAIL and so
                // sends false. A group value not listed in the switch sends nothing at all.
                int code = data.getIntExtra("Code", -1);
                int groupType = data.getIntExtra("GroupType", -1);
                String message = data.getStringExtra("Message");
                switch (groupType) {
                    case WellarenSDK.GROUP_TYPE_SUCCESS: {

                        // Even inside the success group, the pay-at-store code is reported to
                        // JavaScript as false; every other success code reports true.
                        if (code == ERROR_COMMON_ENUM.SDK_PAYMENT_PAYATSTORE_SUCCESS.getValue()) {
                            callBackJSEvent(false);
                        } else {
                            callBackJSEvent(true);
                        }
                        break;
                    }
                    case WellarenSDK.GROUP_TYPE_UNKNOW:
                        callBackJSEvent(false);
                        break;
                    case WellarenSDK.GROUP_TYPE_FAIL:
                        callBackJSEvent(false);
                        break;
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callBackJSEvent(false);
            } else {
                callBackJSEvent(false);
            }
        }

    }

    /**
     * Reaches the React context through the current activity's MainApplication. It returns
     * silently, sending nothing, when there is no activity or no context has been created yet.
     */
    public void callBackJSEvent(boolean result) {
        Activity activity = getCurrentActivity();
        if (activity == null) return;
        ReactInstanceManager reactInstanceManager = ((MainApplication) activity.getApplication()).getReactNativeHost()
                .getReactInstanceManager();
        ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
        if (reactContext == null) {
            return;
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("CallbackData", result);
    }
}
