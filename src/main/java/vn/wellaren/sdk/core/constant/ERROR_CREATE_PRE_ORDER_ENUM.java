/*
 * Names the two result codes a pre-order creation can return and resolves their display text.
 * fromInt and getMessageFromXml work as in the other error enums, returning null for an unknown
 * code or a missing string.
 */
package vn.wellaren.sdk.core.constant;

import android.content.Context;

public enum ERROR_CREATE_PRE_ORDER_ENUM implements IERROR_ENUM {

    FAIL(10400),
    NOT_EXIST(10401),
    ;

    /**
     * Fixed per constant at construction; the codes are unique, so fromInt matches at most one.
     */
    private int _value;
    ERROR_CREATE_PRE_ORDER_ENUM(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }

    public static ERROR_CREATE_PRE_ORDER_ENUM fromInt(int code) {
        // iterate over all values
        for (ERROR_CREATE_PRE_ORDER_ENUM s : values()) {
            // if match found
            if(s.getValue() == code) {
                // return matching value
                return s;
            }
        }
        return null;
    }

    public static String getMessageFromXml(Context context, int code) {

        String mPackage = context.getPackageName();

        ERROR_CREATE_PRE_ORDER_ENUM s = fromInt(code);
        if (s == null) return null;

        // Code 10401 resolves to NOT_EXIST and so to the resource name
        // ERROR_CREATE_PRE_ORDER_ENUM.NOT_EXIST.
        String name = ERROR_CREATE_PRE_ORDER_ENUM.class.getSimpleName() + "." + s;

        // Compute the resource ID using the name of the enum constant
        int xmlResourceId = context.getResources().getIdentifier(name, "string", mPackage);

        if (xmlResourceId <= 0) {
            return null;
        }
        return context.getString(xmlResourceId);
    }

}
