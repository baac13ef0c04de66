/*
 * A Key that adds no bytes to a disk-cache digest; the private constructor leaves the shared
 * instance as the only one, so default identity equality is enough.
 */
package app.cache.key;

import java.security.MessageDigest;

import r7.Key;

public final class EmptySignature implements Key {
   private static final EmptySignature instance = new EmptySignature();

   private EmptySignature() {
   }

   public static EmptySignature getInstance() {
      return instance;
   }

   @Override
   public void updateDiskCacheKey(MessageDigest digest) {
   }

   public String toString() {
      return "EmptySignature";
   }
}
