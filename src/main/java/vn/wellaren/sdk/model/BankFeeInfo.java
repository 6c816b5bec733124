/*
 * Holds one bank's code, name and fee amounts, along with two fee formula strings. It has no
 * @SerializedName annotations, so any JSON mapping takes its keys from the field names as the Gson
 * instance's naming policy renders them.
 */
package vn.wellaren.sdk.model;

import java.io.Serializable;

public class BankFeeInfo implements Serializable {

    private String BankCode;
    private String BankName;
    /**
     * FeeTotal and BankFee are boxed Long values, so either can be null when absent, and
     * auto-unboxing a null Long throws NullPointerException.
     */
    private Long FeeTotal;
    private Long BankFee;
    /**
     * Both formula fields are stored as raw strings, and nothing in this type parses or evaluates
     * them.
     */
    private String PartnerFeeFormular;
    private String FeeTotalFormular;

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

    public Long getFeeTotal() {
        return FeeTotal;
    }

    public void setFeeTotal(Long feeTotal) {
        FeeTotal = feeTotal;
    }

    public Long getBankFee() {
        return BankFee;
    }

    public void setBankFee(Long bankFee) {
        BankFee = bankFee;
    }

    public String getPartnerFeeFormular() {
        return PartnerFeeFormular;
    }

    public void setPartnerFeeFormular(String partnerFeeFormular) {
        PartnerFeeFormular = partnerFeeFormular;
    }

    public String getFeeTotalFormular() {
        return FeeTotalFormular;
    }

    public void setFeeTotalFormular(String feeTotalFormular) {
        FeeTotalFormular = feeTotalFormular;
    }
}
