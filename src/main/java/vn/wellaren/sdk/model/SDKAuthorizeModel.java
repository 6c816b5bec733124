/*
 * Holds the merchant ID and secret key used for SDK authorization. It can be filled through the
 * two-argument constructor, the chaining methods, or the plain setters, and every route writes the
 * same two fields.
 */
package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseModel;

public class SDKAuthorizeModel extends BaseModel {
    private String MerchantID;
    private String SecretKey;

    public SDKAuthorizeModel() {

    }

    public SDKAuthorizeModel(String merchantID, String secretKey) {
        this.MerchantID = merchantID;
        this.SecretKey = secretKey;
    }

    /**
     * Returns this same instance rather than a copy, so calls chain, as in new
     * SDKAuthorizeModel().merchantID(id).secretKey(key).
     */
    public SDKAuthorizeModel merchantID(String merchantID){
        this.MerchantID = merchantID;
        return this;
    }

    public SDKAuthorizeModel secretKey(String secretKey){
        this.SecretKey = secretKey;
        return this;
    }

    public String getMerchantID() {
        return MerchantID;
    }

    public void setMerchantID(String merchantID) {
        MerchantID = merchantID;
    }

    public String getSecretKey() {
        return SecretKey;
    }

    public void setSecretKey(String secretKey) {
        SecretKey = secretKey;
    }
}
