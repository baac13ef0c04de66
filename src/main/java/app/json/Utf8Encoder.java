/*
 * Encodes a String into UTF-8 bytes, writing into blocks from the b_2 held in recycler, which is
 * created on first use and kept. Chars up to 0x7F are copied as single bytes, chars below 0x800 as
 * two bytes, other non-surrogates as three, and a surrogate pair joined by combineSurrogates as
 * four. Whenever a write position reaches the block end, builder.j() supplies a new block and
 * writing restarts at index 0. getInstance keeps one encoder per thread behind a SoftReference.
 */
package app.json;

import java.lang.ref.SoftReference;

import pe.b_2;

public final class Utf8Encoder {
   private static final char[] hexChars;
   private static final byte[] hexBytes;
   protected static final ThreadLocal bufferCache;
   protected b_2 recycler;
   protected final char[] escapeBuffer = new char[6];

   public Utf8Encoder() {
      char[] buffer = this.escapeBuffer;
      buffer[0] = '\\';
      buffer[2] = '0';
      buffer[3] = '0';
   }

   /**
    * Example: high 0xD83D and low 0xDE00 give (0x3D << 10) + 0x10000 + 0x200 = 0x1F600. A low
    * value outside 0xDC00 to 0xDFFF throws.
    */
   private int combineSurrogates(int high, int low) {
      if (low >= 56320 && low <= 57343) {
         return (high - '\ud800' << 10) + 65536 + (low - '\udc00');
      } else {
         throw new IllegalArgumentException("Broken surrogate pair: first char 0x" + Integer.toHexString(high) + ", second 0x" + Integer.toHexString(low) + "; illegal combination");
      }
   }

   /**
    * Always throws, with the value's range choosing the message; callers rely on this to skip the
    * encoding that follows.
    */
   private void throwInvalidChar(int codePoint) {
      StringBuilder message;
      if (codePoint > 1114111) {
         message = new StringBuilder();
         message.append("Illegal character point (0x");
         message.append(Integer.toHexString(codePoint));
         message.append(") to output; max is 0x10FFFF as per RFC 4627");
         throw new IllegalArgumentException(message.toString());
      } else if (codePoint < '\ud800') {
         message = new StringBuilder();
         message.append("Illegal character point (0x");
         message.append(Integer.toHexString(codePoint));
         message.append(") to output");
         throw new IllegalArgumentException(message.toString());
      } else if (codePoint <= '\udbff') {
         message = new StringBuilder();
         message.append("Unmatched first part of surrogate pair (0x");
         message.append(Integer.toHexString(codePoint));
         message.append(")");
         throw new IllegalArgumentException(message.toString());
      } else {
         message = new StringBuilder();
         message.append("Unmatched second part of surrogate pair (0x");
         message.append(Integer.toHexString(codePoint));
         message.append(")");
         throw new IllegalArgumentException(message.toString());
      }
   }

   /**
    * An absent or cleared reference gets a fresh encoder stored for this thread, so each thread
    * reuses its own instance and recycler.
    */
   public static Utf8Encoder getInstance() {
      SoftReference reference = (SoftReference)bufferCache.get();
      Utf8Encoder encoder;
      if (reference == null) {
         encoder = null;
      } else {
         encoder = (Utf8Encoder)reference.get();
      }

      if (encoder == null) {
         encoder = new Utf8Encoder();
         bufferCache.set(new SoftReference(encoder));
      }

      return encoder;
   }

