/*
 * Package-private hashing helpers for the license check: sha256 digests the UTF-8 bytes of a
 * string, and toHex turns the digest into text through ByteEncoder.
 */
package app.license;

import app.encoding.ByteEncoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

abstract class Hashes {

    static String toHex(byte[] bytes) {
        return ByteEncoder.encode(bytes, 2);
    }

    static byte[] sha256(final String input) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return digest.digest(input.getBytes("UTF-8"));
    }
}
