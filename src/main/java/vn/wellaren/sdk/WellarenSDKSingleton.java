/*
 * Holds the state of one payment flow: supported methods and banks, the chosen bank and fee, card
 * and customer details, the authentication link, and the request and response objects of the pay
 * and finish-payment calls. Nothing here is static, so sharing this state depends on callers using
 * the same instance. reset returns every stored field to its starting value for a new payment. The
 * merchant authorisation, order and mode are not stored here; they are read each time from the
 * latest WellarenSDK built by with.
 */
package vn.wellaren.sdk;

import java.util.List;

import vn.wellaren.sdk.model.BankFeeInfo;
import vn.wellaren.sdk.model.BankModel;
import vn.wellaren.sdk.model.CreatePreOrderRes;
import vn.wellaren.sdk.model.FinishPaymentReq;
import vn.wellaren.sdk.model.FinishPaymentRes;
import vn.wellaren.sdk.model.PartnerOrderInfoModel;
import vn.wellaren.sdk.model.PayReq;
import vn.wellaren.sdk.model.PayRes;
import vn.wellaren.sdk.model.SDKAuthorizeModel;
import vn.wellaren.sdk.model.SupportMethodModel;

public class WellarenSDKSingleton {

    // danh sách ngân hàng được hỗ trợ
    private List<BankModel> ArrSupportedBank;
    // danh sách ngân hàng tính phí giao dịch
    private List<BankFeeInfo> ArrBankFeeInfo;
    // ngân hàng đang được chọn
    private BankModel BankChosen = null;
    // thông tin ngân hàng chọn tính phí giao dịch
    private BankFeeInfo BankFeeChosen = null;

    // Phương thức thanh toán mà MC hỗ trợ
    private SupportMethodModel SupportedMethod;

    // request PreOrder Res
    private CreatePreOrderRes CreatePreOrderResponse = null;

    // Loại phương thức thanh toán đang chọn
    private int PaymentType = -1;


    // thông tin link xác thực giao dịch
    private String AuthMethod;
    private String AuthURL;

    // thông tin thẻ
    private String CardName;
    private String CardNumber;
    private String CardExpirationDate;
    private String CardIssuanceDate;
    private String CardCVV;
    private String BankCardType;

    // thông tin người mua hàng
    private String CustomerName;
    private String CustomerPhone;
    private String CustomerAddress;
    private String CustomerEmail;
    private String CustomerAddressCity;
    private String CustomerZipCode;

    /**
     * Clears every stored field, including the API request and response objects declared further
     * down. Afterwards the getters return null and getPaymentType returns -1. getSDKAuthorize,
     * getPartnetOrderInfo and getMode are unaffected because they read WellarenSDK.
     */
    public void reset() {

        this.SupportedMethod = null;
        this.ArrSupportedBank = null;
        this.ArrBankFeeInfo = null;

        this.CreatePreOrderResponse = null;

        // -1 matches the field's initial value, so a reset instance and a new one report the same
        // payment type.
        this.PaymentType = -1;

        this.BankChosen = null;
        this.BankFeeChosen = null;
        this. CardName = null;
        this. CardNumber = null;
        this. CardExpirationDate = null;
        this. CardIssuanceDate = null;
        this. CardCVV = null;

        this.CustomerName = null;
        this.CustomerPhone = null;
        this. CustomerAddress = null;
        this. CustomerEmail = null;
        this.CustomerAddressCity = null;
        this.CustomerZipCode = null;

        this. BankCardType = null;

        this. AuthMethod=null;
        this. AuthURL=null;
        this.PayRequest=null;
        this.PayResponse=null;
        this.FinishPaymentRequest=null;
        this.FinishPaymentResponse=null;
    }


    /**
     * Looked up on every call rather than cached, so the getters below follow whichever
     * WellarenSDK the latest with call created.
     */
    private WellarenSDK getWellarenSDK() {
        return WellarenSDK.getInstance();
    }

    /**
     * Returns null before any with call. After it, returns whatever sdkAuthorize received, which
     * may itself be null.
     */
    public SDKAuthorizeModel getSDKAuthorize() {
        if (getWellarenSDK() != null) {
            return getWellarenSDK().getSDKAuthorize();
        } else {
            return null;
        }
    }

    /**
     * Same lookup as getSDKAuthorize; it gives null when no WellarenSDK exists or partnerOrderInfo
     * was never set.
     */
    public PartnerOrderInfoModel getPartnetOrderInfo() {
        if (getWellarenSDK() != null) {
            return getWellarenSDK().getPartnerOrderInfo();
        } else {
            return null;
        }
    }

    /**
     * Falls back to MODE_TEST (0) when no WellarenSDK exists; after ToastModule.show has built
     * one, it returns MODE_LIVE (1).
     */
    public int getMode() {
        if (getWellarenSDK() != null) {
            return getWellarenSDK().getMode();
        }

        return WellarenSDK.MODE_TEST;
    }

    /**
     * Getter & Setter
     *
     */
    public SupportMethodModel getSupportedMethod() {
        return SupportedMethod;
    }

    /**
     * Setters store the given reference as is, so later changes to a passed list or model show
     * through the getters.
     */
    public void setSupportedMethod(SupportMethodModel supportedMethod) {
        this.SupportedMethod = supportedMethod;
    }

