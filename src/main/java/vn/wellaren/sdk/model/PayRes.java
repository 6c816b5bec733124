/*
 * Result of the pay step: an amount, limits on money, transaction count and time, a description,
 * an auth URL, a group type, a bank deposit code, a payment type code, a retry flag and nested
 * SecureInfoModel data. Several fields share names with others: BankDepositCode with
 * FinishPaymentReq, AuthUrL and OnePayPaymentType with OnePayRequireInfoModel, and GroupType and
 * CanRetry with FinishPaymentRes.
 */
package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseModel;

public class PayRes extends BaseModel {

    private double CashAmount;
    /**
     * The three limits are primitive ints, so an absent limit reads as 0, and callers cannot tell
     * it apart from an explicit zero.
     */
    private int MoneyLimit;
    private int NumberOfTransactionLimit;
    private int TimeLimit;
    private String Description;
    private String AuthUrL;
    private int GroupType;
    private String BankDepositCode;
    private int  OnePayPaymentType ;
    /**
     * CanRetry is a primitive boolean, so an unset flag reads as false.
     */
    private boolean CanRetry ;
    private SecureInfoModel SecureInfo ;

    public double getCashAmount() {
        return CashAmount;
    }

    public void setCashAmount(double cashAmount) {
        CashAmount = cashAmount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAuthUrL() {
        return AuthUrL;
    }

    public void setAuthUrL(String authUrL) {
        AuthUrL = authUrL;
    }

    public String getBankDepositCode() {
        return BankDepositCode;
    }

    public SecureInfoModel getSecureInfo() {
        return SecureInfo;
    }

    public void setSecureInfo(SecureInfoModel secureInfo) {
        SecureInfo = secureInfo;
    }

    public void setBankDepositCode(String bankDepositCode) {
        BankDepositCode = bankDepositCode;
    }

    public int getOnePayPaymentType() {
        return OnePayPaymentType;
    }

    public void setOnePayPaymentType(int onePayPaymentType) {
        OnePayPaymentType = onePayPaymentType;
    }

    public boolean isCanRetry() {
        return CanRetry;
    }

    public void setCanRetry(boolean canRetry) {
        CanRetry = canRetry;
    }

    public int getGroupType() {
        return GroupType;
    }

    public void setGroupType(int groupType) {
        GroupType = groupType;
    }

    public int getNumberOfTransactionLimit() {
        return NumberOfTransactionLimit;
    }

    public void setNumberOfTransactionLimit(int numberOfTransactionLimit) {
        NumberOfTransactionLimit = numberOfTransactionLimit;
    }

    public int getMoneyLimit() {
        return MoneyLimit;
    }

    public void setMoneyLimit(int moneyLimit) {
        MoneyLimit = moneyLimit;
    }

    public int getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        TimeLimit = timeLimit;
    }
}
