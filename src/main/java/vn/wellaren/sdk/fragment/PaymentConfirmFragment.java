/*
 * Shows the last step of a card payment. It reads the order, chosen fee, bank, card and customer
 * details from the shared mSingleton, shows them in masked form, and lets the user pay once the
 * confirm checkbox is ticked. Paying builds a PayReq, stores it in mSingleton and sends it. The
 * reply may end the flow, open an OTP dialog, open WebActivity for bank checks, or show an error.
 * The OTP dialog and the WebActivity result both lead to finishPayment, which needs the pay
 * response that onClickNext stored in mSingleton first. Results that end the flow go back to the
 * host activity through ReturnResultForApp.
 */
package vn.wellaren.sdk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kennyc.view.MultiStateView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import vn.wellaren.sdk.R;
import vn.wellaren.sdk.activity.WebActivity;
import vn.wellaren.sdk.core.base.BaseMultiViewStateFragment;
import vn.wellaren.sdk.core.base.BaseResponse;
import vn.wellaren.sdk.core.constant.Constants;
import vn.wellaren.sdk.core.constant.ERROR_COMMON_ENUM;
import vn.wellaren.sdk.core.constant.ERROR_FINISH_ENUM;
import vn.wellaren.sdk.core.constant.ERROR_OTP_ENUM;
import vn.wellaren.sdk.core.constant.ERROR_PAYMENT_ENUM;
import vn.wellaren.sdk.core.network.exception.BaseApiException;
import vn.wellaren.sdk.core.transformer.BackgroundTaskTransformer;
import vn.wellaren.sdk.core.utils.ConvertHelper;
import vn.wellaren.sdk.core.utils.MaskHelper;
import vn.wellaren.sdk.core.widget.ClearableEditText;
import vn.wellaren.sdk.model.BankModel;
import vn.wellaren.sdk.model.CardInfoModel;
import vn.wellaren.sdk.model.CustomerContactModel;
import vn.wellaren.sdk.model.FeeInfoModel;
import vn.wellaren.sdk.model.FinishPaymentReq;
import vn.wellaren.sdk.model.OnePayRequireInfoModel;
import vn.wellaren.sdk.model.PayReq;
import vn.wellaren.sdk.model.PayRes;
import vn.wellaren.sdk.model.PaymentResponseModel;

/**
 * Takes all of its input from mSingleton and writes the pay and finish requests and responses back
 * to it. Every value it reads must be filled in before this screen is created; none of those reads
 * is null-checked here.
 */
