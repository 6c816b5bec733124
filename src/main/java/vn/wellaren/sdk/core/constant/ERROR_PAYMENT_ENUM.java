/*
 * Names the result codes a payment request can return, a contiguous run from 10200 to 10250 with
 * one code per constant. fromInt finds the constant for a code. getMessageFromXml turns that
 * constant into the resource name ERROR_PAYMENT_ENUM, a dot and the constant name, and returns the
 * string found, or null if either step fails.
 */
package vn.wellaren.sdk.core.constant;

import android.content.Context;

public enum ERROR_PAYMENT_ENUM implements IERROR_ENUM {

    TOTALFEE_INVALID(10200),
    VOUCHERNO_EXIST(10201),
    BANKACCOUNT_NOT_USED(10202),
    BANKACCOUNT_USED_BY_MANY_WALLET(10203),
    FEE_EXCEPTION(10204),
    BANKCODE_AND_CARNUMBER_INVALID(10205),
    PARNERFEE_INVALID(10206),
    AMOUNT_UNDER_MIN(10207),
    AMOUNT_GREATER_MAX(10208),
    DEPOSITTIMES_GREATER_MAX_PER_DAY(10209),
    DEPOSITMONEY_GREATER_MAX_PER_DAY(10210),
    WALLET_NOT_ACTIVE(10211),
    WALLET_LOCKED_24H(10212),
    WALLET_LOCKED_FOREVER(10213),
    OP_SOAP_CARDPAYMENTINSUFFICIENT(10214),
    OP_SOAP_CARDPAYMENT_INVALID(10215),
    OP_CARDNUMBER_INVALID(10216),
    OP_CARDNAME_INVALID(10217),
    OP_CARDDATE_INVALID(10218),
    OP_INVALID_ACCOUNT(10219),
    OP_ACCOUNT_LOCKED(10220),
    OP_TRANSACTION_PENDING_BY_BANK(10221),
    OP_INTERNAL_ERROR(10222),
    OP_PARAMATER_INVALID(10223),
    OP_CALLEXECUTION_METHOD_UNSUCCESSFULLY(10224),
    FAIL_DB_ERROR(10225),
    FAIL_EXCEPTION(10226),
    EXPIRED_TOKEN(10227),
    SOAP_FORBIDDEN(10228),
    SOAP_DECLINE(10229),
    MERCHANT_CODE_INVALID(10230),
    OP_ORDER_PRICE_INVALID(10231),
    OP_CURRENTCY_CODE_INVALID(10232),
    CARD_LOCKED(10233),
    CARD_NOT_REGISTER(10234),
    OP_LIMITED_PAYMENT(10235),
    OP_OTP_INVALID(10236),
    OP_TRANSACTION_CANCLED(10237),
    OP_SENDORDER_FAIL(10238),
    BAB_CONNECT_FAIL(10239),
    MONEY_NOT_ENOUGH(10240),
    CARDINFO_INVALID(10241),
    UNKNOWN_ERROR(10242),
    ORDERNO_EXIST(10243),
    ORDERNO_EXPIRED(10244),
    DEVICE_OUT_LIMIT(10245),
    CARD_OUT_LIMIT(10246),
    CARD_OUT_LIMIT_APP(10247),
    DEVICE_OUT_LIMIT_APP(10248),
    CARD_TRANSTYPE_OUT_LIMIT(10249),
    /**
     * No trailing comma here, so a new constant after this one needs a comma added first.
     */
    DEVICE_TRANSTYPE_OUT_LIMIT(10250)
    ;

    ERROR_PAYMENT_ENUM(int value) {
        _value = value;
    }

    private int _value;

    public int getValue() {
        return _value;
    }

    /**
     * Checks up to 51 constants one by one; a code outside 10200 to 10250 always falls through to
     * null.
     */
    public static ERROR_PAYMENT_ENUM fromInt(int code) {
        // iterate over all values
        for (ERROR_PAYMENT_ENUM s : values()) {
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

        ERROR_PAYMENT_ENUM s = fromInt(code);
        if (s == null) return null;

        // Code 10207 gives AMOUNT_UNDER_MIN, so the lookup name is
        // ERROR_PAYMENT_ENUM.AMOUNT_UNDER_MIN.
        String name = ERROR_PAYMENT_ENUM.class.getSimpleName() + "." + s;

        // Compute the resource ID using the name of the enum constant
        int xmlResourceId = context.getResources().getIdentifier(name, "string", mPackage);

        // getIdentifier returns 0 for an unknown name, and that is turned into null rather than
        // passed to getString.
        if (xmlResourceId <= 0) {
            return null;
        }
        return context.getString(xmlResourceId);
    }
}
