/*
 * Names the result codes for completing a transaction, 10300 to 10306. It looks up their localized
 * text by building the resource name from the enum class and the constant.
 */
package vn.wellaren.sdk.core.constant;

import android.content.Context;

public enum ERROR_FINISH_ENUM implements IERROR_ENUM {

    CHECKOTP_FAIL(10300),
    CHECKTRANSACTION_FAIL(10301),
    PREODER_NOT_EXIST(10302),
    OP_WAIT_ADMIN_HANDLER(10303),
    OP_WAIT_ADMIN_UNKNOWN(10304),
    OP_TRANSACTION_FAIL(10305),
    OP_TRANSACTION_WAIT_RECIEVE(10306),
    ;

    ERROR_FINISH_ENUM(int value) {
        _value = value;
    }
    private int _value;
    public int getValue(){
        return _value;
    }

    /**
     * Scans in declaration order and returns the first match; null when no constant carries the
     * code.
     */
    public static ERROR_FINISH_ENUM fromInt(int code) {
        // iterate over all values
        for (ERROR_FINISH_ENUM s : values()) {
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

        ERROR_FINISH_ENUM s = fromInt(code);
        if (s == null) return null;

        // Code 10303 gives OP_WAIT_ADMIN_HANDLER and the name
        // ERROR_FINISH_ENUM.OP_WAIT_ADMIN_HANDLER, which must match a string resource in the
        // context's package.
        String name = ERROR_FINISH_ENUM.class.getSimpleName() + "." + s;

        // Compute the resource ID using the name of the enum constant
        int xmlResourceId = context.getResources().getIdentifier(name, "string", mPackage);

        if (xmlResourceId <= 0) {
            return null;
        }
        return context.getString(xmlResourceId);
    }

}
