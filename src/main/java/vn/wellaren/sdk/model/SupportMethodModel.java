/*
 * Describes a supported payment method together with its bank payment limits, as mapped from JSON
 * by Gson. Each field carries a SerializedName with the same key as its own name, so the JSON
 * shape stays fixed even if a field is renamed.
 */
package vn.wellaren.sdk.model;

import com.google.gson.annotations.SerializedName;

import vn.wellaren.sdk.core.base.BaseModel;

public class SupportMethodModel extends BaseModel{
    /**
     * A JSON key missing from the input leaves this int at its default of 0.
     */
    @SerializedName("MethodSupportType")
    private int MethodSupportType;

    @SerializedName("MethodSupport")
    private int MethodSupport;

    /**
     * The two limits are stored as doubles and set separately, so this class keeps no ordering
     * between minimum and maximum.
     */
    @SerializedName("MaxBankPayment")
    private double MaxBankPayment;

    @SerializedName("MinBankPayment")
    private double MinBankPayment;

    /**
     * Both strings are kept exactly as received, with no parsing here; when the key is absent they
     * stay null.
     */
    @SerializedName("BanSupportedCard")
    private String BanSupportedCard;

    @SerializedName("BanSupportedAccount")
    private String BanSupportedAccount;

    public int getMethodSupportType() {
        return MethodSupportType;
    }

    public void setMethodSupportType(int methodSupportType) {
        MethodSupportType = methodSupportType;
    }

    public int getMethodSupport() {
        return MethodSupport;
    }

    public void setMethodSupport(int methodSupport) {
        MethodSupport = methodSupport;
    }

    public double getMaxBankPayment() {
        return MaxBankPayment;
    }

    public void setMaxBankPayment(double maxBankPayment) {
        MaxBankPayment = maxBankPayment;
    }

    public double getMinBankPayment() {
        return MinBankPayment;
    }

    public void setMinBankPayment(double minBankPayment) {
        MinBankPayment = minBankPayment;
    }

    public String getBanSupportedCard() {
        return BanSupportedCard;
    }

    public void setBanSupportedCard(String banSupportedCard) {
        BanSupportedCard = banSupportedCard;
    }

    public String getBanSupportedAccount() {
        return BanSupportedAccount;
    }

    public void setBanSupportedAccount(String banSupportedAccount) {
        BanSupportedAccount = banSupportedAccount;
    }
}
