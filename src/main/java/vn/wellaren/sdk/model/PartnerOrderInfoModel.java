/*
 * Carries order info as a string and a checksum under the JSON keys OrderInfo and CheckSum. These
 * are the same two values that CreatePreOrderReq holds, but this type is a BaseModel rather than a
 * request.
 */
package vn.wellaren.sdk.model;

import com.google.gson.annotations.SerializedName;

import vn.wellaren.sdk.core.base.BaseModel;

public class PartnerOrderInfoModel extends BaseModel {
    @SerializedName("OrderInfo")
    private String OrderInfo;

    @SerializedName("CheckSum")
    private String CheckSum;

    /**
     * Returns this, so orderInfo and checkSum can chain into one expression.
     */
    public PartnerOrderInfoModel orderInfo(String orderInfo){
        this.OrderInfo = orderInfo ;
        return this ;
    }

    public String getOrderInfo() {
        return OrderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        OrderInfo = orderInfo;
    }

    public PartnerOrderInfoModel checkSum(String checkSum){
        this.CheckSum = checkSum ;
        return this ;
    }

    public String getCheckSum() {
        return CheckSum;
    }

    public void setCheckSum(String checkSum) {
        CheckSum = checkSum;
    }
}
