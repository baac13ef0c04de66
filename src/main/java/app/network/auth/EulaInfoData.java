/*
 * Immutable model carrying one required PrivacyInfo under the serial name Privacy, together with
 * its kotlinx.serialization deserializer and value-based equals, hashCode and toString. Decoding
 * goes through the nested serializer, which delegates the element to PrivacyInfo's serializer,
 * marks presence in bit 0 of a mask and builds the object. The constructor raises a missing-field
 * exception when that bit is clear, and the companion returns the serializer singleton.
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

public final class EulaInfoData {
   public static final EulaInfoDataCompanion Companion = new EulaInfoDataCompanion((DefaultConstructorMarker)null);
   private final PrivacyInfo privacy;

   /**
    * The deserializer's constructor: seenMask reports which elements were read, and marker is not
    * used.
    */
   public EulaInfoData(int seenMask, PrivacyInfo privacy, SerializationConstructorMarker marker) {
      // the single field is required
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, EulaInfoDataSerializer.INSTANCE.getDescriptor());
      }

      this.privacy = privacy;
   }

   public final PrivacyInfo getPrivacy() {
      return this.privacy;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EulaInfoData)) {
         return false;
      } else {
         EulaInfoData that = (EulaInfoData)other;
         // Equality rests on privacy alone, matching hashCode.
         return !Intrinsics.areEqual(this.privacy, that.privacy) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return this.privacy.hashCode();
   }

   @Override
   public String toString() {
      return "EulaInfoData(privacy=" + this.privacy + ')';
   }

   public static final class EulaInfoDataCompanion {
      private EulaInfoDataCompanion() {
      }

      public EulaInfoDataCompanion(DefaultConstructorMarker marker) {
         this();
      }

      public final KSerializer serializer() {
         return EulaInfoDataSerializer.INSTANCE;
      }
   }

   public static final class EulaInfoDataSerializer implements GeneratedSerializer {
      private static final SerialDescriptor descriptor;
      public static final EulaInfoDataSerializer INSTANCE;

      static {
         EulaInfoDataSerializer serializer = new EulaInfoDataSerializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.cysatro.network.EulaInfoData", serializer, 1);
         // Privacy is element 0 and not optional.
         generated.addElement("Privacy", false);
         descriptor = generated;
      }

      private EulaInfoDataSerializer() {
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public KSerializer[] childSerializers() {
         return new KSerializer[] { PrivacyInfo.PrivacyInfoSerializer.INSTANCE };
      }

      @Override
      public EulaInfoData deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(desc);
         // When the format decodes sequentially, Privacy is read at index 0 straight away and the
         // mask is assumed to be 1.
         boolean sequential = composite.decodeSequentially();
         int mask = 1;
         Object privacy;
         if (sequential) {
            privacy = composite.decodeSerializableElement(desc, 0, PrivacyInfo.PrivacyInfoSerializer.INSTANCE, (Object)null);
         } else {
            int seen = 0;
            privacy = null;

            boolean reading = true;
            while (reading) {
               // In the general case the loop asks for the next index until -1
               // (CompositeDecoder.DECODE_DONE) signals the end.
               int index = composite.decodeElementIndex(desc);
               if (index == -1) {
                  reading = false;
               } else {
                  if (index != 0) {
                     // Only index 0 is defined, so any other index ends decoding with
                     // UnknownFieldException.
                     throw new UnknownFieldException(index);
                  }

                  // If Privacy appears twice, the second read gets the first value as its previous
                  // value and the bit is simply set again.
                  privacy = composite.decodeSerializableElement(desc, 0, PrivacyInfo.PrivacyInfoSerializer.INSTANCE, privacy);
                  seen |= 1;
               }
            }

            // When Privacy never appears, mask stays 0 and the constructor call below throws.
            mask = seen;
         }

         composite.endStructure(desc);
         return new EulaInfoData(mask, (PrivacyInfo)privacy, (SerializationConstructorMarker)null);
      }
   }
}
