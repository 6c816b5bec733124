/*
 * Describes a shop order: shop ID, order number, shipping start date and day count, description,
 * amount, return and notify URLs, payment expiry, extra info and a signature. Gson maps each field
 * to a JSON key equal to its field name. Values can be set three ways: the all-argument
 * constructor, fluent methods that return this for chaining, or plain setters. All three write the
 * same fields, so the last write wins. GetOrderInfoReq wraps an instance as its OrderInfo.
 */
package vn.wellaren.sdk.model;

import com.google.gson.annotations.SerializedName;

import vn.wellaren.sdk.core.base.BaseModel;

public class OrderInfoModel extends BaseModel {

    /**
     * ShopID, ShipNumDay and CyberCash are primitive longs, so a value left unset is serialized as
     * 0 rather than omitted.
     */
    @SerializedName("ShopID")
    private long ShopID ;

    @SerializedName("OrderNo")
    private String OrderNo;

    /**
     * Dates are held as strings and never parsed here, so whoever sets them decides their format.
     */
    @SerializedName("FromShipDate")
    private String FromShipDate ;

    @SerializedName("ShipNumDay")
    private long ShipNumDay ;

    @SerializedName("Description")
    private String Description ;

    @SerializedName("CyberCash")
    private long CyberCash ;

    @SerializedName("ShopBackURL")
    private String ShopBackURL;

    @SerializedName("PaymentExpireDate")
    private String PaymentExpireDate;

    @SerializedName("InfoEx")
    private String InfoEx ;

    @SerializedName("NotifyUrl")
    private String NotifyUrl ;

    /**
     * The signature is stored as given; nothing in this type computes it from the other fields or
     * checks it against them.
     */
    @SerializedName("Signature")
    private String Signature ;

    /**
     * The no-argument form leaves strings null and longs at 0, ready for the fluent methods or
     * setters.
     */
    public OrderInfoModel() {
    }

    /**
     * Assigns the eleven arguments to fields in declaration order. Several neighbouring parameters
     * share a type, so a call must follow the parameter list exactly.
     */
    public OrderInfoModel(long shopID, String orderNo, String fromShipDate, long shipNumDay,
                          String description, long cyberCash, String shopBackURL, String paymentExpireDate,
                          String infoEx, String notifyUrl, String signature) {
        ShopID = shopID;
        OrderNo = orderNo;
        FromShipDate = fromShipDate;
        ShipNumDay = shipNumDay;
        Description = description;
        CyberCash = cyberCash;
        ShopBackURL = shopBackURL;
        PaymentExpireDate = paymentExpireDate;
        InfoEx = infoEx;
        NotifyUrl = notifyUrl;
        Signature = signature;
    }

    /**
     * Each fluent method sets one field and returns this same instance, so new
     * OrderInfoModel().shopID(5).orderNo("A1") yields one object with ShopID 5 and OrderNo A1.
     */
    public OrderInfoModel shopID(long shopID){
        this.ShopID = shopID ;
        return this ;
    }
    public OrderInfoModel orderNo(String orderNo){
        this.OrderNo = orderNo ;
        return this ;
    }
    public OrderInfoModel fromShipDate(String fromShipDate){
        this.FromShipDate = fromShipDate ;
        return this ;
    }

    public OrderInfoModel shipNumDay(long shipNumDay){
        this.ShipNumDay = shipNumDay ;
        return this ;
    }
    public OrderInfoModel description(String description){
        this.Description = description ;
        return this ;
    }
    /**
     * CyberCash is a long, so it cannot hold a fractional amount, unlike the double amounts in the
     * payment models.
     */
    public OrderInfoModel cyberCash(long cyberCash){
        this.CyberCash = cyberCash ;
        return this ;
    }
    public OrderInfoModel shopBackURL(String shopBackURL){
        this.ShopBackURL = shopBackURL ;
        return this ;
    }
    public OrderInfoModel paymentExpireDate(String paymentExpireDate){
        this.PaymentExpireDate = paymentExpireDate ;
        return this ;
    }
    public OrderInfoModel infoEx(String infoEx){
        this.InfoEx = infoEx ;
        return this ;
    }
    public OrderInfoModel notifyUrl(String notifyUrl){
        this.NotifyUrl = notifyUrl ;
        return this ;
    }
    public OrderInfoModel signature(String signature){
        this.Signature = signature ;
        return this ;
    }

    public long getShopID() {
        return ShopID;
    }

    public void setShopID(long shopID) {
        ShopID = shopID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getFromShipDate() {
        return FromShipDate;
    }

    public void setFromShipDate(String fromShipDate) {
        FromShipDate = fromShipDate;
    }

    public long getShipNumDay() {
        return ShipNumDay;
    }

    public void setShipNumDay(long shipNumDay) {
        ShipNumDay = shipNumDay;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public long getCyberCash() {
        return CyberCash;
    }

    public void setCyberCash(long cyberCash) {
        CyberCash = cyberCash;
    }

    public String getShopBackURL() {
        return ShopBackURL;
    }

    public void setShopBackURL(String shopBackURL) {
        ShopBackURL = shopBackURL;
    }

    public String getPaymentExpireDate() {
        return PaymentExpireDate;
    }

    public void setPaymentExpireDate(String paymentExpireDate) {
        PaymentExpireDate = paymentExpireDate;
    }

    public String getInfoEx() {
        return InfoEx;
    }

    public void setInfoEx(String infoEx) {
        InfoEx = infoEx;
    }

    public String getNotifyUrl() {
        return NotifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        NotifyUrl = notifyUrl;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

}
