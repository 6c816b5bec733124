/*
 * Holds the card details for a payment: number, holder name, CVV, expiry and issuance dates, card
 * type, auth method and bank code. PayReq carries an instance as its CardInfo.
 */
package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseModel;

public class CardInfoModel extends BaseModel {

    /**
     * Every field except CardType is a plain string, and the setters perform no format or length
     * check, so callers must validate the number, CVV and dates themselves.
     */
    private String Cvv;
    private String CardHolderName;
    private String CardNumber;
    private String ExpirationDate;
    private String IssuanceDate;
    /**
     * CardType is a primitive int, so an unset card type reads as 0; QueryFeeReq uses the same int
     * shape for its own CardType.
     */
    private int CardType;
    private String AuthMethod;
    private String BankCode;


    public String getCvv() {
        return Cvv;
    }

    public void setCvv(String cvv) {
        Cvv = cvv;
    }

    public String getCardHolderName() {
        return CardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        CardHolderName = cardHolderName;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }

    public String getIssuanceDate() {
        return IssuanceDate;
    }

    public void setIssuanceDate(String issuanceDate) {
        IssuanceDate = issuanceDate;
    }

    public int getCardType() {
        return CardType;
    }

    public void setCardType(int cardType) {
        CardType = cardType;
    }

    public String getAuthMethod() {
        return AuthMethod;
    }

    public void setAuthMethod(String authMethod) {
        AuthMethod = authMethod;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }
}
