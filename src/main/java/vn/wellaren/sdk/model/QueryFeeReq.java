/*
 * Request for a fee quote, carrying a card number, an amount and a card type under JSON keys named
 * after each field.
 */
package vn.wellaren.sdk.model;

import com.google.gson.annotations.SerializedName;

import vn.wellaren.sdk.core.base.BaseRequest;

public class QueryFeeReq extends BaseRequest {

    @SerializedName("CardNumber")
    private String CardNumber;

    /**
     * CashAmount is a boxed Double, so an amount left unset is null, and Gson omits null fields by
     * default. CardType, as a primitive int, is always written.
     */
    @SerializedName("CashAmount")
    private Double CashAmount;

    @SerializedName("CardType")
    private int CardType;

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public Double getCashAmount() {
        return CashAmount;
    }

    public void setCashAmount(Double cashAmount) {
        CashAmount = cashAmount;
    }

    public int getCardType() {
        return CardType;
    }

    public void setCardType(int cardType) {
        CardType = cardType;
    }

}
