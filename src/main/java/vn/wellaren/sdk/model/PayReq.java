/*
 * Request for the pay step, bundling the pre-order result, a payment method code, fee info,
 * customer contact, an amount and card info. Its OrderInfo is a whole CreatePreOrderRes rather
 * than an OrderInfoModel, so the pre-order response object itself is placed in the request.
 */
package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseRequest;

public class PayReq extends BaseRequest {

    private CreatePreOrderRes OrderInfo ;

    /**
     * PaymentMethod is a primitive int code, so it reads as 0 when unset.
     */
    private int PaymentMethod;

    private FeeInfoModel FeeInfo ;

    private CustomerContactModel CustomerContact;

    /**
     * This primitive double is separate from the Double amount inside OrderInfo, and nothing here
     * keeps the two equal.
     */
    private double CashAmount ;

    private CardInfoModel CardInfo ;

    public FeeInfoModel getFeeInfo() {
        return FeeInfo;
    }

    public void setFeeInfo(FeeInfoModel feeInfo) {
        FeeInfo = feeInfo;
    }

    public CardInfoModel getCardInfo() {
        return CardInfo;
    }

    public void setCardInfo(CardInfoModel cardInfo) {
        CardInfo = cardInfo;
    }

    public CustomerContactModel getCustomerContact() {
        return CustomerContact;
    }

    public void setCustomerContact(CustomerContactModel customerContact) {
        CustomerContact = customerContact;
    }

    public double getCashAmount() {
        return CashAmount;
    }

    public void setCashAmount(double cashAmount) {
        CashAmount = cashAmount;
    }

    public CreatePreOrderRes getOrderInfo() {
        return OrderInfo;
    }

    public void setOrderInfo(CreatePreOrderRes orderInfo) {
        OrderInfo = orderInfo;
    }

    public int getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        PaymentMethod = paymentMethod;
    }

}
