/*
 * Validates email syntax with the platform pattern and builds dash-grouped '#' placeholder
 * strings.
 */
package vn.wellaren.sdk.core.utils;

import android.util.Patterns;

public class Helper {

    public static boolean isValidEmail(CharSequence target) {
        if(target == null) return false;
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static String GenerateSharp(int quantityCharacters){
        String result = "";
        if(quantityCharacters < 1) return result;

        result = "#";

        for(int i = 1; i < quantityCharacters; i++){
            // A dash goes before each character whose index is a multiple of 4, so 10 gives
            // "####-####-##".
            if(i % 4 == 0) result = result + '-';

            result = result + "#";
        }

        return result;
    }
}
