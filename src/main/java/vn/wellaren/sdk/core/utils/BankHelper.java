/*
 * Matches card numbers to banks by issuer prefix and checks card-number lengths against length
 * rules written as text. The prefix matcher reads each bank's comma-separated list of single
 * prefixes or low-high ranges. The two length helpers read either a "min-max" range or a comma
 * list of allowed lengths. Parsing errors are swallowed, so a malformed entry just fails to match.
 */
package vn.wellaren.sdk.core.utils;

import java.util.ArrayList;
import java.util.List;

import vn.wellaren.sdk.model.BankModel;

public class BankHelper {

    /**
     * Compares only as many leading digits as the shorter of the card number and the entry, so a
     * partly typed number can already match. The result keeps bankList order and lists each bank
     * at most once.
     */
    public static List<BankModel> getArrayBankListFromNumber(String cardNumber, List<BankModel> bankList) {
        List<BankModel> resultList = new ArrayList<>();

        for (int i = 0; i < bankList.size(); i++) {
            // Banks with no identification number are skipped; this check sits outside the try, so
            // only the parsing below is guarded.
            if (bankList.get(i).getCard().getIdentificationNumber() == null || bankList.get(i).getCard().getIdentificationNumber().length() <= 0) {
                continue;
            }

            try {
                String[] numberArrays = bankList.get(i).getCard().getIdentificationNumber().split(",");
                if (numberArrays == null || numberArrays.length <= 0) {
                    continue;
                }


                for (int numberIndex = 0; numberIndex < numberArrays.length; numberIndex++) {
                    String[] miniNumberArray = numberArrays[numberIndex].split("-");


                    if (miniNumberArray == null || miniNumberArray.length <= 0) {
                        continue;
                    }

                    // Single prefix: entry "970436" with card "9704" compares 9704 with 9704 and
                    // matches. An empty card number makes parseInt fail, so nothing matches.
                    if (miniNumberArray.length == 1) {
                        try {
                            int length = 0;
                            if (cardNumber.length() < miniNumberArray[0].length()) {
                                length = cardNumber.length();
                            } else {
                                length = miniNumberArray[0].length();
                            }

                            int start = Integer.parseInt(miniNumberArray[0].substring(0, length));
                            int numberCheck = Integer.parseInt(cardNumber.substring(0, length));
                            if (start == numberCheck) {
                                resultList.add(bankList.get(i));
                                // Stops scanning this bank's entries after the first match, which
                                // keeps the bank from being added twice.
                                break;
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Range: both bounds are cut to the card prefix's length, so "400000-499999"
                    // with card "45" checks 40 <= 45 <= 49. A bound shorter than that length, a
                    // non-digit, or more digits than an int holds makes the entry be skipped.
                    if (miniNumberArray.length == 2) {
                        try {
                            int length = 0;
                            if (cardNumber.length() < miniNumberArray[0].length()) {
                                length = cardNumber.length();
                            } else {
                                length = miniNumberArray[0].length();
                            }

                            int start = Integer.parseInt(miniNumberArray[0].substring(0, length));
                            int end = Integer.parseInt(miniNumberArray[1].substring(0, length));
                            int numberCheck = Integer.parseInt(cardNumber.substring(0, length));

                            if (start <= numberCheck && numberCheck <= end) {
                                resultList.add(bankList.get(i));
                                break;
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        return resultList;
    }

    public static boolean compareCardNumberAndLengthRule(String cardNumber, String textConditionCheck) {
        // A hyphen means an inclusive range: "16-19" accepts lengths 16 to 19, while "16-" has no
        // second number and returns false.
        if (textConditionCheck.indexOf("-") >= 0) {
            String[] ranges = textConditionCheck.replace(" ", "").split("-");
            try {
                int length = Integer.parseInt(ranges[0]);
                int endLength = Integer.parseInt(ranges[1]);
                if (cardNumber.length() >= length && cardNumber.length() <= endLength) {
                    return true;
                }

            } catch (Exception e) {

            }

        } else {
            // Otherwise the text lists exact lengths, spaces ignored: "16, 19" accepts 16 or 19.
            // An unparsable entry ends the scan, so lengths after it are never checked.
            String[] lengthArrays = textConditionCheck.replace(" ", "").split(",");

            try {
                for (int i = 0; i < lengthArrays.length; i++) {
                    if (cardNumber.length() == Integer.parseInt(lengthArrays[i])) {
                        return true;
                    }
                }

            } catch (Exception e) {

            }

        }

        return false;
    }

    /**
     * Returns the range's upper bound, or the largest listed length. For example, "12-19" gives 19
     * and "19,16" gives 19. Null, empty or unparsable text gives 0.
     */
    public static int findMaxLengthOfRuleBankCard(String textConditionCheck) {
        if (textConditionCheck == null || textConditionCheck.isEmpty()) {
            return 0;
        }

        if (textConditionCheck.indexOf("-") >= 0) {
            String[] ranges = textConditionCheck.replace(" ", "").split("-");
            try {
                return Integer.parseInt(ranges[1]);

            } catch (Exception e) {

            }

        } else {
            String[] lengthArrays = textConditionCheck.replace(" ", "").split(",");

            try {
                int endLength = 0;
                for (String length : lengthArrays) {
                    // One unparsable entry makes the method return 0, even if earlier entries
                    // parsed.
                    endLength = Math.max(endLength, Integer.parseInt(length));
                }
                return endLength;

            } catch (Exception e) {

            }

        }

        return 0;
    }
}
