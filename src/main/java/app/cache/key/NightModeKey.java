/*
 * A disk-cache Key that pairs the app version signature with the device's current night-mode bits,
 * so cached items differ between night-mode states; equals and hashCode both use both parts.
 */
package app.cache.key;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import n8.Util;

import r7.Key;

public final class NightModeKey implements Key {
   private final Key key;
   private final int nightMode;

   private NightModeKey(int nightMode, Key key) {
      this.nightMode = nightMode;
      this.key = key;
   }

   public static Key create(Context context) {
      Key signature = AppVersionSignature.getSignature(context);
      // For example, a uiMode of 33 is stored as 33 & 48 = 32, and 17 as 16.
      int uiMode = context.getResources().getConfiguration().uiMode;
      // keep only the night-mode bits of uiMode
      return new NightModeKey(uiMode & 48, signature);
   }

   @Override
   public void updateDiskCacheKey(MessageDigest digest) {
      this.key.updateDiskCacheKey(digest);
      // The night mode follows the wrapped key's bytes as four big-endian bytes, e.g. 32 adds 00
      // 00 00 20.
      digest.update(ByteBuffer.allocate(4).putInt(this.nightMode).array());
   }

   public boolean equals(Object other) {
      boolean result = other instanceof NightModeKey;
      boolean matches = false;
      if (result) {
         NightModeKey that = (NightModeKey)other;
         result = matches;
         if (this.nightMode == that.nightMode) {
            result = matches;
            if (this.key.equals(that.key)) {
               result = true;
            }
         }

         return result;
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Util.hashCode(this.key, this.nightMode);
   }
}
