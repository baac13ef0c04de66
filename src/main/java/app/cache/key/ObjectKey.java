/*
 * A Key wrapping any object: equality and hash come from the object itself, while the digest gets
 * the bytes of its toString encoded with CHARSET.
 */
package app.cache.key;

import java.security.MessageDigest;

import n8.Preconditions;

import r7.Key;

public final class ObjectKey implements Key {
   private final Object object;

   public ObjectKey(Object object) {
      this.object = Preconditions.checkNotNull(object);
   }

   @Override
   public void updateDiskCacheKey(MessageDigest digest) {
      // Two objects with equal toString output feed the same bytes, even if equals tells them
      // apart.
      digest.update(this.object.toString().getBytes(CHARSET));
   }

   public boolean equals(Object other) {
      if (other instanceof ObjectKey) {
         ObjectKey that = (ObjectKey)other;
         return this.object.equals(that.object);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.object.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ObjectKey{object=");
      builder.append(this.object);
      builder.append('}');
      return builder.toString();
   }
}
