/*
 * Shows the payment methods the server allows for the partner's order and acts on the one the user
 * picks. The first content load creates a pre-order from the partner order info, stores the
 * response in mSingleton, then fetches the supported-method bit masks and turns them into list
 * rows through getItems. A tap either moves on to the next screen, opens the payment URL outside
 * the app, shows a dialog, or ends the activity with a result. onCreateViewContent skips the steps
 * whose results already exist, and the error view's retry button starts again from the pre-order.
 */
package vn.wellaren.sdk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import vn.wellaren.sdk.R;
import vn.wellaren.sdk.adapter.PaymentMethodAdapter;
import vn.wellaren.sdk.core.base.BaseMultiViewStateFragment;
import vn.wellaren.sdk.core.constant.Constants;
import vn.wellaren.sdk.core.constant.ERROR_COMMON_ENUM;
import vn.wellaren.sdk.core.constant.ERROR_CREATE_PRE_ORDER_ENUM;
import vn.wellaren.sdk.core.network.exception.BaseApiException;
import vn.wellaren.sdk.core.transformer.BackgroundTaskTransformer;
import vn.wellaren.sdk.core.widget.ClickListener;
import vn.wellaren.sdk.model.CreatePreOrderReq;
import vn.wellaren.sdk.model.PaymentMethodModel;
import vn.wellaren.sdk.model.PaymentResponseModel;

/**
 * Payment method list display fragment
 */

public class PaymentMethodFragment extends BaseMultiViewStateFragment {

    /**
     * Sent as FragmentId + 1 to mListener to ask for the screen that follows this one.
     */
    public static final int FragmentId = 1;

    RecyclerView rcvPaymentMethod;
    MultiStateView mMultiStateView;

    private PaymentMethodAdapter mPaymentMethodAdapter;

    /**
     * Set by newInstance and cleared in onDestroy only when it still points at the instance being
     * destroyed.
     */
    private static PaymentMethodFragment fragment;
    /**
     * Set only after createPreOrder succeeds, so a later content load skips straight to the
     * supported methods.
     */
    private boolean isCreatePreOrder = false;

    /**
     * Static, so every instance uses the code from the latest newInstance call for the external
     * payment activity.
     */
    private static int _mRequestCode;

    /**
     * Generate the PaymentMethodFragment object
     * @return PaymentMethodFragment
     */
    public static PaymentMethodFragment newInstance(int requestCode) {
        fragment = new PaymentMethodFragment();
        // This overwrites the request code of any instance made earlier.
        _mRequestCode = requestCode;
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static field lets go of a closed screen, so its views and activity can be freed.
        if (fragment == this) fragment = null;
    }

