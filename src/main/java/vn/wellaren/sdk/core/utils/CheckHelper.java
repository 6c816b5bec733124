package vn.wellaren.sdk.core.utils;

import android.util.Patterns;

public class CheckHelper {
    public CheckHelper(){
    }
    /**
     * Null and whitespace-only strings both count as empty, but callers then check lengths on the
     * untrimmed string.
     */
    public static Boolean isEmpty(String s) {
        if (s != null && s.trim().length() >= 1)
            return false;
        else
            return true;
    }

    public static Boolean isEmail(String email) {
        if(email == null) return false;
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * check mobile input: Vietnam
     *
     * @param mobileNumber
     * @return enum CHECK_MOBILE_NUMBER_VN
     */
    public static CHECK_MOBILE_NUMBER_VN checkMobileNumberVN(String mobileNumber) {
        // The checks run in a fixed order, and the first failure is returned. Length is tested
        // before content, so a 12-character string with letters reports FAIL_10_OR_11_DIGITS.
        if (isEmpty(mobileNumber)) {
            return CHECK_MOBILE_NUMBER_VN.FAIL_EMPTY;
        }

        if (!(mobileNumber.length() == 10 || mobileNumber.length() == 11)) {
            return CHECK_MOBILE_NUMBER_VN.FAIL_10_OR_11_DIGITS;
        }

        if (!mobileNumber.matches("[0-9]{10,11}")) {
            return CHECK_MOBILE_NUMBER_VN.FAIL_ONLY_DIGIT;
        }

        // check chủ mạng
        if (mobileNumber.length() == 10) {
            // 10-digit numbers must start with 09, 086, 088 or 089.
            if (mobileNumber.substring(0, 2).equalsIgnoreCase("09") ||
                    mobileNumber.substring(0, 3).equalsIgnoreCase("086") ||
                    mobileNumber.substring(0, 3).equalsIgnoreCase("088") ||
                    mobileNumber.substring(0, 3).equalsIgnoreCase("089")) {
                // valid prefix
            } else {
                return CHECK_MOBILE_NUMBER_VN.FAIL_10_DIGITS;
            }
        }
        if (mobileNumber.length() == 11) {
            // 11-digit numbers must start with 01.
            if (mobileNumber.substring(0, 2).equalsIgnoreCase("01")) {
                // valid prefix
            } else {
                return CHECK_MOBILE_NUMBER_VN.FAIL_11_DIGITS;
            }
        }
        return CHECK_MOBILE_NUMBER_VN.SUCCESS;
    }
    /**
     * enum define result of CHECK_MOBILE_NUMBER_VN
     */
    public enum CHECK_MOBILE_NUMBER_VN {
        SUCCESS, // success
        FAIL, // fail
        FAIL_EMPTY, // mobile is empty
        FAIL_10_OR_11_DIGITS, // mobile is 10 or 11 number
        FAIL_ONLY_DIGIT, // mobile is only number
        FAIL_10_DIGITS, // mobile is 10 numbers but Invalid Telco
        FAIL_11_DIGITS
        // mobile is 11 numbers but Invalid Telco
    }
    /**
     * enum define result of CHECK_MOBILE_NUMBER
     */
    public enum CHECK_MOBILE_NUMBER {
        SUCCESS, // success
        FAIL, // fail
        FAIL_EMPTY, // mobile is empty
        FAIL_5_TO_20_DIGITS, // mobile is 5 to 20 numbers
        FAIL_ONLY_DIGIT // mobile is only number
    }
    /**
     * check mobile: 5 to 20 numbers
     * @param mobileNumber
     * @return enum CHECK_MOBILE_NUMBER
     */
    public static CHECK_MOBILE_NUMBER checkMobileNumber(String mobileNumber) {
        // Only the length (5 to 20) and digits-only are checked, with no prefix rule. Surrounding
        // spaces count toward the length and then fail the digit check.
        if (isEmpty(mobileNumber)) {
            return CHECK_MOBILE_NUMBER.FAIL_EMPTY;
        }

        if (!(mobileNumber.length() >= 5 && mobileNumber.length() <= 20)) {
            return CHECK_MOBILE_NUMBER.FAIL_5_TO_20_DIGITS;
        }

        if (!mobileNumber.matches("[0-9]{5,20}")) {
            return CHECK_MOBILE_NUMBER.FAIL_ONLY_DIGIT;
        }

        return CHECK_MOBILE_NUMBER.SUCCESS;
    }
}
