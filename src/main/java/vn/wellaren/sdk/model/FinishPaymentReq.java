/*
 * Request for the final payment step. It carries XML verification data, the holder name, the
 * amount, a bank deposit code, an OTP code, a bank code and a nested OnePayRequireInfoModel. It
 * extends BaseRequest and has no Gson annotations, so its keys come from the field names.
 */
package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseRequest;

public class FinishPaymentReq extends BaseRequest {

    private String XmlVerifyData ;
    private String CardHolderName ;
    /**
     * CashAmount is a primitive double, so an unset amount reads as 0.0. Assigning a null Double,
     * such as the CashAmount of CreatePreOrderRes, throws NullPointerException on unboxing.
     */
    private double CashAmount ;
    private String BankDepositCode ;
    private String OTPCode;
    private String BankCode;
    /**
     * The nested model is held by reference and its own fields are filled through its setters.
     */
    private OnePayRequireInfoModel OnePayRequireInfo ;

    public String getCardHolderName() {
        return CardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        CardHolderName = cardHolderName;
    }

    public String getBankDepositCode() {
        return BankDepositCode;
    }

    public void setBankDepositCode(String bankDepositCode) {
        BankDepositCode = bankDepositCode;
    }

    public double getCashAmount() {
        return CashAmount;
    }

    public void setCashAmount(double cashAmount) {
        CashAmount = cashAmount;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public String getXmlVerifyData() {
        return XmlVerifyData;
    }

    public void setXmlVerifyData(String xmlVerifyData) {
        XmlVerifyData = xmlVerifyData;
    }

    public String getOTPCode() {
        return OTPCode;
    }

    public void setOTPCode(String otpCode) {
        OTPCode = otpCode;
    }

    public OnePayRequireInfoModel getOnePayRequireInfo() {
        return OnePayRequireInfo;
    }

    public void setOnePayRequireInfo(OnePayRequireInfoModel onePayRequireInfo) {
        OnePayRequireInfo = onePayRequireInfo;
    }

}
