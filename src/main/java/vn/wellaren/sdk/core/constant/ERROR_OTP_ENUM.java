/*
 * Names the codes tied to the OTP step and resolves their text from string resources. The
 * constants are not in numeric order, which does not matter because fromInt compares every value.
 */
package vn.wellaren.sdk.core.constant;

import android.content.Context;

public enum ERROR_OTP_ENUM implements IERROR_ENUM {

    BANK_REQUIRE(9019),
    BANK_TIMEOUT(9021),
    BANK_INVALID(9020),
    WEBVIEW_BY_URL(9027),
    WEBVIEW_BY_FORM(9028),
    ;

    ERROR_OTP_ENUM(int value) {
        _value = value;
    }
    private int _value;
    public int getValue(){
        return _value;
    }

    public static ERROR_OTP_ENUM fromInt(int code) {
        // iterate over all values
        for (ERROR_OTP_ENUM s : values()) {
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

        ERROR_OTP_ENUM s = fromInt(code);
        if (s == null) return null;

        // Code 9027 yields WEBVIEW_BY_URL and the name ERROR_OTP_ENUM.WEBVIEW_BY_URL; the lookup
        // uses the calling context's package.
        String name = ERROR_OTP_ENUM.class.getSimpleName() + "." + s;

        // Compute the resource ID using the name of the enum constant
        int xmlResourceId = context.getResources().getIdentifier(name, "string", mPackage);

        // Null here means no string resource of that name exists.
        if (xmlResourceId <= 0) {
            return null;
        }
        return context.getString(xmlResourceId);
    }
}
