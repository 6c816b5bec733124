/*
 * Holds compile-time constants shared across the SDK: a test flag, three server base addresses, a
 * request code, card types and two groups of setting flags.
 */
package vn.wellaren.sdk.core.constant;

public class Constants {

    public static final boolean isTest = false;

    public static final String SERVER_URL_SANDBOX = "https://203.0.113.10:4394";   // Domain test
    public static final String SERVER_URL_DEV = "https://192.168.11.152:999";   // Domain dev
    public static final String SERVER_URL_LIVE = "https://app.sdk-service.example"; // Domain live


    // region Ket noi services
    public static final int ACTIVITY_WEB = 100;
    // endregion

    // region Define hinh thuc thanh toan
    public static final int CARD_TYPE_INTERIOR = 0;
    public static final int CARD_TYPE_VISA = 1;
    public static final int CARD_TYPE_ACCOUNT_WELLAREN = 2;
    public static final int CARD_TYPE_AT_STORE = 3;
    // endregion

    // region Define payment method
    public static final int PAYMENT_METHOD_SETTINGS_EWALLET = 1;
    public static final int PAYMENT_METHOD_SETTINGS_INTERIOR = 2;
    public static final int PAYMENT_METHOD_SETTINGS_INTERNATIONAL = 4;
    public static final int PAYMENT_METHOD_SETTINGS_PAY_AT_STORE = 8;
    // endregion

    // region Define bank list
    public static final int ONEPAY_TYPE_COMPLETE = 1;
    public static final int ONEPAY_TYPE_HALF = 2;

    /**
     * Also distinct powers of two, one bit per card field; card number, valid date and CVV
     * together give 1 | 8 | 32 = 41.
     */
    public static final int BANK_LIST_SETTING_CARD_NUMBER = 1;
    public static final int BANK_LIST_SETTING_ACCOUNT_NUMBER = 2;
    public static final int BANK_LIST_SETTING_RELEASE_DATE = 4;
    public static final int BANK_LIST_SETTING_VALID_DATE = 8;
    public static final int BANK_LIST_SETTING_CARD_HOLDER_NAME = 16;
    public static final int BANK_LIST_SETTING_CVV = 32;
    // endregion
}
