/*
 * Hides parts of emails, phone numbers, card numbers and secret codes for display. Inputs too
 * short to mask are returned unchanged, and the grouped card mask builds on the plain one.
 */
package vn.wellaren.sdk.core.utils;

public class MaskHelper {
    public static String EmailMask(String _email) {
        if (_email == null || _email.isEmpty()) {
            return "";
        }
        String result = _email;

        try {
            String[] data = _email.trim().split("@");
            result = data[0].substring(0, Math.min(3, data[0].length())) + "***" + "@" + data[1];
        } catch (Exception ex) {
        }

        return result;
    }

    public static String PhoneNumberMask(String _phoneNumber) {
        if (_phoneNumber == null || _phoneNumber.isEmpty() ||
                _phoneNumber.length() < 5) {
            return _phoneNumber;
        }

        // Only the last four characters stay: "0912345678" becomes "******5678".
        return "******" + _phoneNumber.substring(_phoneNumber.length() - 4,
                _phoneNumber.length());
    }

    public static String BankCardNumberMask(String _bankCardNumber) {
        if (_bankCardNumber == null || _bankCardNumber.length() < 10) {
            return _bankCardNumber;
        }

        // For inputs of 10 or more characters the result is six leading characters, six stars and
        // the last four, so "9704361234567890123" becomes "970436******0123".
        return _bankCardNumber.substring(0, 6) + "******" + _bankCardNumber.substring(_bankCardNumber.length() - 4,
                _bankCardNumber.length());
    }

    public static String BankCardNumberMask(String _bankCardNumber, int intervalNumber) {
        String _bankCardNumberMaskNormal = BankCardNumberMask(_bankCardNumber);
        if (_bankCardNumberMaskNormal == null) {
            return _bankCardNumberMaskNormal;
        }

        // intervalNumber only turns grouping on; groups are four characters, and a non-positive
        // value gives an empty string. "970436******0123" becomes "9704 36** **** 0123".
        StringBuilder builder = new StringBuilder();

        // groups of 4 characters separated by spaces
        if (intervalNumber > 0 && _bankCardNumberMaskNormal.length() > 0) {
            builder.append(_bankCardNumberMaskNormal.charAt(0));
            for (int i = 1; i < _bankCardNumberMaskNormal.length(); i++) {
                if (i % 4 == 0) {
                    builder.append(" ");
                }

                builder.append(_bankCardNumberMaskNormal.charAt(i));
            }
        }

        return builder.toString();
    }

    public static String SecretCodeMask(String _secretCode) {
        if (_secretCode == null || _secretCode.isEmpty() || _secretCode.length() < 2) {
            return _secretCode;
        }

        // Keeps the first and last characters around two fixed stars: "123456" becomes "1**6".
        return _secretCode.substring(0, 1)
                + "**"
                + _secretCode.substring(_secretCode.length() - 1,
                _secretCode.length());
    }
}
