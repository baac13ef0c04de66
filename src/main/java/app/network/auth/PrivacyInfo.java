/*
 * Immutable value holding title, link and target strings and a solstice flag, decoded with
 * kotlinx.serialization. The nested serializer reads four elements named Title, Link, Target and
 * Solstice and records each one seen in a bitmask. It passes that mask to the constructor, which
 * throws unless all four were present. The companion exposes the serializer. equals, hashCode and
 * toString cover all four fields, while link is the only field with a getter.
 */
package app.network.auth;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class PrivacyInfo {

    private final String title;
    private final String link;
    private final String target;
    private final boolean solstice;

    public static final PrivacyInfo.PrivacyInfoCompanion Companion = new PrivacyInfo.PrivacyInfoCompanion((DefaultConstructorMarker)null);

    /**
     * Bit i of seen1 is set when element i was decoded, so 15 means all four. For example,
     * decoding only Title and Target gives 1|4 = 5, and 5 & 15 = 5 ≠ 15, so a missing-field
     * exception is thrown with the descriptor.
     */
    public PrivacyInfo(int seen1, String title, String link, String target, boolean solstice, SerializationConstructorMarker serializationConstructorMarker) {
        // all four fields are required
        if (15 != (seen1 & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, PrivacyInfoSerializer.INSTANCE.getDescriptor());
        }
        this.title = title;
        this.link = link;
        this.target = target;
        this.solstice = solstice;
    }

    public final String getLink() {
        return link;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivacyInfo)) {
            return false;
        }
        PrivacyInfo t = (PrivacyInfo)other;
        if (!Intrinsics.areEqual(this.title, t.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, t.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.target, t.target)) {
            return false;
        }
        return this.solstice == t.solstice;
    }

    public int hashCode() {
        // Title, link and target are folded in with factor 31, then 1 is added when solstice is
        // true and 0 when false. For example, if all three strings hash to 0 and solstice is true,
        // the result is 1.
        int hash = (((this.title.hashCode() * 31 + this.link.hashCode()) * 31 + this.target.hashCode()) * 31);
        int result = this.solstice ? 1 : 0;
        return hash + (result != 0 ? 1 : result);
    }

    public String toString() {
        return "PrivacyInfo(title=" + this.title + ", link=" + this.link + ", target=" + this.target + ", isSolstice=" + this.solstice + ")";
    }

    public static final class PrivacyInfoCompanion {
        public PrivacyInfoCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return PrivacyInfoSerializer.INSTANCE;
        }

        private PrivacyInfoCompanion() {
        }
    }

    /**
     * Stateless singleton; INSTANCE and descriptor are both set once in the static block below.
     */
    public static final class PrivacyInfoSerializer implements ip.GeneratedSerializer {
        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final PrivacyInfoSerializer INSTANCE;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            // The order must match the descriptor's element indexes: three strings at 0–2, then
            // the boolean at 3.
            KSerializer[] serializers = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = BooleanSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public PrivacyInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);

            boolean solstice;
            String target;
            String link;
            String title;
            int seen1;
            // In sequential mode the decoder supplies all four elements in declaration order, so
            // they are read directly and the mask is set to 15.
            if (beginStructure.decodeSequentially()) {
                title = beginStructure.decodeStringElement(serialDescriptor, 0);
                link = beginStructure.decodeStringElement(serialDescriptor, 1);
                target = beginStructure.decodeStringElement(serialDescriptor, 2);
                solstice = beginStructure.decodeBooleanElement(serialDescriptor, 3);
                seen1 = 15;
            } else {
                seen1 = 0;
                target = null;
                String linkValue = null;
                String targetValue = null;
                boolean solsticeValue = false;
                boolean decoding = true;

                // Otherwise the decoder reports element indexes in any order until -1 marks the
                // end. Indexes 0–3 set bits 1, 2, 4 and 8, and any other index throws
                // UnknownFieldException. A repeated index overwrites the earlier value.
                while(decoding) {
                    int index = beginStructure.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        throw new UnknownFieldException(index);
                                    }

                                    solsticeValue = beginStructure.decodeBooleanElement(serialDescriptor, 3);
                                    seen1 |= 8;
                                } else {
                                    targetValue = beginStructure.decodeStringElement(serialDescriptor, 2);
                                    seen1 |= 4;
                                }
                            } else {
                                linkValue = beginStructure.decodeStringElement(serialDescriptor, 1);
                                seen1 |= 2;
                            }
                        } else {
                            // The Title value is held in the variable named target until the loop
                            // ends, and is then moved into title.
                            target = beginStructure.decodeStringElement(serialDescriptor, 0);
                            seen1 |= 1;
                        }
                    } else {
                        decoding = false;
                    }
                }

                link = linkValue;
                title = target;
                target = targetValue;
                solstice = solsticeValue;
            }

            // The structure is closed before construction, so the missing-field check runs after
            // the decoder has finished.
            beginStructure.endStructure(serialDescriptor);
            return new PrivacyInfo(seen1, title, link, target, solstice, (SerializationConstructorMarker) null);
        }

        private PrivacyInfoSerializer() {
        }

        static {
            PrivacyInfoSerializer serializer = new PrivacyInfoSerializer();
            INSTANCE = serializer;
            // Input keys must use these capitalised serial names rather than the field names. The
            // false flag marks each element as non-optional, matching the all-bits check in the
            // constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cysatro.network.PrivacyInfo", serializer, 4);
            serialDescriptor.addElement("Title", false);
            serialDescriptor.addElement("Link", false);
            serialDescriptor.addElement("Target", false);
            serialDescriptor.addElement("Solstice", false);
            descriptor = serialDescriptor;
        }

    }
}
