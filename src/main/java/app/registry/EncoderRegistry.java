/*
 * Keeps (type, encoder) pairs in insertion order. getEncoder returns the first encoder whose type
 * is the requested class or one of its supertypes, or null when none fits.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import coding.DataEncoder;

public class EncoderRegistry {
   private final List entries = new ArrayList();

   public synchronized void add(Class dataClass, DataEncoder encoder) {
      this.entries.add(new EncoderRegistry.EncoderEntry(dataClass, encoder));
   }

   public synchronized DataEncoder getEncoder(Class dataClass) {
      for (EncoderRegistry.EncoderEntry entry : (List<EncoderRegistry.EncoderEntry>) this.entries) {
         // First match wins: after add(Object, a) and then add(String, b), getEncoder(String)
         // returns a.
         if (entry.handles(dataClass)) {
            return entry.encoder;
         }
      }

      return null;
   }

   private static final class EncoderEntry {
      private final Class handledType;
      final DataEncoder encoder;

      EncoderEntry(Class dataClass, DataEncoder encoder) {
         this.handledType = dataClass;
         this.encoder = encoder;
      }

      boolean handles(Class target) {
         return this.handledType.isAssignableFrom(target);
      }
   }
}
