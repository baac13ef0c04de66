/*
 * Immutable model with two required elements, Copy as a string and Header as an EulaHeaderData,
 * decoded by the nested kotlinx.serialization serializer. Bit value 1 of the mask stands for Copy
 * and 2 for Header; the serializer sets them as elements arrive, and the constructor throws a
 * missing-field exception unless both are set. equals, hashCode and toString use both fields, and
 * the companion returns the serializer singleton.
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
import ip.StringSerializer;

import jo.DefaultConstructorMarker;
import jo.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class EulaPublicData {
   public static final EulaPublicDataCompanion Companion = new EulaPublicDataCompanion((DefaultConstructorMarker)null);
   private final String copy;
   private final EulaHeaderData headerData;

   /**
    * seenMask & 3 keeps the two presence bits; e.g. a mask of 1, with only Copy read, gives 1, not
    * 3, so the constructor throws.
    */
   public EulaPublicData(int seenMask, String copy, EulaHeaderData headerData, SerializationConstructorMarker marker) {
      // both fields are required
      if (3 != (seenMask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 3, EulaPublicDataSerializer.INSTANCE.getDescriptor());
      }

      this.copy = copy;
      this.headerData = headerData;
   }

   public final String getCopy() {
      return this.copy;
   }

   public final EulaHeaderData getHeaderData() {
      return this.headerData;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EulaPublicData)) {
         return false;
      } else {
         EulaPublicData that = (EulaPublicData)other;
         // copy is compared first, and headerData only when the copies match.
         if (!Intrinsics.areEqual(this.copy, that.copy)) {
            return false;
         } else {
            return !Intrinsics.areEqual(this.headerData, that.headerData) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the two hashes as 31 * copy hash + header hash, with int overflow wrapping; e.g.
      // hashes 2 and 5 give 67.
      return this.copy.hashCode() * 31 + this.headerData.hashCode();
   }

   @Override
   public String toString() {
      return "EulaPublicData(copy=" + this.copy + ", headerData=" + this.headerData + ')';
   }

   public static final class EulaPublicDataCompanion {
      private EulaPublicDataCompanion() {
      }

      public EulaPublicDataCompanion(DefaultConstructorMarker marker) {
         this();
      }

      public final KSerializer serializer() {
         return EulaPublicDataSerializer.INSTANCE;
      }
   }

   public static final class EulaPublicDataSerializer implements GeneratedSerializer {
      private static final SerialDescriptor descriptor;
      public static final EulaPublicDataSerializer INSTANCE;

      static {
         EulaPublicDataSerializer serializer = new EulaPublicDataSerializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.cysatro.network.EulaPublicData", serializer, 2);
         // Element order fixes the indices: Copy is 0 and Header is 1, both not optional.
         generated.addElement("Copy", false);
         generated.addElement("Header", false);
         descriptor = generated;
      }

      private EulaPublicDataSerializer() {
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public KSerializer[] childSerializers() {
         return new KSerializer[] { StringSerializer.INSTANCE, EulaHeaderData.EulaHeaderDataSerializer.INSTANCE };
      }

      @Override
      public EulaPublicData deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(desc);
         String copy;
         Object header;
         int mask;
         // In sequential mode both elements are read in index order and the mask is set to 3
         // without checking.
         if (composite.decodeSequentially()) {
            copy = composite.decodeStringElement(desc, 0);
            header = composite.decodeSerializableElement(desc, 1, EulaHeaderData.EulaHeaderDataSerializer.INSTANCE, (Object)null);
            mask = 3;
         } else {
            boolean reading = true;
            mask = 0;
            copy = null;
            header = null;

            while (reading) {
               // Indices come in any order until -1 (CompositeDecoder.DECODE_DONE); 0 reads Copy
               // as a string and ORs in 1, 1 reads Header and ORs in 2, and any other index throws
               // UnknownFieldException.
               int index = composite.decodeElementIndex(desc);
               if (index == -1) {
                  reading = false;
               } else if (index != 0) {
                  if (index != 1) {
                     throw new UnknownFieldException(index);
                  }

                  // The earlier header is passed back in, so a repeated Header decodes again with
                  // it as the previous value.
                  header = composite.decodeSerializableElement(desc, 1, EulaHeaderData.EulaHeaderDataSerializer.INSTANCE, header);
                  mask |= 2;
               } else {
                  copy = composite.decodeStringElement(desc, 0);
                  mask |= 1;
               }
            }
         }

         composite.endStructure(desc);
         // endStructure runs before construction, so a missing element is reported only after the
         // whole structure has been consumed.
         return new EulaPublicData(mask, copy, (EulaHeaderData)header, (SerializationConstructorMarker)null);
      }
   }
}
