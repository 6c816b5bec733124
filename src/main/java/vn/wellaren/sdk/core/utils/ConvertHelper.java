/*
 * Formats amounts as dong strings with dot thousands separators and parses integer text with a
 * fallback value. Every ConvertIntToCurrency overload reduces its input to a long and ends in the
 * long version, which appends the dong sign to the separator-only text from
 * ConvertIntToCurrencyNotD.
 */
package vn.wellaren.sdk.core.utils;

import java.text.DecimalFormat;

public class ConvertHelper {

    private static final String TAG = "ConvertHelper";

    public static String ConvertIntToCurrency(long value) {

        LogHelper.d("INT: ", String.valueOf(value));
        return ConvertIntToCurrencyNotD(value) + " \u0111";
    }

    public static String ConvertIntToCurrencyNotD(long value) {

        DecimalFormat decF = new DecimalFormat("#,###");
        // Grouping commas become dots, so 1234567 gives "1.234.567", and ConvertIntToCurrency adds
        // " đ".
        return decF.format(value).replace(',', '.');
    }

    public static String ConvertIntToCurrencyNotD(Long value) {

        return ConvertIntToCurrencyNotD(value.longValue());
    }

    public static String ConvertIntToCurrency(String value) {
        // Dots are removed before parsing, so "1.500.000" becomes 1500000. Text that is not an
        // int, including amounts above the int range, falls back to 0 and gives "0 đ".
        int price = ConvertHelper.StringToInt(value.replace(".", "").trim(), 0);
        return ConvertIntToCurrency(price);
    }

    public static String ConvertIntToCurrency(float d) {
        // The cast truncates toward zero, so 12.9f gives "12 đ".
        return ConvertIntToCurrency((int) d);
    }

    public static String ConvertIntToCurrency(Long value) {

        if (value == null) {
            return ConvertIntToCurrency(0);
        }

        return ConvertIntToCurrency(value.longValue());
    }

    public static String convertCyberCash(Double value) {

        DecimalFormat decF = new DecimalFormat("#,###");
        return decF.format(value.longValue()).replace(',', '.') + " \u0111";
    }

    public static String ConvertIntToCurrency(Double value) {

        LogHelper.d("DOUBLE: ", String.valueOf(value));
        if (value == null) {
            value = 0.00D;
        }
        return ConvertIntToCurrency(value.longValue());
    }

    /**
     * Returns defaultValue and logs the exception message when input does not parse.
     */
    public static int StringToInt(String input, int defaultValue) {
        int result = defaultValue;
        try {
            result = Integer.parseInt(input);
        } catch (Exception ex) {
            LogHelper.d(TAG, ex.getMessage());
        }
        return result;
    }

    public static String IntToString(int input, String defaultValue) {
        String result = defaultValue;
        try {
            result = "" + input;
        } catch (Exception ex) {
            LogHelper.d(TAG, ex.getMessage());
        }
        return result;
    }
}
