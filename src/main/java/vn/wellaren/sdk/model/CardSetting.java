/*
 * Describes a bank's card rules: a list of auth method names, a card number length and an
 * identification number held as strings, and two integer codes for bank type and bank settings.
 * BankModel holds an instance as its Card.
 */
package vn.wellaren.sdk.model;

import java.io.Serializable;
import java.util.List;

public class CardSetting implements Serializable {
    /**
     * The list reference is stored and returned as given, so the caller and this object share it
     * and edits on either side are visible to both. The list may also be null.
     */
    private List<String> AuthMethods;
    /**
     * CardNumberLength is a string rather than a number, so callers must parse it before comparing
     * it with a card number's length.
     */
    private String CardNumberLength;
    private String IdentificationNumber;
    private int BankType;
    private int BankSettings;

    public List<String> getAuthMethods() {
        return AuthMethods;
    }

    public void setAuthMethods(List<String> authMethods) {
        AuthMethods = authMethods;
    }

    public String getCardNumberLength() {
        return CardNumberLength;
    }

    public void setCardNumberLength(String cardNumberLength) {
        CardNumberLength = cardNumberLength;
    }

    public String getIdentificationNumber() {
        return IdentificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        IdentificationNumber = identificationNumber;
    }

    public int getBankType() {
        return BankType;
    }

    public void setBankType(int bankType) {
        BankType = bankType;
    }

    public int getBankSettings() {
        return BankSettings;
    }

    public void setBankSettings(int bankSettings) {
        BankSettings = bankSettings;
    }
}
