package vn.wellaren.sdk.core.utils;

public class ConvertVietNamChar {
    /**
     * Row 0 holds the replacement letters: every character of row i becomes character i-1 of row
     * 0, so accented lower-case letters become lower-case ASCII and capitals become capitals.
     */
    private static String VietNamChar[] = {
        "aAeEoOuUiIdDyY",
        "ăâàảãạáằẳẵặắầẩẫậấ",
        "ĂÂÀẢÃẠÁẰẲẴẶẮẦẨẪẬẤ",
        "êèẻẽẹéềểễệế",
        "ÊÈẺẼẸÉỀỂỄỆẾ",
        "ôơòỏõọóồổỗộốờởỡợớ",
        "ÔƠÒỎÕỌÓỒỔỖỘỐỜỞỠỢỚ",
        "ưùủũụúừửữựứ",
        "ƯÙỦŨỤÚỪỬỮỰỨ",
        "ìỉĩịí",
        "ÌỈĨỊÍ",
        "đ",
        "Đ",
        "ỳỷỹỵý",
        "ỲỶỸỴÝ"
    };

    public static String LocDau(String s) {
        String str = s;
        // strip combining diacritical marks
        for (int i = 0; i < str.length(); i++) {
            // These are the combining grave, acute, hook above, tilde and dot below marks (U+0300,
            // U+0301, U+0309, U+0303, U+0323).
            if (str.codePointAt(i) == 768 || str.codePointAt(i) == 769
                    || str.codePointAt(i) == 777 || str.codePointAt(i) == 771 || str.codePointAt(i) == 803) {
                str = str.substring(0, i) + str.substring(i + 1, str.length());
            }
        }

        for (int i = 1; i < VietNamChar.length; i++) {
            for (int j = 0; j < VietNamChar[i].length(); j++) {
                str = str.replace(VietNamChar[i].charAt(j), VietNamChar[0].charAt(i - 1));
            }
        }
        return str;
    }
}