   public byte[] encode(String text) {
      b_2 builder = this.recycler;
      if (builder == null) {
         builder = new b_2(null);
         this.recycler = builder;
      }

      // Empty input skips the loop and returns with outputPtr at 0.
      int inputEnd = text.length();
      byte[] block = builder.n();
      int blockEnd = block.length;
      int inputPtr = 0;
      int outputPtr = 0;

      mainLoop:
      while (inputPtr < inputEnd) {
         int nextPtr = inputPtr + 1;
         char ch = text.charAt(inputPtr);

         // ASCII runs stay in this loop and advance only nextPtr; inputPtr is updated only in the
         // multi-byte branches.
         while (true) {
            if (ch > '\u007f') {
               // Every multi-byte sequence writes its first byte at outputPtr, so space is checked
               // before choosing a branch.
               if (outputPtr >= blockEnd) {
                  block = builder.j();
                  blockEnd = block.length;
                  outputPtr = 0;
               }

               int lastPtr;
               int codePoint;
               // Example 0xE9 (233): 233 >> 6 | 192 is 195, and 233 & 63 | 128 is 169, giving the
               // bytes 0xC3 0xA9.
               if (ch < '\u0800') {
                  // two-byte sequence
                  lastPtr = outputPtr + 1;
                  block[outputPtr] = (byte)(ch >> 6 | 192);
                  codePoint = ch;
                  inputPtr = nextPtr;
               } else if (ch >= '\ud800' && ch <= '\udfff') {
                  // surrogate pair, four-byte sequence
                  if (ch > '\udbff') {
                     // A low surrogate cannot start a pair, so it is rejected before any byte is
                     // written.
                     this.throwInvalidChar(ch);
                  }

                  // A high surrogate that is the last char has no partner and is rejected the same
                  // way.
                  if (nextPtr >= inputEnd) {
                     this.throwInvalidChar(ch);
                  }

                  inputPtr = nextPtr + 1;
                  codePoint = this.combineSurrogates(ch, text.charAt(nextPtr));
                  if (codePoint > 1114111) {
                     this.throwInvalidChar(codePoint);
                  }

                  // For 0x1F600 the four bytes are 240, 159, 152 and 128, and the last one is
                  // written by the shared step below.
                  int secondPtr = outputPtr + 1;
                  block[outputPtr] = (byte)(codePoint >> 18 | 240);
                  if (secondPtr >= blockEnd) {
                     block = builder.j();
                     blockEnd = block.length;
                     secondPtr = 0;
                  }

                  int thirdPtr = secondPtr + 1;
                  block[secondPtr] = (byte)(codePoint >> 12 & 63 | 128);
                  if (thirdPtr >= blockEnd) {
                     block = builder.j();
                     blockEnd = block.length;
                     thirdPtr = 0;
                  }

                  lastPtr = thirdPtr + 1;
                  block[thirdPtr] = (byte)(codePoint >> 6 & 63 | 128);
               } else {
                  // three-byte sequence
                  int secondPtr = outputPtr + 1;
                  // For 0x20AC, 2 | 224 gives 226 and 2 | 128 gives 130 here, and 44 | 128 gives
                  // 172 in the shared step below.
                  block[outputPtr] = (byte)(ch >> 12 | 224);
                  if (secondPtr >= blockEnd) {
                     block = builder.j();
                     blockEnd = block.length;
                     secondPtr = 0;
                  }

                  lastPtr = secondPtr + 1;
                  block[secondPtr] = (byte)(ch >> 6 & 63 | 128);
                  codePoint = ch;
                  inputPtr = nextPtr;
               }

               // Every multi-byte case ends here with its low six bits, after its own block check.
               if (lastPtr >= blockEnd) {
                  block = builder.j();
                  blockEnd = block.length;
                  lastPtr = 0;
               }

               outputPtr = lastPtr + 1;
               block[lastPtr] = (byte)(codePoint & 63 | 128);
               // The outer loop resumes at inputPtr, which each multi-byte branch has already
               // advanced past the consumed chars.
               continue mainLoop;
            }

            if (outputPtr >= blockEnd) {
               block = builder.j();
               blockEnd = block.length;
               outputPtr = 0;
            }

            int afterPtr = outputPtr + 1;
            block[outputPtr] = (byte)ch;
            // When an ASCII run reaches the end of the input, this break and the outer one below
            // leave both loops with outputPtr just past the last byte.
            if (nextPtr >= inputEnd) {
               outputPtr = afterPtr;
               break;
            }

            ch = text.charAt(nextPtr);
            ++nextPtr;
            outputPtr = afterPtr;
         }

         break;
      }

      // The recycler receives the fill level of the current block and produces the returned bytes.
      return this.recycler.i(outputPtr);
   }

   static {
      hexChars = JsonCharTables.getHexChars();
      hexBytes = JsonCharTables.getHexBytes();
      bufferCache = new ThreadLocal();
   }
}
