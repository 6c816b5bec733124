/*
 * Names the result codes of a fee calculation, 10100 to 10105, and resolves each to a string
 * resource named after the enum class and the constant.
 */
package vn.wellaren.sdk.core.constant;

import android.content.Context;

public enum ERROR_FEE_ENUM implements IERROR_ENUM {

    FAIL(10100),
    EXCUTE_STORE_PROCEDURE_ERROR(10101),
    EXCEPTION_HAPPENDED(10102),
    INVALID_CARD_NUMBER(10103),
    DETECT_BANK_CODE_FAIL(10104),
    CARD_NOT_SUPPORT(10105),
    ;

    private int _value;

    ERROR_FEE_ENUM(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }

    /**
     * Returns null when no constant here carries the code, e.g. 10200, which this enum does not
     * hold.
     */
    public static ERROR_FEE_ENUM fromInt(int code) {
        // iterate over all values
        for (ERROR_FEE_ENUM s : values()) {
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

        ERROR_FEE_ENUM s = fromInt(code);
        if (s == null) return null;

        String name = ERROR_FEE_ENUM.class.getSimpleName() + "." + s;

        // Compute the resource ID using the name of the enum constant
        int xmlResourceId = context.getResources().getIdentifier(name, "string", mPackage);

        // A code that is known but has no matching string resource also ends in null.
        if (xmlResourceId <= 0) {
            return null;
        }
        return context.getString(xmlResourceId);
    }
}
