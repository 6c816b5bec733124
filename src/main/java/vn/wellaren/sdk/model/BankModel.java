/*
 * Describes one bank with a numeric ID, code, name, logo address and nested CardSetting and
 * AccountSetting objects. All of these are exposed through plain getters and setters, with no
 * mapping annotations.
 */
package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseModel;

public class BankModel extends BaseModel{
    /**
     * BankID is a primitive int, so a missing ID reads as 0.
     */
    private int BankID ;
    private String BankCode ;
    private String BankName ;
    private String LogoUrl ;
    /**
     * Card and Account are held by reference, and the getters return those same nested objects, so
     * changes made through them alter this model.
     */
    private CardSetting Card ;
    private AccountSetting Account ;

    public int getBankID() {
        return BankID;
    }

    public void setBankID(int bankId) {
        BankID = bankId;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public CardSetting getCard() {
        return Card;
    }

    public void setCard(CardSetting card) {
        Card = card;
    }

    public AccountSetting getAccount() {
        return Account;
    }

    public void setAccount(AccountSetting account) {
        Account = account;
    }
}
