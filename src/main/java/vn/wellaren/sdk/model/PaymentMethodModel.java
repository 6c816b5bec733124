/*
 * A value object with no setters: the icon resource id, title and payment type are fixed at
 * construction and read only through the getters.
 */
package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseModel;

/**
 * One entry of the payment method list: its icon resource, title and payment type.
 */
public class PaymentMethodModel extends BaseModel {
    private int Icon;
    private String Title;
    private int Type;

    public PaymentMethodModel(int icon, String title, int type) {
        Icon = icon;
        Title = title;
        Type = type;
    }

    public int getIcon() {
        return Icon;
    }

    public String getTitle() {
        return Title;
    }

    public int getType() {
        return Type;
    }
}
