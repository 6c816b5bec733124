/*
 * Builder that collects a payment's mode, request code, merchant authorisation and order details,
 * then starts WellarenSDKActivity for a result. with(activity) must be called first because it
 * replaces the static instance. The setters that follow it, and later getInstance readers such as
 * WellarenSDKSingleton, therefore see only the most recent payment. pay checks its inputs in order
 * and throws a RuntimeException on the first missing one before it starts anything.
 */
package vn.wellaren.sdk;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import vn.wellaren.sdk.activity.WellarenSDKActivity;
import vn.wellaren.sdk.model.PartnerOrderInfoModel;
import vn.wellaren.sdk.model.SDKAuthorizeModel;

@SuppressWarnings("unused")
public class WellarenSDK implements Serializable {

    public final static int MODE_TEST = 0;
    public final static int MODE_LIVE = 1;


    public final static int GROUP_TYPE_SUCCESS = 0;
    public final static int GROUP_TYPE_UNKNOW = 1;
    public final static int GROUP_TYPE_FAIL = -1;

    /**
     * Default request code. ToastModule passes it explicitly and matches results against it, so
     * changing it changes which results are handled.
     */
    public final static int ACTIVITY_RESULT_WELLAREN_SDK = 9999;

    /**
     * Null until the first with call; getInstance never creates one.
     */
    private static WellarenSDK instance;

    private int mRequestCode = ACTIVITY_RESULT_WELLAREN_SDK;
    private SDKAuthorizeModel mSDKAuthorize;
    private PartnerOrderInfoModel mPartnerOrderInfo;
    /**
     * Applies unless mode is called; ToastModule always sets MODE_LIVE.
     */
    private int mMode = MODE_TEST;

    /**
     * Held weakly, so if the activity has been garbage-collected, pay finds null and throws.
     */
    private WeakReference<Activity> mActivity;

    private WellarenSDK() {
    }

    private WellarenSDK(Activity activity) {
        mActivity = new WeakReference<Activity>(activity);
    }

    public static WellarenSDK getInstance() {
        return instance;
    }

    public static WellarenSDK with(Activity activity) {
        instance = new WellarenSDK(activity);
        return instance;
    }

    /**
     * @param requestCode set for activity result on PartnerApp. Default is ACTIVITY_RESULT_WELLAREN_SDK
     */
    public WellarenSDK requestCode(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    /**
     * @param sdkAuthorize which have merchantID and secretKey
     */
    public WellarenSDK sdkAuthorize(SDKAuthorizeModel sdkAuthorize) {
        this.mSDKAuthorize = sdkAuthorize;
        return this;
    }

    /**
     * @param partnerOrderInfo which include orderInfo and checkSum
     */
    public WellarenSDK partnerOrderInfo(PartnerOrderInfoModel partnerOrderInfo) {
        this.mPartnerOrderInfo = partnerOrderInfo;
        return this;
    }

    /**
     * Mode = 0 when allow using sandbox to test payment method of WellarenSDK. otherwise, Mode = 1
     * Default is MODE_TEST
     */
    public WellarenSDK mode(int mode) {
        this.mMode = mode;
        return this;
    }

    public SDKAuthorizeModel getSDKAuthorize() {
        return mSDKAuthorize;
    }

    public PartnerOrderInfoModel getPartnerOrderInfo() {
        return mPartnerOrderInfo;
    }

    public int getMode() {
        return mMode;
    }

    public void pay() {
        Activity activity = mActivity.get();
        if (activity == null) throw new RuntimeException("WellarenSDK: Have to provide activity on 'with' field");
        if (mSDKAuthorize == null) throw new RuntimeException("WellarenSDK: SDKAuthorize does not allow null");
        if (mSDKAuthorize.getMerchantID() == null || mSDKAuthorize.getMerchantID().isEmpty())
            throw new RuntimeException("WellarenSDK: MerchantID does not allow null or empty");
        if (mSDKAuthorize.getSecretKey() == null || mSDKAuthorize.getSecretKey().isEmpty())
            throw new RuntimeException("WellarenSDK: SecretKey does not allow null or empty");
        if (mPartnerOrderInfo == null)
            throw new RuntimeException("WellarenSDK: OrderInfo does not allow null");

        Intent intent = new Intent(activity, WellarenSDKActivity.class);
        // The request code travels twice: as the code for startActivityForResult and as an
        // "mRequestCode" extra read by the started activity.
        intent.putExtra("mRequestCode", mRequestCode);
        activity.startActivityForResult(intent,mRequestCode);
    }

}
