/*
 * A request that carries order info as a string plus a checksum under the keys OrderInfo and
 * CheckSum. Fluent setters let it be built in one chain.
 */
package vn.wellaren.sdk.model;

import com.google.gson.annotations.SerializedName;

import vn.wellaren.sdk.core.base.BaseRequest;

public class CreatePreOrderReq extends BaseRequest {

    @SerializedName("OrderInfo")
    private String OrderInfo;

    @SerializedName("CheckSum")
    private String CheckSum;

    public String getOrderInfo() {
        return OrderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        OrderInfo = orderInfo;
    }

    /**
     * Returns this instance so calls can chain, for example new
     * CreatePreOrderReq().orderInfo(info).checkSum(sum).
     */
    public CreatePreOrderReq orderInfo(String orderInfo){
        this.OrderInfo = orderInfo;
        return this;
    }

    public String getCheckSum() {
        return CheckSum;
    }

    public void setCheckSum(String checkSum) {
        CheckSum = checkSum;
    }

    public CreatePreOrderReq checkSum(String checkSum){
        this.CheckSum = checkSum;
        return this;
    }

}
