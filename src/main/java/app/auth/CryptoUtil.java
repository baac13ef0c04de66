package app.auth;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

abstract class CryptoUtil {

    /**
     * NO_WRAP gives one line with no line breaks; 32 digest bytes become 44 characters.
     */
    static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    static byte[] sha256(String s) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Fixes UTF-8 so the same text always hashes alike; a null s throws NullPointerException.
        return digest.digest(s.getBytes("UTF-8"));
    }
}
