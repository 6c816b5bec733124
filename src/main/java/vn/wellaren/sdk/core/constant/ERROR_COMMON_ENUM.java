/*
 * Maps numeric result codes shared by all requests to named constants and to localized text.
 * fromInt scans the constants for a code. getMessageFromXml turns the found constant's name into a
 * string resource name and loads that string from the app's resources.
 */
package vn.wellaren.sdk.core.constant;

import android.content.Context;

public enum ERROR_COMMON_ENUM implements IERROR_ENUM {
    SUCCESS(0),
    SDK_PAYMENT_PAYATSTORE_SUCCESS(10500),
    INTERNAL_SERVER_ERROR(9000),
    MAINTENANCE(9001),
    UNAUTHORIZED(9002),
    MUST_UPDATE_APP(9003),
    INVALID_FORMAT(9004),
    MUST_UPDATE_SIGNATURE(9005),
    UNDEFINED(9006),
    SPECIAL_MESSAGE_REQUIRE(9026),
    FAIL(-1);

    ERROR_COMMON_ENUM(int value) {
        _value = value;
    }

    private int _value;

    public int getValue() {
        return _value;
    }

    /**
     * Linear scan over values(); returns null for a code no constant carries.
     */
    public static ERROR_COMMON_ENUM fromInt(int code) {
        // iterate over all values
        for (ERROR_COMMON_ENUM s : values()) {
            // if match found
            if (s.getValue() == code) {
                // return matching value
                return s;
            }
        }
        return null;
    }

    public static String getMessageFromXml(Context context, int code) {

        String mPackage = context.getPackageName();

        ERROR_COMMON_ENUM s = fromInt(code);
        if (s == null) return null;

        // For code 9001 this gives ERROR_COMMON_ENUM.MAINTENANCE.
        String name = ERROR_COMMON_ENUM.class.getSimpleName() + "." + s;

        // Compute the resource ID using the name of the enum constant
        int xmlResourceId = context.getResources().getIdentifier(name, "string", mPackage);

        // getIdentifier gives 0 when no string resource has that name, so a missing string yields
        // null.
        if (xmlResourceId <= 0) {
            return null;
        }
        return context.getString(xmlResourceId);
    }
}
