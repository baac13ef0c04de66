/*
 * Keeps (type, TypedEncoder) pairs in registration order. get returns the first one whose type is
 * the requested class or a supertype, or null when none fits. Both methods are synchronized, so
 * the size read before the loop stays valid.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import coding.TypedEncoder;

public class TranscoderRegistry {
   private final List entries = new ArrayList();

   public synchronized void register(Class dataClass, TypedEncoder transcoder) {
      this.entries.add(new TranscoderRegistry.TranscoderEntry(dataClass, transcoder));
   }

   public synchronized TypedEncoder get(Class dataClass) {
      int size = this.entries.size();

      for (int i = 0; i < size; i++) {
         TranscoderRegistry.TranscoderEntry entry = (TranscoderRegistry.TranscoderEntry)this.entries.get(i);
         // Order decides: an entry for Object registered first shadows any later, more specific
         // entry.
         if (entry.handles(dataClass)) {
            return entry.transcoder;
         }
      }

      return null;
   }

   private static final class TranscoderEntry {
      private final Class dataClass;
      final TypedEncoder transcoder;

      TranscoderEntry(Class dataClass, TypedEncoder transcoder) {
         this.dataClass = dataClass;
         this.transcoder = transcoder;
      }

      boolean handles(Class dataClass) {
         return this.dataClass.isAssignableFrom(dataClass);
      }
   }
}