public class PaymentConfirmFragment extends BaseMultiViewStateFragment {
    public static final int FragmentId = 3;
    /**
     * Holds the instance most recently made by newInstance, until that instance is destroyed.
     */
    private static PaymentConfirmFragment fragment;
    @BindView(R.id.lblConfirm)
    TextView lblConfirm;
    @BindView(R.id.lblMoneyTotalTemporaryTitle)
    TextView lblMoneyTotalTemporaryTitle;
    @BindView(R.id.lblMoneyTotalTemporary)
    TextView lblMoneyTotalTemporary;
    @BindView(R.id.cbConfirm)
    CheckBox cbConfirm;
    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.rlFullName)
    RelativeLayout rlFullName;
    @BindView(R.id.tvFullNameLabel)
    TextView tvFullNameLabel;
    @BindView(R.id.tvFullName)
    TextView tvFullName;
    @BindView(R.id.rlCustomerAddress)
    RelativeLayout rlCustomerAddress;
    @BindView(R.id.tvCustomerAddress)
    TextView tvCustomerAddress;
    @BindView(R.id.tvCustomerPhone)
    TextView tvCustomerPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.llCard)
    LinearLayout llCard;
    @BindView(R.id.tvCardType)
    TextView tvCardType;
    @BindView(R.id.rlCardHolderName)
    RelativeLayout rlCardHolderName;
    @BindView(R.id.tvCardHolderName)
    TextView tvCardHolderName;
    @BindView(R.id.tvCardNo)
    TextView tvCardNo;
    @BindView(R.id.rlReleaseDate)
    RelativeLayout rlReleaseDate;
    @BindView(R.id.tvReleaseDate)
    TextView tvReleaseDate;
    @BindView(R.id.rlExpirationDate)
    RelativeLayout rlExpirationDate;
    @BindView(R.id.tvExpirationDate)
    TextView tvExpirationDate;
    @BindView(R.id.rlCVV)
    RelativeLayout rlCVV;
    @BindView(R.id.tvCVV)
    TextView tvCVV;

    @BindView(R.id.tvPayment)
    TextView tvPayment;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    @BindView(R.id.etOTP)
    ClearableEditText etOTP;

    @BindView(R.id.mAction)
    View mAction;
    @BindView(R.id.tvExpirationDateLabel)
    TextView tvExpirationDateLabel;
    @BindView(R.id.tvReleaseDateLabel)
    TextView tvReleaseDateLabel;

    /**
     * Each call makes a new fragment and replaces the one held in the static field.
     */
    public static PaymentConfirmFragment newInstance() {
        fragment = new PaymentConfirmFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static field lets go of a closed screen, so its views and activity can be freed.
        if (fragment == this) fragment = null;
    }

    /**
     * Bat dau ham onCreate method
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // mRootView is set before super.onCreateView is called. The bound views are used only
        // after that call returns.
        mRootView = inflater.inflate(R.layout.fragment_payment_confirm, parent, false);
        super.onCreateView(inflater, parent, savedInstanceState);

        setTitle(R.string.app_name);
        // Only the Visa and interior card types change the card section. Any other payment type
        // leaves every row at its layout default.
        int paymentType = mSingleton.getPaymentType();
        switch (paymentType){
            case Constants.CARD_TYPE_VISA:{
                llCard.setVisibility(View.VISIBLE);
                tvCardType.setText(getString(R.string.card_type_visa));
                tvCardNo.setText(MaskHelper.BankCardNumberMask(mSingleton.getCardNumber()));

                rlReleaseDate.setVisibility(View.GONE);
                rlExpirationDate.setVisibility(View.VISIBLE);
                tvExpirationDate.setText(mSingleton.getCardExpirationDate());

                rlCVV.setVisibility(View.VISIBLE);
                // A fixed mask is shown, so the CVV held in mSingleton never reaches the screen.
                tvCVV.setText("***");

                tvInfo.setText(getString(R.string.payment_title_visa_input_info));
                rlFullName.setVisibility(View.VISIBLE);
                tvFullName.setText(mSingleton.getCustomerName());
                tvCustomerPhone.setText(MaskHelper.PhoneNumberMask(mSingleton.getCustomerPhone()));
                tvEmail.setText(MaskHelper.EmailMask(mSingleton.getCustomerEmail()));
                break;
            }
            // The interior (ATM) card section shows no full-name row. Which date rows appear
            // depends on the chosen bank's settings bits.
            case Constants.CARD_TYPE_INTERIOR:{
                llCard.setVisibility(View.VISIBLE);
                tvCardType.setText(getString(R.string.card_type_atm));

                // The card-holder row is shown only for a non-empty name. If the name is null or
                // empty, the row keeps its layout visibility.
                if(mSingleton.getCardName()!=null && !mSingleton.getCardName().isEmpty()){
                    rlCardHolderName.setVisibility(View.VISIBLE);
                    tvCardHolderName.setText(mSingleton.getCardName());
                }

                tvCardNo.setText(MaskHelper.BankCardNumberMask(mSingleton.getCardNumber()));

                rlCVV.setVisibility(View.GONE);

                BankModel mBankChosen=mSingleton.getBankChosen();
                // bit 4: the bank asks for the card's release date
                if((mBankChosen.getCard().getBankSettings() & Constants.BANK_LIST_SETTING_RELEASE_DATE)>0){
                    rlReleaseDate.setVisibility(View.VISIBLE);
                    tvReleaseDate.setText(mSingleton.getCardIssuanceDate());
                }else{
                    rlReleaseDate.setVisibility(View.GONE);
                }

                // bit 8: the bank asks for the card's expiration date
                if((mBankChosen.getCard().getBankSettings() & Constants.BANK_LIST_SETTING_VALID_DATE)>0){
                    rlExpirationDate.setVisibility(View.VISIBLE);
                    tvExpirationDate.setText(mSingleton.getCardExpirationDate());
                }else{
                    rlExpirationDate.setVisibility(View.GONE);
                }
                tvCustomerPhone.setText(MaskHelper.PhoneNumberMask(mSingleton.getCustomerPhone()));
                tvEmail.setText(MaskHelper.EmailMask(mSingleton.getCustomerEmail()));
                break;
            }
        }

        // Total = order cash amount + chosen fee total. For example, 100000 + 2200 shows 102200.
        // onClickNext and finishPayment send this same sum as the cash amount, so all three must
        // change together.
        tvPayment.setText(ConvertHelper.ConvertIntToCurrency(mSingleton.getCreatePreOrderResponse().getCashAmount()));
        tvFee .setText(ConvertHelper.ConvertIntToCurrency(mSingleton.getBankFeeChosen().getFeeTotal()));
        tvTotal .setText(ConvertHelper.ConvertIntToCurrency(mSingleton.getCreatePreOrderResponse().getCashAmount() + mSingleton.getBankFeeChosen().getFeeTotal().longValue()));

        // Puts the same total in the summary bar and labels btnNext as the pay button.
        setMoneyTotalTemporaryStatus(mSingleton.getCreatePreOrderResponse().getCashAmount() + mSingleton.getBankFeeChosen().getFeeTotal().longValue());

        return mRootView;
    }

    /**
     * Xử lý xác thực otp giao dich
     *
     */
    private MaterialDialog.ButtonCallback mOTPButtonCallback = new MaterialDialog.ButtonCallback() {
        // Called when the OTP dialog is confirmed. It sends the typed code together with the
        // OnePay auth URL and payment type from the pay response stored by onClickNext.
        @Override
        public void onPositive(MaterialDialog dialog) {
            dialog.dismiss();
            // The input is looked up inside the dialog, so the dialog built by showInputDialog
            // must contain a view with id etInput.
            ClearableEditText etInput=(ClearableEditText)dialog.findViewById(R.id.etInput);
            String otp=etInput.getText().toString();

            // The OTP path sets no response code; only the WebActivity path below adds one.
            OnePayRequireInfoModel mOnePayRequireInfoModel=new OnePayRequireInfoModel();
            mOnePayRequireInfoModel.setAuthUrL(mSingleton.getPayResponse().getAuthUrL());
            mOnePayRequireInfoModel.setOnePayPaymentType(mSingleton.getPayResponse().getOnePayPaymentType());

            finishPayment(otp,mOnePayRequireInfoModel,null);
        }

        @Override
        public void onNegative(MaterialDialog dialog) {
            dialog.dismiss();
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the WebActivity request started after a web-verification code is handled; any other
        // request code is ignored.
        switch (requestCode) {
            case Constants.ACTIVITY_WEB:
                if (Activity.RESULT_OK == resultCode) {
                    // There are two success shapes. A vpc_TxnResponseCode extra leads to a
                    // OnePay-style finish. A response_code extra leads to a finish that carries
                    // only the xmlVerifyData string. An OK result with neither extra shows the
                    // generic error message.
                    if (data.hasExtra("vpc_TxnResponseCode")) {
                        // The extra is parsed as an int, so it has to be a plain decimal number
                        // string.
                        int responseCode=Integer.parseInt(data.getStringExtra("vpc_TxnResponseCode"));

                        OnePayRequireInfoModel mOnePayRequireInfoModel=new OnePayRequireInfoModel();
                        mOnePayRequireInfoModel.setOnePayPaymentType(mSingleton.getPayResponse().getOnePayPaymentType());
                        mOnePayRequireInfoModel.setResponseCode(responseCode);
                        mOnePayRequireInfoModel.setAuthUrL(mSingleton.getPayResponse().getAuthUrL());

                        finishPayment(null,mOnePayRequireInfoModel,null);
                    } else if(data.hasExtra("response_code")) {
                        String xmlVerifyData = data.getStringExtra("xmlVerifyData");

                        finishPayment(null,null,xmlVerifyData);
                    }else{
                        showMessageDialog(R.string.message_error_common);
                    }
                } else {
                    // Cancelling or failing the web step closes the host activity. This method
                    // sets no result before doing so.
                    getActivity().finish();
                }
                break;
        }
    }

    @OnClick(R.id.btnNext)
    public void onClickNext() {
        // Builds the full pay request from mSingleton. The amount sent includes the fee.
        PayReq mPayRequest = new PayReq();
        mPayRequest.setCashAmount(mSingleton.getCreatePreOrderResponse().getCashAmount() + mSingleton.getBankFeeChosen().getFeeTotal().longValue());
        mPayRequest.setOrderInfo(mSingleton.getCreatePreOrderResponse());
        mPayRequest.setPaymentMethod(mSingleton.getPaymentType());

        CustomerContactModel mCustomerContactModel=new CustomerContactModel();
        mCustomerContactModel.setEmail(mSingleton.getCustomerEmail());
        mCustomerContactModel.setPhone(mSingleton.getCustomerPhone());
        mCustomerContactModel.setCustomerName(mSingleton.getCustomerName());
        mPayRequest.setCustomerContact(mCustomerContactModel);

        FeeInfoModel mFeeInfo = new FeeInfoModel();
        mFeeInfo.setDepositFee(mSingleton.getBankFeeChosen().getFeeTotal().longValue());
        // The partner fee comes from the fee model's bank fee, and the deposit fee is the fee
        // total.
        mFeeInfo.setPartnerFee(mSingleton.getBankFeeChosen().getBankFee().longValue());
        mFeeInfo.setPartnerFeeFormular(mSingleton.getBankFeeChosen().getPartnerFeeFormular());
        mPayRequest.setFeeInfo(mFeeInfo);

        CardInfoModel mCardInfo = new CardInfoModel();
        mCardInfo.setCardHolderName(mSingleton.getCardName());
        mCardInfo.setCardNumber(mSingleton.getCardNumber());
        // The CVV is always copied from mSingleton, whatever the card type. The two dates below
        // are added only when the bank's bits ask for them; otherwise they are left unset on
        // CardInfoModel.
        mCardInfo.setCvv(mSingleton.getCardCVV());
        // Bit 4 sends the card's issuance date, bit 8 its expiration date.
        if((mSingleton.getBankChosen().getCard().getBankSettings() & Constants.BANK_LIST_SETTING_RELEASE_DATE)>0){
            mCardInfo.setIssuanceDate(mSingleton.getCardIssuanceDate());
        }
        if((mSingleton.getBankChosen().getCard().getBankSettings() & Constants.BANK_LIST_SETTING_VALID_DATE)>0){
            mCardInfo.setExpirationDate(mSingleton.getCardExpirationDate());
        }

        mCardInfo.setCardType(mSingleton.getBankChosen().getCard().getBankType());
        mCardInfo.setAuthMethod(mSingleton.getAuthMethod());
        mCardInfo.setBankCode(mSingleton.getBankChosen().getBankCode());
        mPayRequest.setCardInfo(mCardInfo);

        // Stored before sending so that other code reading mSingleton can see the request that was
        // made.
        mSingleton.setPayRequest(mPayRequest);

        // Shows the loading state while the request runs. Each reply handler replaces it: with
        // content on a reply, or with an error view on a failure.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mSubscriptions.add(mApiService.pay(mPayRequest)
                .compose(new BackgroundTaskTransformer<>())
                .subscribe(response -> {
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                    // Code stays 0 only when the reply is null. That later picks the error view
                    // form with no code in its title.
                    int Code = 0;
                    String Message = null;
                    if (response != null) {

                        // Stored before the code is checked. finishPayment and the OTP dialog read
                        // the deposit code, auth URL and OnePay type from this saved response.
                        mSingleton.setPayResponse(response.getData());

                        Code = response.getCode();
                        // On success the host activity gets Code, Message, the customer email in a
                        // PaymentResponseModel, and the group type. Then the screen closes.
                        if(ERROR_COMMON_ENUM.SUCCESS.getValue()==response.getCode()){
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("Code", response.getCode());
                            resultIntent.putExtra("Message", response.getMessage());
                            PaymentResponseModel mPaymentResponse=new PaymentResponseModel();
                            mPaymentResponse.setCustomerEmail(mSingleton.getCustomerEmail());
                            resultIntent.putExtra("Data", mPaymentResponse);
                            resultIntent.putExtra("GroupType", response.getData().getGroupType());

                            ReturnResultForApp(resultIntent);
                            return;
                        }else if(ERROR_OTP_ENUM.BANK_REQUIRE.getValue()==response.getCode()){
                            showInputDialog(
                                    getString(R.string.please_input_otp),
                                    "",
                                    10,
                                    InputType.TYPE_CLASS_TEXT,
                                    mOTPButtonCallback);
                            return;
                        }else if(ERROR_OTP_ENUM.WEBVIEW_BY_URL.getValue()==response.getCode()
                                || ERROR_OTP_ENUM.WEBVIEW_BY_FORM.getValue()==response.getCode()){
                            Intent intent=new Intent(mContext, WebActivity.class);
                            startActivityForResult(intent, Constants.ACTIVITY_WEB);
                            return;
                        }else{
                            // A message is resolved in steps, and each step runs only if the one
                            // before gave nothing: OTP enum text, then the special payment cases
                            // below, then the payment enum, then the common enum, then the server
                            // message, and last a generic string.
                            Message = ERROR_OTP_ENUM.getMessageFromXml(mContext,Code);
                            if(Message==null || Message.isEmpty()){
                                // For an invalid card date, the message is filled with
                                // R.string.valid when the bank asks for the expiration date, and
                                // with R.string.phat_hanh otherwise.
                                if(ERROR_PAYMENT_ENUM.OP_CARDDATE_INVALID.getValue()==response.getCode()){
                                    if((mSingleton.getBankChosen().getCard().getBankSettings() & Constants.BANK_LIST_SETTING_VALID_DATE)>0){
                                        Message = getString(R.string.ERROR_PAYMENT_ENUM_OP_CARDDATE_INVALID,getString(R.string.valid));
                                    }else{
                                        Message = getString(R.string.ERROR_PAYMENT_ENUM_OP_CARDDATE_INVALID,getString(R.string.phat_hanh));
                                    }
                                } else if(ERROR_PAYMENT_ENUM.CARD_TRANSTYPE_OUT_LIMIT.getValue()==response.getCode()){

                                    // The six limit codes pair a limit object with a template.
                                    // Card codes name the masked card number, and device codes use
                                    // the device string. The func, app and common templates are
                                    // chosen by code. Each one falls back to the generic message
                                    // if the format comes out empty.
                                    String strLimitObj = getString(R.string.payment_out_limit_card,MaskHelper.BankCardNumberMask(mSingleton.getCardNumber()));
                                    Message = getStringPaymentOutLimit(response.getData(),R.string.message_error_payment_out_limit_app_func,strLimitObj,"");
                                    if(Message==null || Message.isEmpty()){
                                        Message=getString(R.string.message_error_common);
                                    }

                                } else if(ERROR_PAYMENT_ENUM.DEVICE_TRANSTYPE_OUT_LIMIT.getValue()==response.getCode()){

                                    String strLimitObj = getString(R.string.payment_out_limit_device);
                                    Message = getStringPaymentOutLimit(response.getData(),R.string.message_error_payment_out_limit_app_func,strLimitObj,"");
                                    if(Message==null || Message.isEmpty()){
                                        Message=getString(R.string.message_error_common);
                                    }

                                } else if(ERROR_PAYMENT_ENUM.CARD_OUT_LIMIT_APP.getValue()==response.getCode()){

                                    String strLimitObj = getString(R.string.payment_out_limit_card,MaskHelper.BankCardNumberMask(mSingleton.getCardNumber()));
                                    Message = getStringPaymentOutLimit(response.getData(),R.string.message_error_payment_out_limit_app,strLimitObj,"");
                                    if(Message==null || Message.isEmpty()){
                                        Message=getString(R.string.message_error_common);
                                    }

                                } else if(ERROR_PAYMENT_ENUM.DEVICE_OUT_LIMIT_APP.getValue()==response.getCode()){

                                    String strLimitObj = getString(R.string.payment_out_limit_device);
                                    Message = getStringPaymentOutLimit(response.getData(),R.string.message_error_payment_out_limit_app,strLimitObj,"");
                                    if(Message==null || Message.isEmpty()){
                                        Message=getString(R.string.message_error_common);
                                    }

                                } else if(ERROR_PAYMENT_ENUM.CARD_OUT_LIMIT.getValue()==response.getCode()){

                                    String strLimitObj = getString(R.string.payment_out_limit_card,MaskHelper.BankCardNumberMask(mSingleton.getCardNumber()));
                                    Message = getStringPaymentOutLimit(response.getData(),R.string.message_error_payment_out_limit_common,strLimitObj,"");
                                    if(Message==null || Message.isEmpty()){
                                        Message=getString(R.string.message_error_common);
                                    }

                                } else if(ERROR_PAYMENT_ENUM.DEVICE_OUT_LIMIT.getValue()==response.getCode()){

                                    String strLimitObj = getString(R.string.payment_out_limit_device);
                                    Message = getStringPaymentOutLimit(response.getData(),R.string.message_error_payment_out_limit_common,strLimitObj,"");
                                    if(Message==null || Message.isEmpty()){
                                        Message=getString(R.string.message_error_common);
                                    }

                                } else{
                                    // Any other code takes its text from the payment enum
                                    // resources.
                                    Message = ERROR_PAYMENT_ENUM.getMessageFromXml(mContext,Code);
                                }
                            }
                        }
                        if(Message==null || Message.isEmpty()){
                            Message = ERROR_COMMON_ENUM.getMessageFromXml(mContext,Code);
                        }
                        if(Message==null || Message.isEmpty()){
                            Message = response.getMessage();
                        }
                        // When data is present and canRetry is false, the host activity gets a
                        // result even though the payment did not succeed. Code and the server's
                        // own message are sent, not the resolved text. A null data field, or
                        // canRetry true, keeps the user on this screen with the error view.
                        if(response.getData()!=null){
                            if(response.getData().isCanRetry()==false){
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("Code", response.getCode());
                                resultIntent.putExtra("Message", response.getMessage());
                                PaymentResponseModel mPaymentResponse=new PaymentResponseModel();
                                // On this path PaymentResponseModel is sent with no fields set.
                                resultIntent.putExtra("Data", mPaymentResponse);
                                resultIntent.putExtra("GroupType", response.getData().getGroupType());

                                ReturnResultForApp(resultIntent);
                                return;
                            }
                        }
                    }

                    if(Message==null || Message.isEmpty()){
                        Message=getString(R.string.message_error_common);
                    }
                    // A non-zero code becomes part of the error title. For example, code 12 gives
                    // the error string followed by " 12", with the resolved message below it.
                    if(Code==0){
                        onCreateViewError(Message);
                    }else{
                        onCreateViewError(getString(R.string.error)+" "+Code,Message);
                    }
                }, throwable -> {
                    // Only a BaseApiException carries a code. Any other throwable shows the
                    // generic message and an error view with no code.
                    int Code = 0;
                    String Message = null;
                    if (throwable instanceof BaseApiException) {
                        Code = ((BaseApiException) throwable).getCode();

                        Message = ERROR_COMMON_ENUM.getMessageFromXml(mContext,Code);
                    }
                    if(Message==null || Message.isEmpty()){
                        Message=getString(R.string.message_error_common);
                    }
                    if(Code==0){
                        onCreateViewError(Message);
                    }else{
                        onCreateViewError(getString(R.string.error)+" "+Code,Message);
                    }
                }));
    }

    /**
     * Sends the second step of the payment. Its callers give either an OTP with OnePay info,
     * OnePay info with a web response code, or only xmlVerifyData; the other arguments are null.
     * mSingleton must already hold the pay response.
     */
    public void finishPayment(String otpCode, OnePayRequireInfoModel mOnePayRequireInfoModel, String xmlVerifyData) {
        FinishPaymentReq mReq=new FinishPaymentReq();
        mReq.setBankCode(mSingleton.getBankChosen().getBankCode());
        // Must match the total sent in onClickNext and shown in onCreateView.
        mReq.setCashAmount(mSingleton.getCreatePreOrderResponse().getCashAmount()+mSingleton.getBankFeeChosen().getFeeTotal().longValue());
        // The deposit code comes from the response that onClickNext saved, which links this
        // request to that payment.
        mReq.setBankDepositCode(mSingleton.getPayResponse().getBankDepositCode());
        mReq.setCardHolderName(mSingleton.getCardName());
        mReq.setOTPCode(otpCode);
        mReq.setOnePayRequireInfo(mOnePayRequireInfoModel);
        mReq.setXmlVerifyData(xmlVerifyData);

        mSingleton.setFinishPaymentRequest(mReq);

        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mSubscriptions.add(mApiService.finishPayment(mReq)
                .compose(new BackgroundTaskTransformer<>())
                .subscribe(response -> {
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                    int Code = 0;
                    String Message = null;
                    if (response != null) {

                        mSingleton.setFinishPaymentResponse(response.getData());

                        Code=response.getCode();
                        // Message lookup order: OTP enum, finish enum, common enum, server
                        // message, then the generic string.
                        Message = ERROR_OTP_ENUM.getMessageFromXml(mContext,Code);
                        if(Message==null || Message.isEmpty()){
                            Message = ERROR_FINISH_ENUM.getMessageFromXml(mContext,Code);
                        }
                        if(Message==null || Message.isEmpty()){
                            Message = ERROR_COMMON_ENUM.getMessageFromXml(mContext,Code);
                        }
                        if(Message==null || Message.isEmpty()){
                            Message = response.getMessage();
                        }
                        // No code is treated as success here. The host gets a result only when
                        // data is present with canRetry false. In every other case the resolved
                        // message goes to the error view and the user stays on this screen.
                        if(response.getData()!=null){
                            if(response.getData().isCanRetry()==false){
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("Code", response.getCode());
                                resultIntent.putExtra("Message", response.getMessage());
                                PaymentResponseModel mPaymentResponse=new PaymentResponseModel();
                                // Unlike the pay path, the order id, order XML and email are taken
                                // from the finish response.
                                mPaymentResponse.setCustomerEmail(response.getData().getCustomerEmail());
                                mPaymentResponse.setOrderId(response.getData().getOrderId());
                                mPaymentResponse.setOrderXML(response.getData().getOrderXML());
                                resultIntent.putExtra("Data", mPaymentResponse);
                                resultIntent.putExtra("GroupType", response.getData().getGroupType());

                                ReturnResultForApp(resultIntent);
                                return;
                            }
                        }
                    }

                    if(Message==null || Message.isEmpty()){
                        Message=getString(R.string.message_error_common);
                    }
                    if(Code==0){
                        onCreateViewError(Message);
                    }else{
                        onCreateViewError(getString(R.string.error)+" "+Code,Message);
                    }
                }, throwable -> {
                    // Same failure handling as the pay request. A code is used only from a
                    // BaseApiException.
                    int Code = 0;
                    String Message = null;
                    if (throwable instanceof BaseApiException) {
                        Code = ((BaseApiException) throwable).getCode();

                        Message = ERROR_COMMON_ENUM.getMessageFromXml(mContext,Code);
                    }
                    if(Message==null || Message.isEmpty()){
                        Message=getString(R.string.message_error_common);
                    }
                    if(Code==0){
                        onCreateViewError(Message);
                    }else{
                        onCreateViewError(getString(R.string.error)+" "+Code,Message);
                    }
                }));
    }

    /**
     * Always reports RESULT_OK. The host tells outcomes apart by the Code extra and the other
     * extras, and then this screen's activity is closed.
     */
    public void ReturnResultForApp(Intent resultIntent){
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }

    @OnCheckedChanged(R.id.cbConfirm)
    public void onCheckedChangedConfirm() {
        // The pay button is enabled only while the confirm box is ticked.
        if (cbConfirm.isChecked()) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * Both the title and the button label are set from resources each time. Only the amount
     * depends on the argument.
     */
    public void setMoneyTotalTemporaryStatus(Double cashAmount) {
        lblMoneyTotalTemporaryTitle.setText(R.string.total);
        btnNext.setText(R.string.pay);
        lblMoneyTotalTemporary.setText(ConvertHelper.ConvertIntToCurrency(cashAmount));
    }

    /**
     * Builds a limit message of the form "<object> ... <amount>/<period>" from the limits in the
     * pay response. mData must not be null.
     */
    public String getStringPaymentOutLimit(PayRes mData,int message_error_payment_out_limit,String strLimitObj,String strLimitateFunc){
        String strOutLimit = null;

        int NumberOfTransactionLimit=mData.getNumberOfTransactionLimit();
        int MoneyLimit=mData.getMoneyLimit();
        int TimeLimit=mData.getTimeLimit();

        String strNumberOfTransactionLimit=null;
        // A non-zero transaction count is used in place of the money limit. For example, count 5
        // gives the transaction_arg text for 5. Count 0 gives the money limit as currency.
        if(NumberOfTransactionLimit!=0){
            strNumberOfTransactionLimit=getString(R.string.transaction_arg,NumberOfTransactionLimit);
        }else{
            strNumberOfTransactionLimit=ConvertHelper.ConvertIntToCurrency(MoneyLimit);
        }

        String strTimeLimit=null;
        // Whole multiples of 24 are shown as days, and other values as hours. For example, 48
        // gives date_arg with 2, 36 gives hour_arg with 36, and 0 gives date_arg with 0.
        if(TimeLimit%24==0){
            int date=TimeLimit/24;
            strTimeLimit=strNumberOfTransactionLimit+"/"+getString(R.string.date_arg,date);
        }else{
            strTimeLimit=strNumberOfTransactionLimit+"/"+getString(R.string.hour_arg,TimeLimit);
        }

        // Every caller in this fragment passes an empty function text, so the shorter format with
        // two arguments is the one used.
        if(strLimitateFunc!=null && !strLimitateFunc.isEmpty()){
            strOutLimit=getString(message_error_payment_out_limit,strLimitObj,strLimitateFunc,strTimeLimit);
        }else{
            strOutLimit=getString(message_error_payment_out_limit,strLimitObj,strTimeLimit);
        }

        return strOutLimit;
    }
}
