/*
 * Wraps one OrderInfoModel under the JSON key OrderInfo.
 */
package vn.wellaren.sdk.model;

import com.google.gson.annotations.SerializedName;

import vn.wellaren.sdk.core.base.BaseRequest;

public class GetOrderInfoReq extends BaseRequest {

    @SerializedName("OrderInfo")
    public OrderInfoModel OrderInfo;

    /**
     * This is the only constructor, so every instance is built around an order model, though that
     * model may still be null.
     */
    public GetOrderInfoReq(OrderInfoModel orderInfo) {
        OrderInfo = orderInfo;
    }

    public OrderInfoModel getOrderInfo() {
        return OrderInfo;
    }

    public void setOrderInfo(OrderInfoModel orderInfo) {
        OrderInfo = orderInfo;
    }
}
