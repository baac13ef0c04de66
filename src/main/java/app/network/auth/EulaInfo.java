/*
 * Immutable model wrapping a single required EulaInfoData under the serial name Data, plus a
 * kotlinx.serialization deserializer and value-based equality. The nested serializer gathers the
 * element and a presence bit into a mask, and the constructor rejects a mask without bit 0 by
 * throwing a missing-field exception. The companion hands out that same serializer singleton.
 */
package app.network.auth;

import fp.KSerializer;

import gp.SerialDescriptor;

import hp.CompositeDecoder;
import hp.Decoder;

import ip.GeneratedSerializer;
import ip.PluginExceptionsKt;
import ip.PluginGeneratedSerialDescriptor;
import ip.SerializationConstructorMarker;

import jo.DefaultConstructorMarker;
import jo.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class EulaInfo {
   public static final EulaInfoCompanion Companion = new EulaInfoCompanion((DefaultConstructorMarker)null);
   private final EulaInfoData data;

   /**
    * Called by the deserializer with the mask of elements it read; marker is not read.
    */
   public EulaInfo(int seenMask, EulaInfoData data, SerializationConstructorMarker marker) {
      // the single field is required
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, EulaInfoSerializer.INSTANCE.getDescriptor());
      }

      this.data = data;
   }

   public final EulaInfoData getData() {
      return this.data;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EulaInfo)) {
         return false;
      } else {
         EulaInfo that = (EulaInfo)other;
         return !Intrinsics.areEqual(this.data, that.data) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      // hashCode and equals both rest on data alone, so two instances with equal data behave as
      // the same map key.
      return this.data.hashCode();
   }

   @Override
   public String toString() {
      return "EulaInfo(data=" + this.data + ')';
   }

   public static final class EulaInfoCompanion {
      private EulaInfoCompanion() {
      }

      public EulaInfoCompanion(DefaultConstructorMarker marker) {
         this();
      }

      public final KSerializer serializer() {
         return EulaInfoSerializer.INSTANCE;
      }
   }

   public static final class EulaInfoSerializer implements GeneratedSerializer {
      private static final SerialDescriptor descriptor;
      public static final EulaInfoSerializer INSTANCE;

      static {
         EulaInfoSerializer serializer = new EulaInfoSerializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.cysatro.network.EulaInfo", serializer, 1);
         // One element, Data, registered as not optional, so it takes index 0.
         generated.addElement("Data", false);
         descriptor = generated;
      }

      private EulaInfoSerializer() {
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public KSerializer[] childSerializers() {
         return new KSerializer[] { EulaInfoData.EulaInfoDataSerializer.INSTANCE };
      }

      @Override
      public EulaInfo deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(desc);
         // A sequential format supplies element 0 in order, so it is read once and the mask stays
         // 1.
         boolean sequential = composite.decodeSequentially();
         int mask = 1;
         Object data;
         if (sequential) {
            data = composite.decodeSerializableElement(desc, 0, EulaInfoData.EulaInfoDataSerializer.INSTANCE, (Object)null);
         } else {
            int seen = 0;
            data = null;

            boolean reading = true;
            while (reading) {
               // Otherwise indices arrive in any order until -1 (CompositeDecoder.DECODE_DONE)
               // ends the loop.
               int index = composite.decodeElementIndex(desc);
               if (index == -1) {
                  reading = false;
               } else {
                  if (index != 0) {
                     // Index 1 or above belongs to no element of this class and aborts decoding
                     // with UnknownFieldException.
                     throw new UnknownFieldException(index);
                  }

                  // A repeated Data element decodes again, receiving the previous value, and the
                  // bit is set each time.
                  data = composite.decodeSerializableElement(desc, 0, EulaInfoData.EulaInfoDataSerializer.INSTANCE, data);
                  seen |= 1;
               }
            }

            // An empty structure ends with mask 0, and the constructor then throws.
            mask = seen;
         }

         composite.endStructure(desc);
         return new EulaInfo(mask, (EulaInfoData)data, (SerializationConstructorMarker)null);
      }
   }
}
