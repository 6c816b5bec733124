/*
 * Carries a merchant ID, an integer version and a checksum, and Gson maps each field to a JSON key
 * with the same capitalized name. AuthorizeReq nests an instance as its Authorize member.
 */
package vn.wellaren.sdk.model;

import com.google.gson.annotations.SerializedName;

import vn.wellaren.sdk.core.base.BaseModel;

public class AuthorizeModel extends BaseModel{
    @SerializedName("MerchantID")
    private String MerchantID ;

    /**
     * Version is a primitive int, so a payload without it leaves the value at 0 rather than null.
     */
    @SerializedName("Version")
    private int Version ;

    @SerializedName("CheckSum")
    private String CheckSum ;

    public AuthorizeModel() {
    }

    /**
     * Fills all three fields at once, while the no-argument constructor leaves them null and 0 for
     * later setter calls.
     */
    public AuthorizeModel(String merchantID, int version, String checkSum) {
        MerchantID = merchantID;
        Version = version;
        CheckSum = checkSum;
    }

    public String getMerchantID() {
        return MerchantID;
    }

    public void setMerchantID(String merchantID) {
        MerchantID = merchantID;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }

    public String getCheckSum() {
        return CheckSum;
    }

    public void setCheckSum(String checkSum) {
        CheckSum = checkSum;
    }
}
