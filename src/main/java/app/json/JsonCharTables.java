/*
 * Builds fixed lookup tables once, in the static initializer, for JSON escaping, UTF-8 lead-byte
 * lengths, identifier characters and hex digit values. appendEscaped reads escapeChars and
 * hexChars, and hexValueOf reads hexDigitValues. The two hex getters return copies, while the
 * int-table getters return the shared arrays themselves.
 */
package app.json;

import java.util.Arrays;

public abstract class JsonCharTables {
   private static final char[] hexChars;
   private static final byte[] hexBytes;
   static final int[] plainCharCodes;
   static final int[] utf8CharLengths;
   static final int[] identCharCodes;
   static final int[] identStartCodes;
   static final int[] valueCharCodes;
   static final int[] escapeChars;
   static final int[] hexDigitValues;

   /**
    * A character below 128 with a nonzero entry gets a backslash. A negative entry expands to the
    * six-character unicode form: for code 31, code >> 4 is 1 and code & 15 is 15, giving
    * backslash, u, 00, then 1 and F. A positive entry is appended as that char. Characters from
    * 128 up pass through unchanged.
    */
   public static void appendEscaped(StringBuilder builder, String text) {
      int[] escapes = escapeChars;
      int escapeCount = escapes.length;
      int length = text.length();

      for(int index = 0; index < length; ++index) {
         char ch = text.charAt(index);
         if (ch < escapeCount && escapes[ch] != 0) {
            builder.append('\\');
            int escape = escapes[ch];
            if (escape < 0) {
               builder.append('u');
               builder.append('0');
               builder.append('0');
               int code = ch;
               char[] digits = hexChars;
               builder.append(digits[code >> 4]);
               builder.append(digits[code & 15]);
            } else {
               builder.append((char)escape);
            }
         } else {
            builder.append(ch);
         }
      }

   }

   /**
    * Codes above 127 give -1; for example, 55 gives 7, and both 65 and 97 give 10.
    */
   public static int hexValueOf(int ch) {
      return ch > 127 ? -1 : hexDigitValues[ch];
   }

   public static byte[] getHexBytes() {
      return (byte[])hexBytes.clone();
   }

   public static char[] getHexChars() {
      return (char[])hexChars.clone();
   }

   public static int[] getEscapeChars() {
      return escapeChars;
   }

   public static int[] getValueCodes() {
      return valueCharCodes;
   }

   public static int[] getPlainCodes() {
      return plainCharCodes;
   }

   public static int[] getIdentCodes() {
      return identCharCodes;
   }

   public static int[] getUtf8Lengths() {
      return utf8CharLengths;
   }

   public static int[] getIdentStartCodes() {
      return identStartCodes;
   }

   static {
      char[] digits = "0123456789ABCDEF".toCharArray();
      hexChars = digits;
      hexBytes = new byte[digits.length];

      int index;
      for(index = 0; index < digits.length; ++index) {
         hexBytes[index] = (byte)digits[index];
      }

      int[] plain = new int[256];

      // Codes below 32 get -1, codes 34 and 92 get 1, and all others stay 0.
      for(index = 0; index < 32; ++index) {
         plain[index] = -1;
      }

      plain[34] = 1;
      plain[92] = 1;
      plainCharCodes = plain;
      int[] utf8 = new int[plain.length];
      System.arraycopy(plain, 0, utf8, 0, plain.length);

      // The length follows the lead-byte bit pattern: 195 & 224 is 192, giving 2, and 226 & 240 is
      // 224, giving 3. Continuation bytes from 128 to 191 give -1.
      for(index = 128; index < 256; ++index) {
         utf8[index] = (index & 224) == 192 ? 2 : ((index & 240) == 224 ? 3 : ((index & 248) == 240 ? 4 : -1));
      }

      utf8CharLengths = utf8;
      int[] ident = new int[256];
      Arrays.fill(ident, -1);

      // The loop starts at 33, and none of the extra codes below is under 33, so codes 0 to 32
      // stay -1.
      for(index = 33; index < 256; ++index) {
         if (Character.isJavaIdentifierPart((char)index)) {
            ident[index] = 0;
         }
      }

      ident[64] = 0;
      ident[35] = 0;
      ident[42] = 0;
      ident[45] = 0;
      ident[43] = 0;
      identCharCodes = ident;
      int[] identStart = new int[256];
      System.arraycopy(ident, 0, identStart, 0, ident.length);
      Arrays.fill(identStart, 128, 128, 0);
      identStartCodes = identStart;
      // The upper half copies the UTF-8 lengths. Codes below 32 become -1 except 9, 10 and 13, and
      // code 42 is also set to itself.
      int[] value = new int[256];
      valueCharCodes = value;
      System.arraycopy(utf8, 128, value, 128, 128);
      Arrays.fill(value, 0, 32, -1);
      value[9] = 0;
      value[10] = 10;
      value[13] = 13;
      value[42] = 42;
      int[] escapes = new int[128];

      // Codes below 32 default to the unicode form; the codes listed next get a positive escape
      // char instead.
      for(index = 0; index < 32; ++index) {
         escapes[index] = -1;
      }

      escapes[34] = 34;
      escapes[92] = 92;
      escapes[8] = 98;
      escapes[9] = 116;
      escapes[12] = 102;
      escapes[10] = 110;
      escapes[13] = 114;
      escapeChars = escapes;
      hexDigitValues = new int[128];
      Arrays.fill(hexDigitValues, -1);

      for(index = 0; index < 10; ++index) {
         hexDigitValues[index + 48] = index;
      }

      for(index = 0; index < 6; ++index) {
         int[] values = hexDigitValues;
         int lowerIndex = index + 97;
         int digitValue = index + 10;
         values[lowerIndex] = digitValue;
         values[index + 65] = digitValue;
      }

   }
}
