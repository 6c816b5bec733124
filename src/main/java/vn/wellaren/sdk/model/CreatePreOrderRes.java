/*
 * Result of creating a pre-order: order and pre-order identifiers, a checksum for the pre-order
 * ID, a description, the cash amount, and the payment URL, expiry and code. PayReq embeds a whole
 * instance as its OrderInfo, so these values are placed directly inside the pay request.
 */
package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseModel;

public class CreatePreOrderRes extends BaseModel {

    private String OrderID ;
    private String PreOrderID ;
    private String PreOrderIDChecksum ;
    private String PreOrderDesc ;
    /**
     * CashAmount is a boxed Double and can be null. PayReq and FinishPaymentReq use a primitive
     * double for their own CashAmount, so copying a null value from here into them by
     * auto-unboxing throws NullPointerException.
     */
    private Double CashAmount ;
    private String PaymentURL ;
    /**
     * The expiry is kept as text, and this type does no date parsing.
     */
    private String PaymentExpired ;
    private String PaymentCode ;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderId) {
        OrderID = orderId;
    }

    public String getPreOrderID() {
        return PreOrderID;
    }

    public void setPreOrderID(String preOrderId) {
        PreOrderID = preOrderId;
    }

    public String getPreOrderIDChecksum() {
        return PreOrderIDChecksum;
    }

    public void setPreOrderIDChecksum(String preOrderIdChecksum) {
        PreOrderIDChecksum = preOrderIdChecksum;
    }

    public String getPreOrderDesc() {
        return PreOrderDesc;
    }

    public void setPreOrderDesc(String preOrderDesc) {
        PreOrderDesc = preOrderDesc;
    }

    public Double getCashAmount() {
        return CashAmount;
    }

    public void setCashAmount(Double cashAmount) {
        CashAmount = cashAmount;
    }

    public String getPaymentURL() {
        return PaymentURL;
    }

    public void setPaymentURL(String paymentUrl) {
        PaymentURL = paymentUrl;
    }

    public String getPaymentExpired() {
        return PaymentExpired;
    }

    public void setPaymentExpired(String paymentExpired) {
        PaymentExpired = paymentExpired;
    }

    public String getPaymentCode() {
        return PaymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        PaymentCode = paymentCode;
    }
}
