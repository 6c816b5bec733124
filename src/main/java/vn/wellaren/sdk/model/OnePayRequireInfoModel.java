package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseModel;

/**
 * ResponseCode and OnePayPaymentType are ints that default to 0 when absent.
 */
public class OnePayRequireInfoModel extends BaseModel {
    private int ResponseCode ;
    /**
     * AuthUrL keeps this exact casing, which under default naming is also the JSON key, as in
     * PayRes.
     */
    private String AuthUrL ;
    private int OnePayPaymentType ;
    private String VoucherNo ;

    public int getOnePayPaymentType() {
        return OnePayPaymentType;
    }

    public void setOnePayPaymentType(int onePayPaymentType) {
        OnePayPaymentType = onePayPaymentType;
    }

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int responseCode) {
        ResponseCode = responseCode;
    }

    public String getVoucherNo() {
        return VoucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        VoucherNo = voucherNo;
    }

    public String getAuthUrL() {
        return AuthUrL;
    }

    public void setAuthUrL(String authUrL) {
        AuthUrL = authUrL;
    }
}
