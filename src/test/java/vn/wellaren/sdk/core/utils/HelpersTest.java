/*
 * Pins down the static helpers through sample inputs and their exact outputs: card, phone and
 * email input, money text, Vietnamese accents, HMAC signing and error messages. Card matching runs
 * on BankModel lists built by bank(), so one list holds each rule format: single prefix, dashed
 * range, comma list and null. The error test uses reflection to tie each error enum to string
 * resources by name, so a new constant without a matching string fails it.
 */
package vn.wellaren.sdk.core.utils;

import static org.junit.Assert.*;
import static vn.wellaren.sdk.core.utils.BankHelper.*;
import static vn.wellaren.sdk.core.utils.CheckHelper.*;
import static vn.wellaren.sdk.core.utils.ConvertHelper.*;
import static vn.wellaren.sdk.core.utils.ConvertVietNamChar.LocDau;
import static vn.wellaren.sdk.core.utils.Helper.GenerateSharp;
import static vn.wellaren.sdk.core.utils.MaskHelper.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import vn.wellaren.sdk.core.constant.*;
import vn.wellaren.sdk.model.BankModel;
import vn.wellaren.sdk.model.CardSetting;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * Only the card's identification-number rule is set; null stands for a bank without a rule.
     */
    private static BankModel bank(String rule) {
        BankModel bank = new BankModel();
        bank.setCard(new CardSetting());
        bank.getCard().setIdentificationNumber(rule);
        return bank;
    }

    @Test
    public void cardRulesAndMasks() {
        BankModel a = bank("970436"), b = bank("400-499"), c = bank("51,5");
        List<BankModel> banks = Arrays.asList(bank(null), a, b, c);
        // Each number matches exactly one bank: a full number starting with 970436, a shorter "97"
        // that is only a prefix of that rule, "45" whose digits lead into 400-499, and "5100"
        // under the list 51,5; bank(null) is passed over without error.
        Object[][] found = {{"9704361234567890", a}, {"97", a}, {"45", b}, {"5100", c}};
        for (Object[] f : found) assertEquals(Arrays.asList(f[1]), getArrayBankListFromNumber((String) f[0], banks));
        assertTrue(getArrayBankListFromNumber("6011", banks).isEmpty());

        String n16 = "1234567890123456", n19 = n16 + "789";
        // Dashed length rules are inclusive ranges and tolerate spaces, so 19 passes and 20 fails;
        // comma rules list exact lengths, so 17 fails between 16 and 19; a non-numeric rule never
        // matches.
        assertTrue(compareCardNumberAndLengthRule(n19, "16 - 19"));
        assertFalse(compareCardNumberAndLengthRule(n19 + "0", "16-19"));
        assertTrue(compareCardNumberAndLengthRule(n19, "16, 19"));
        assertFalse(compareCardNumberAndLengthRule(n16 + "7", "16,19"));
        assertFalse(compareCardNumberAndLengthRule(n16, "sixteen"));
        // The maximum is the end of the range or the largest list entry, whatever their order;
        // null or empty gives 0.
        assertEquals(19, findMaxLengthOfRuleBankCard("12-19"));
        assertEquals(19, findMaxLengthOfRuleBankCard("19,16"));
        assertEquals(0, findMaxLengthOfRuleBankCard(null));
        assertEquals(0, findMaxLengthOfRuleBankCard(""));

        // One # per digit, in groups of four joined by dashes, so 10 gives groups of 4, 4 and 2.
        assertEquals("####-####-##", GenerateSharp(10));
        assertEquals("", GenerateSharp(0));
        // Masking keeps the first 6 and last 4 digits with six stars between, so 19 digits become
        // 16 characters; 9 digits are too short and stay as they are.
        assertEquals("123456******6789", BankCardNumberMask(n19));
        assertEquals("123456789", BankCardNumberMask("123456789"));
        // With a group size, the result is spaced in groups of that size; size 0 gives an empty
        // string.
        assertEquals("9704 36** **** 7890", BankCardNumberMask("9704361234567890", 4));
        assertEquals("", BankCardNumberMask(n16, 0));
        // Phone masks keep the last 4 digits behind six stars; 4 digits stay unmasked.
        assertEquals("******5678", PhoneNumberMask("84912345678"));
        assertEquals("1234", PhoneNumberMask("1234"));
        // The address is trimmed first; at most the first 3 characters of the local part are kept,
        // followed by *** and the domain.
        assertEquals("ngu***@example.com", EmailMask(" nguyen@example.com"));
        assertEquals("ab***@x.vn", EmailMask("ab@x.vn"));
        // Secret codes keep only the first and last characters around two stars; a single
        // character stays as it is.
        assertEquals("1**6", SecretCodeMask("123456"));
        assertEquals("7", SecretCodeMask("7"));
    }

    @Test
    public void currencyText() {
        // Dots group the thousands and " đ" follows the amount. A string with dots and a trailing
        // space is read back, and a null Long gives 0. Values past the int range and doubles print
        // without decimals.
        assertEquals("1.500 đ", ConvertIntToCurrency(1500));
        assertEquals("1.234.567 đ", ConvertIntToCurrency("1.234.567 "));
        assertEquals("0 đ", ConvertIntToCurrency((Long) null));
        assertEquals("3.000.000.001 đ", ConvertIntToCurrency(Long.valueOf(3000000001L)));
        assertEquals("70.000.500 đ", ConvertIntToCurrency(Double.valueOf(70000500)));
        assertEquals(7, StringToInt(null, 7));
    }

    @Test
    public void phoneAndEmailChecks() {
        // Accepted: 10 digits with the prefixes 09, 086, 088 and 089, and 11 digits starting with
        // 012.
        for (String ok : "0912345678 0861234567 0881234567 0891234567 01234567890".split(" ")) {
            assertEquals(ok, CHECK_MOBILE_NUMBER_VN.SUCCESS, checkMobileNumberVN(ok));
        }
        // Blank input counts as empty, 9 digits fails the length check and a letter fails the
        // digits-only check; a 10-digit 087 number and an 11-digit 091 number each fail their
        // length-specific rule.
        String[][] vn = {{"  ", "FAIL_EMPTY"}, {"091234567", "FAIL_10_OR_11_DIGITS"}, {"09123456a8", "FAIL_ONLY_DIGIT"},
                {"0871234567", "FAIL_10_DIGITS"}, {"09123456789", "FAIL_11_DIGITS"}};
        for (String[] c : vn) assertEquals(c[0], c[1], checkMobileNumberVN(c[0]).name());
        // The general check allows 5 to 20 digits inclusive, and a dash is not a digit.
        String[][] any = {{"", "FAIL_EMPTY"}, {"1234", "FAIL_5_TO_20_DIGITS"}, {"12345", "SUCCESS"},
                {"123456789012345678901", "FAIL_5_TO_20_DIGITS"}, {"12-45", "FAIL_ONLY_DIGIT"}};
        for (String[] c : any) assertEquals(c[0], c[1], checkMobileNumber(c[0]).name());
        assertTrue(isEmail("an.nguyen@example.vn"));
        // A domain without a dot is not an email.
        assertFalse(isEmail("an.nguyen@example"));
        assertFalse(isEmail(null));
    }

    @Test
    public void vietnameseAccentsBecomeAscii() {
        assertEquals("tieng viet co dau", LocDau("tiếng việt có dấu"));
        assertEquals("Dang Van An", LocDau("Đặng Văn Ân"));
        assertEquals("DUONG", LocDau("ĐƯỜNG"));
        // Decomposed input, where a letter is followed by combining marks, loses its marks too.
        assertEquals("Ha Noi", LocDau("Ha\u0300 N\u00f4\u0323i"));
    }

    @Test
    public void hmacSha1IsUtf8SignedBase64OnOneLine() throws Exception {
        // computed apart with javax.crypto.Mac over the UTF-8 bytes
        assertEquals("krvbE1wvxs/jJ+H4fHBep1aNFco=", SecurityHelper.hmacSha1("khóa", "Thanh toán 1.500 đ"));
    }

    @Test
    public void everyErrorCodeHasItsText() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        for (Class<?> type : Arrays.asList(ERROR_COMMON_ENUM.class, ERROR_CREATE_PRE_ORDER_ENUM.class,
                ERROR_FEE_ENUM.class, ERROR_FINISH_ENUM.class, ERROR_OTP_ENUM.class, ERROR_PAYMENT_ENUM.class)) {
            Method lookup = type.getMethod("getMessageFromXml", Context.class, int.class);
            assertNull(type.getSimpleName(), lookup.invoke(null, ctx, 12345));
            for (Object constant : type.getEnumConstants()) {
                String name = type.getSimpleName() + "." + ((Enum<?>) constant).name();
                int res = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
                assertTrue(name, res > 0);
                assertEquals(name, ctx.getString(res), lookup.invoke(null, ctx, ((IERROR_ENUM) constant).getValue()));
            }
        }
    }
}
