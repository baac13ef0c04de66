package app.encoding;

/**
 * Writes bytes as text: two hex digits a byte, lower case unless UPPER_CASE is in the flags.
 */
public final class ByteEncoder {
    public static final int UPPER_CASE = 1;

    private ByteEncoder() {}

    public static String encode(byte[] data, int flags) {
        String digits = (flags & UPPER_CASE) != 0 ? "0123456789ABCDEF" : "0123456789abcdef";
        StringBuilder out = new StringBuilder(data.length * 2);
        for (byte b : data) {
            out.append(digits.charAt((b >> 4) & 0xf)).append(digits.charAt(b & 0xf));
        }
        return out.toString();
    }
}
