/*
 * Shared base for payment results, holding a payment code, order ID, customer email and order XML
 * as strings. FinishPaymentRes extends it with a group type and a retry flag.
 */
package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseModel;

public class PaymentResponseModel extends BaseModel {
    private String PaymentCode ;
    private String OrderId ;
    private String CustomerEmail ;
    /**
     * The order XML is kept as raw text and is never parsed here.
     */
    private String OrderXML ;

    public String getPaymentCode() {
        return PaymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        PaymentCode = paymentCode;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getCustomerEmail() {
        return CustomerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        CustomerEmail = customerEmail;
    }

    public String getOrderXML() {
        return OrderXML;
    }

    public void setOrderXML(String orderXml) {
        OrderXML = orderXml;
    }
}