    public List<BankModel> getArrSupportedBank() {
        return ArrSupportedBank;
    }

    /**
     * A null list is accepted and is also what reset leaves behind, so readers must expect null.
     */
    public void setArrSupportedBank(List<BankModel> arrSupportedBank) {
        ArrSupportedBank = arrSupportedBank;
    }

    public List<BankFeeInfo> getArrBankFeeInfo() {
        return ArrBankFeeInfo;
    }

    public void setArrBankFeeInfo(List<BankFeeInfo> arrBankFeeInfo) {
        ArrBankFeeInfo = arrBankFeeInfo;
    }

    public BankModel getBankChosen() {
        return BankChosen;
    }

    /**
     * The chosen bank is kept separately from the supported-bank list, and nothing here checks
     * that it belongs to that list.
     */
    public void setBankChosen(BankModel bankChosen) {
        BankChosen = bankChosen;
    }

    public String getCardName() {
        return CardName;
    }

    /**
     * Card values are plain Strings held in memory until reset runs or the next setter replaces
     * them.
     */
    public void setCardName(String cardName) {
        CardName = cardName;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public String getCardExpirationDate() {
        return CardExpirationDate;
    }

    public void setCardExpirationDate(String cardExpirationDate) {
        CardExpirationDate = cardExpirationDate;
    }

    public String getCardIssuanceDate() {
        return CardIssuanceDate;
    }

    public void setCardIssuanceDate(String cardIssuanceDate) {
        CardIssuanceDate = cardIssuanceDate;
    }

    public String getCardCVV() {
        return CardCVV;
    }

    public void setCardCVV(String cardCVV) {
        CardCVV = cardCVV;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    /**
     * Customer fields are not validated here; empty and null values are stored unchanged.
     */
    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        CustomerPhone = customerPhone;
    }

    public String getCustomerAddress() {
        return CustomerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        CustomerAddress = customerAddress;
    }

    public String getCustomerEmail() {
        return CustomerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        CustomerEmail = customerEmail;
    }

    public String getCustomerAddressCity() {
        return CustomerAddressCity;
    }

    public void setCustomerAddressCity(String customerAddressCity) {
        CustomerAddressCity = customerAddressCity;
    }

    public String getCustomerZipCode() {
        return CustomerZipCode;
    }

    public void setCustomerZipCode(String customerZipCode) {
        CustomerZipCode = customerZipCode;
    }

    public String getBankCardType() {
        return BankCardType;
    }

    public void setBankCardType(String bankCardType) {
        BankCardType = bankCardType;
    }

    public String getAuthMethod() {
        return AuthMethod;
    }

    /**
     * AuthMethod and AuthURL are independent fields: setting one leaves the other unchanged, while
     * reset clears both.
     */
    public void setAuthMethod(String authMethod) {
        AuthMethod = authMethod;
    }

    public String getAuthURL() {
        return AuthURL;
    }

    public void setAuthURL(String authURL) {
        AuthURL = authURL;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    /**
     * Any int is accepted; -1 is the only value this class assigns itself.
     */
    public void setPaymentType(int paymentType) {
        PaymentType = paymentType;
    }

    public BankFeeInfo getBankFeeChosen() {
        return BankFeeChosen;
    }

    /**
     * As with BankChosen, nothing checks that this fee entry belongs to getArrBankFeeInfo.
     */
    public void setBankFeeChosen(BankFeeInfo bankFeeChosen) {
        BankFeeChosen = bankFeeChosen;
    }

    // các giá trị khi gọi các api

    private PayReq PayRequest;
    /**
     * These request and response fields are declared after reset, but reset clears them like the
     * rest.
     */
    private PayRes PayResponse;
    private FinishPaymentReq FinishPaymentRequest;
    private FinishPaymentRes FinishPaymentResponse;

    public PayReq getPayRequest() { return PayRequest; }

    public void setPayRequest(PayReq payRequest) { PayRequest = payRequest; }

    public PayRes getPayResponse() {
        return PayResponse;
    }

    public void setPayResponse(PayRes payResponse) {
        PayResponse = payResponse;
    }

    public FinishPaymentReq getFinishPaymentRequest() {
        return FinishPaymentRequest;
    }

    /**
     * Finish-payment values are stored and cleared the same way as the pay values; storing one
     * does not touch the other.
     */
    public void setFinishPaymentRequest(FinishPaymentReq finishPaymentRequest) {
        FinishPaymentRequest = finishPaymentRequest;
    }

    public FinishPaymentRes getFinishPaymentResponse() {
        return FinishPaymentResponse;
    }

    public void setFinishPaymentResponse(FinishPaymentRes finishPaymentResponse) {
        FinishPaymentResponse = finishPaymentResponse;
    }

    public CreatePreOrderRes getCreatePreOrderResponse() {
        return CreatePreOrderResponse;
    }

    /**
     * Starts as null and returns to null on reset, so callers read null until a pre-order response
     * is stored.
     */
    public void setCreatePreOrderResponse(CreatePreOrderRes createPreOrderResponse) {
        CreatePreOrderResponse = createPreOrderResponse;
    }
}
