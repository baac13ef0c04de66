/*
 * Immutable model holding one required EulaInfo under the serial name Info, with a
 * kotlinx.serialization deserializer and value-based equals, hashCode and toString. The nested
 * serializer decodes the structure, tracks the elements it saw in a bit mask and hands mask and
 * value to the constructor, which throws a missing-field exception when bit 0 is clear. The
 * companion exposes the same serializer singleton.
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

public final class EulaHeaderData {
   public static final EulaHeaderDataCompanion Companion = new EulaHeaderDataCompanion((DefaultConstructorMarker)null);
   private final EulaInfo info;

   public EulaHeaderData(int seenMask, EulaInfo info, SerializationConstructorMarker marker) {
      // the single field is required
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, EulaHeaderDataSerializer.INSTANCE.getDescriptor());
      }

      this.info = info;
   }

   public final EulaInfo getInfo() {
      return this.info;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EulaHeaderData)) {
         return false;
      } else {
         EulaHeaderData that = (EulaHeaderData)other;
         return !Intrinsics.areEqual(this.info, that.info) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return this.info.hashCode();
   }

   @Override
   public String toString() {
      return "EulaHeaderData(infoData=" + this.info + ')';
   }

   public static final class EulaHeaderDataCompanion {
      private EulaHeaderDataCompanion() {
      }

      public EulaHeaderDataCompanion(DefaultConstructorMarker marker) {
         this();
      }

      public final KSerializer serializer() {
         return EulaHeaderDataSerializer.INSTANCE;
      }
   }

   public static final class EulaHeaderDataSerializer implements GeneratedSerializer {
      private static final SerialDescriptor descriptor;
      public static final EulaHeaderDataSerializer INSTANCE;

      static {
         EulaHeaderDataSerializer serializer = new EulaHeaderDataSerializer();
         INSTANCE = serializer;
         // The descriptor is built once in this static block with a single element, marked not
         // optional by the false flag.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.cysatro.network.EulaHeaderData", serializer, 1);
         generated.addElement("Info", false);
         descriptor = generated;
      }

      private EulaHeaderDataSerializer() {
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public KSerializer[] childSerializers() {
         return new KSerializer[] { EulaInfo.EulaInfoSerializer.INSTANCE };
      }

      @Override
      public EulaHeaderData deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(desc);
         // When the format reports sequential decoding, element 0 is read directly and the mask is
         // taken as 1 without checking.
         boolean sequential = composite.decodeSequentially();
         int mask = 1;
         Object info;
         if (sequential) {
            info = composite.decodeSerializableElement(desc, 0, EulaInfo.EulaInfoSerializer.INSTANCE, (Object)null);
         } else {
            int seen = 0;
            info = null;

            boolean reading = true;
            while (reading) {
               int index = composite.decodeElementIndex(desc);
               // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
               if (index == -1) {
                  reading = false;
               } else {
                  if (index != 0) {
                     // Any index but 0 is an element this class doesn't define, so decoding stops
                     // with UnknownFieldException.
                     throw new UnknownFieldException(index);
                  }

                  // The earlier value is passed back in, and a repeated index simply decodes again
                  // over it.
                  info = composite.decodeSerializableElement(desc, 0, EulaInfo.EulaInfoSerializer.INSTANCE, info);
                  seen |= 1;
               }
            }

            // An input with no Info element leaves seen at 0, so the constructor throws instead of
            // building an object with a null info.
            mask = seen;
         }

         // endStructure follows all element reads and comes before construction, so the whole
         // structure is consumed before a missing field is reported.
         composite.endStructure(desc);
         return new EulaHeaderData(mask, (EulaInfo)info, (SerializationConstructorMarker)null);
      }
   }
}