    public PaymentMethodFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty; loadSupportedMethod fills it once the supported methods arrive.
        mPaymentMethodAdapter = new PaymentMethodAdapter(mContext, new ArrayList<>());
        mPaymentMethodAdapter.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v, RecyclerView.Adapter adapter, int position) {
                PaymentMethodModel method = mPaymentMethodAdapter.getItem(position);
                // The chosen type is stored before branching, so the next screen or the external
                // flow can read it from mSingleton.
                mSingleton.setPaymentType(method.getType());
                // Each case tests its method's bit (as getItems maps it) in getMethodSupport and in
                // getMethodSupportType. If both tests pass, the method is handled in the app.
                // Otherwise the payment URL opens outside the app with a "method" query parameter.
                switch (method.getType()) {
                    case Constants.CARD_TYPE_INTERIOR:
                        if ((mSingleton.getSupportedMethod().getMethodSupport() & Constants.PAYMENT_METHOD_SETTINGS_INTERIOR) != 0 &&
                                (mSingleton.getSupportedMethod().getMethodSupportType() & Constants.PAYMENT_METHOD_SETTINGS_INTERIOR) != 0) {
                            // Both bits set: the listener is asked for screen FragmentId + 1 (2),
                            // with no data.
                            mListener.onFragmentInteraction(PaymentMethodFragment.FragmentId + 1, null); }
                        else {
                            String url = mSingleton.getCreatePreOrderResponse().getPaymentURL();
                            // appendQueryParameter keeps the URL's existing query and adds
                            // method=bank-payment.
                            Uri uri = Uri.parse(url).buildUpon().appendQueryParameter("method", "bank-payment").build();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
                            startActivityForResult(intent, _mRequestCode); }
                        return;
                    case Constants.CARD_TYPE_VISA:
                        if ((mSingleton.getSupportedMethod().getMethodSupport() & Constants.PAYMENT_METHOD_SETTINGS_INTERNATIONAL) != 0 &&
                                (mSingleton.getSupportedMethod().getMethodSupportType() & Constants.PAYMENT_METHOD_SETTINGS_INTERNATIONAL) != 0) {
                            mListener.onFragmentInteraction(PaymentMethodFragment.FragmentId + 1, null); }
                        else {
                            String url = mSingleton.getCreatePreOrderResponse().getPaymentURL();
                            Uri uri = Uri.parse(url).buildUpon().appendQueryParameter("method", "cc-payment").build();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
                            startActivityForResult(intent, _mRequestCode); }
                        return;
                    case Constants.CARD_TYPE_ACCOUNT_WELLAREN:
                        if ((mSingleton.getSupportedMethod().getMethodSupport() & Constants.PAYMENT_METHOD_SETTINGS_EWALLET) != 0 &&
                                (mSingleton.getSupportedMethod().getMethodSupportType() & Constants.PAYMENT_METHOD_SETTINGS_EWALLET) != 0) {
                            // When both e-wallet bits are set, only a message dialog is shown and
                            // nothing else happens.
                            showMessageDialog(R.string.message_error_not_support); }
                        else {
                            String url = mSingleton.getCreatePreOrderResponse().getPaymentURL();
                            Uri uri = Uri.parse(url).buildUpon().appendQueryParameter("method", "wellaren-account").build();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
                            startActivityForResult(intent, _mRequestCode); }
                        return;
                    case Constants.CARD_TYPE_AT_STORE:
                        if ((mSingleton.getSupportedMethod().getMethodSupport() & Constants.PAYMENT_METHOD_SETTINGS_PAY_AT_STORE) != 0 &&
                                (mSingleton.getSupportedMethod().getMethodSupportType() & Constants.PAYMENT_METHOD_SETTINGS_PAY_AT_STORE) != 0) {
                            Intent responseIntent = new Intent();
                            // The payment code from the stored pre-order response decides success.
                            // Without it, the result carries FAIL in both Code and GroupType.
                            if(mSingleton.getCreatePreOrderResponse()!= null && mSingleton.getCreatePreOrderResponse().getPaymentCode()!= null){
                                responseIntent.putExtra("Code", ERROR_COMMON_ENUM.SDK_PAYMENT_PAYATSTORE_SUCCESS.getValue());
                                responseIntent.putExtra("Message", getString(R.string.message_success_payatstore));
                                responseIntent.putExtra("GroupType", ERROR_COMMON_ENUM.SUCCESS.getValue());
                                PaymentResponseModel paymentResponseModel = new PaymentResponseModel();
                                paymentResponseModel.setPaymentCode(mSingleton.getCreatePreOrderResponse().getPaymentCode());
                                responseIntent.putExtra("Data",paymentResponseModel);
                            }else{
                                responseIntent.putExtra("Code", ERROR_COMMON_ENUM.FAIL.getValue());
                                responseIntent.putExtra("Message", getString(R.string.message_error_common));
                                responseIntent.putExtra("GroupType", ERROR_COMMON_ENUM.FAIL.getValue());
                            }
                            // RESULT_OK is returned in both the success and the fail case. The
                            // caller tells them apart by the Code and GroupType extras.
                            getActivity().setResult(Activity.RESULT_OK, responseIntent);
                            getActivity().finish();
                        }
                        else {
                            String url = mSingleton.getCreatePreOrderResponse().getPaymentURL();
                            Uri uri = Uri.parse(url).buildUpon().appendQueryParameter("method", "pay-at-store").build();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
                            startActivityForResult(intent, _mRequestCode); }
                        return;
                    default: }
            }

            @Override
            public void onLongClick(View view, RecyclerView.Adapter adapter, int position) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout goes into mRootView before the base call, and the view fields used
        // on the next lines are read only after it returns.
        mRootView = inflater.inflate(R.layout.fragment_payment_method, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.app_name);
        rcvPaymentMethod.setLayoutManager(new LinearLayoutManager(mContext));
        rcvPaymentMethod.setAdapter(mPaymentMethodAdapter);
        // The retry button sits in the error view and reruns the whole flow from the pre-order,
        // even if only the method load failed.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btnPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrderInfo();
            }
        });
        return mRootView;
    }

    @Override
    public void onCreateViewContent() {
        // Three cases: there is no pre-order yet, so one is created; the pre-order exists but the
        // methods are not cached in mSingleton, so they are loaded; both exist, so the list is
        // shown at once.
        if (!isCreatePreOrder) {
            createOrderInfo();
        }
        else {
            if (mSingleton.getSupportedMethod() == null) {
                loadSupportedMethod();
            }
            else { mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT); }
        }
    }

    /**
     * Create an order to exchange information with the payment server
     */
    public void createOrderInfo() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The checksum and order info come as they are from the partner order info held in
        // mSingleton.
        CreatePreOrderReq createPreOrderReq = new CreatePreOrderReq()
                .checkSum(mSingleton.getPartnetOrderInfo().getCheckSum())
                .orderInfo(mSingleton.getPartnetOrderInfo().getOrderInfo());
        mSubscriptions.add(mApiService.createPreOrder(createPreOrderReq)
                .compose(new BackgroundTaskTransformer<>())
                .subscribe(res -> {
                    // The response must be stored before the methods load, because the click
                    // handler later reads its payment URL and payment code.
                    mSingleton.setCreatePreOrderResponse(res);
                    isCreatePreOrder = true;
                    loadSupportedMethod(); }, throwable -> {
                    String message = getString(R.string.message_error_common);
                    // Code stays 0 for any failure that is not a BaseApiException, and then only
                    // the common message is shown.
                    int code = 0;
                    if (throwable instanceof BaseApiException) {

                        BaseApiException exception = (BaseApiException) throwable;
                        code = exception.getCode();
                        // A non-empty text mapped from the server code replaces the common
                        // message. A null or empty lookup keeps the common one.
                        String errorResponse = ERROR_CREATE_PRE_ORDER_ENUM.getMessageFromXml(mContext, code);
                        if (errorResponse != null && !errorResponse.isEmpty()) {
                            message = errorResponse; }
                    }

                    // With a nonzero code such as 42, the error title is the error string, a space
                    // and 42, and the message is passed next to it.
                    if (code == 0) { onCreateViewError(message) ; }
                    else { onCreateViewError(getString(R.string.error) + " " + code, message); }
                }));
    }

    /**
     * Get the order payment method payment is supported
     */
    public void loadSupportedMethod() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mSubscriptions.add(mApiService.getSupportedMethod()
                .compose(new BackgroundTaskTransformer<>())
                .subscribe(model -> {
                    // The model is cached before the list is filled, so the click handler and
                    // later content loads see the same masks.
                    mSingleton.setSupportedMethod(model);
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    // The rows come from getMethodSupport only. The second mask,
                    // getMethodSupportType, is checked on each tap.
                    mPaymentMethodAdapter.setItems(getItems(model.getMethodSupport())); }, throwable -> {
                    String message = getString(R.string.message_error_common);
                    int code = 0;
                    if (throwable instanceof BaseApiException) {
                        BaseApiException exception = (BaseApiException) throwable;
                        code = exception.getCode(); }
                    // Unlike createOrderInfo, no server-specific text is looked up here; the
                    // common message is always used.
                    if (code == 0) { onCreateViewError(message) ; }
                    else { onCreateViewError(getString(R.string.error) + " " + code, message) ; }
                }));
    }

    /**
     * Initialize the payment method to be displayed
     */
    public List<PaymentMethodModel> getItems(int support) {
        List<PaymentMethodModel> list = new ArrayList<>();
        if ((support & Constants.PAYMENT_METHOD_SETTINGS_EWALLET) != 0)
        { list.add(new PaymentMethodModel(R.drawable.ic_payment_wallet, getString(R.string.payment_wallet), Constants.CARD_TYPE_ACCOUNT_WELLAREN)); }
        if ((support & Constants.PAYMENT_METHOD_SETTINGS_INTERNATIONAL) != 0)
        { list.add(new PaymentMethodModel(R.drawable.ic_payment_international, getString(R.string.payment_international), Constants.CARD_TYPE_VISA)); }
        if ((support & Constants.PAYMENT_METHOD_SETTINGS_INTERIOR) != 0)
        { list.add(new PaymentMethodModel(R.drawable.ic_payment_interior, getString(R.string.payment_interior), Constants.CARD_TYPE_INTERIOR)); }
        if ((support & Constants.PAYMENT_METHOD_SETTINGS_PAY_AT_STORE) != 0)
        { list.add(new PaymentMethodModel(R.drawable.ic_payment_store, getString(R.string.payment_payatstore), Constants.CARD_TYPE_AT_STORE)); }
        return list;
    }

}
