/*
 * Outermost model of this group: it holds one required EulaPublicData under the serial name
 * Public, which in turn holds the header and its nested info. Its nested kotlinx.serialization
 * serializer decodes that child through EulaPublicData's serializer, records presence in a one-bit
 * mask and passes both to the constructor, which throws a missing-field exception when the bit is
 * clear. The companion returns the serializer singleton.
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

public final class EulaResponse {
   public static final EulaResponseCompanion Companion = new EulaResponseCompanion((DefaultConstructorMarker)null);
   private final EulaPublicData publicData;

   /**
    * Invoked by the deserializer; only bit 0 of seenMask matters, and marker is not read.
    */
   public EulaResponse(int seenMask, EulaPublicData publicData, SerializationConstructorMarker marker) {
      // the single field is required
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, EulaResponseSerializer.INSTANCE.getDescriptor());
      }

      this.publicData = publicData;
   }

   public final EulaPublicData getPublicData() {
      return this.publicData;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EulaResponse)) {
         return false;
      } else {
         EulaResponse that = (EulaResponse)other;
         return !Intrinsics.areEqual(this.publicData, that.publicData) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      // Delegates to publicData, matching equals, which compares that field alone.
      return this.publicData.hashCode();
   }

   @Override
   public String toString() {
      return "EulaResponse(publicData=" + this.publicData + ')';
   }

   public static final class EulaResponseCompanion {
      private EulaResponseCompanion() {
      }

      public EulaResponseCompanion(DefaultConstructorMarker marker) {
         this();
      }

      public final KSerializer serializer() {
         return EulaResponseSerializer.INSTANCE;
      }
   }

   public static final class EulaResponseSerializer implements GeneratedSerializer {
      private static final SerialDescriptor descriptor;
      public static final EulaResponseSerializer INSTANCE;

      static {
         EulaResponseSerializer serializer = new EulaResponseSerializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.cysatro.network.EulaResponse", serializer, 1);
         // The single element, Public, is added as not optional, so it is index 0.
         generated.addElement("Public", false);
         descriptor = generated;
      }

      private EulaResponseSerializer() {
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public KSerializer[] childSerializers() {
         return new KSerializer[] { EulaPublicData.EulaPublicDataSerializer.INSTANCE };
      }

      @Override
      public EulaResponse deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(desc);
         // Sequential formats deliver element 0 in order, so it is read once without a presence
         // check and mask keeps its initial 1.
         boolean sequential = composite.decodeSequentially();
         int mask = 1;
         Object publicData;
         if (sequential) {
            publicData = composite.decodeSerializableElement(desc, 0, EulaPublicData.EulaPublicDataSerializer.INSTANCE, (Object)null);
         } else {
            int seen = 0;
            publicData = null;

            boolean reading = true;
            while (reading) {
               // Otherwise the decoder names each element's index until it returns -1
               // (CompositeDecoder.DECODE_DONE).
               int index = composite.decodeElementIndex(desc);
               if (index == -1) {
                  reading = false;
               } else {
                  if (index != 0) {
                     // No index other than 0 exists here, so any other one stops decoding with
                     // UnknownFieldException.
                     throw new UnknownFieldException(index);
                  }

                  // A repeated Public element is decoded again, with the earlier value handed in
                  // as the previous one.
                  publicData = composite.decodeSerializableElement(desc, 0, EulaPublicData.EulaPublicDataSerializer.INSTANCE, publicData);
                  seen |= 1;
               }
            }

            // With no Public element seen, mask becomes 0 and the constructor throws rather than
            // keep a null publicData.
            mask = seen;
         }

         composite.endStructure(desc);
         return new EulaResponse(mask, (EulaPublicData)publicData, (SerializationConstructorMarker)null);
      }
   }
}
