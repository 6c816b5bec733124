/*
 * Computes an HMAC-SHA1 signature and returns it as single-line Base64. The String overload
 * encodes the value as UTF-8 and delegates to the byte overload. That overload takes the key's
 * UTF-8 bytes and creates a new Mac on each call, so calls share no state beyond the charset
 * constant.
 */
package vn.wellaren.sdk.core.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecurityHelper {
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public static String hmacSha1(String key, String value)
            throws UnsupportedEncodingException, NoSuchAlgorithmException,
            InvalidKeyException {
        return hmacSha1(key, value.getBytes(UTF8_CHARSET));
    }

    public static String hmacSha1(String key, byte[] baseString)
            throws UnsupportedEncodingException, NoSuchAlgorithmException,
            InvalidKeyException {

        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(UTF8_CHARSET),
                "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(baseString);

        return Base64.encodeToString(rawHmac, Base64.NO_WRAP);
    }
}
