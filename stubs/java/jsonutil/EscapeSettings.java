package jsonutil;

import com.fasterxml.jackson.core.SerializableString;
import jsoncore.CharacterEscapes;

/** Stand-in for Jackson's standard JSON escaping rules (the ASCII escape table and no custom sequences). */
public final class EscapeSettings {
    private EscapeSettings() {}

    public static final CharacterEscapes STANDARD = new CharacterEscapes() {
        @Override
        public int[] getEscapeCodesForAscii() {
            return standardAsciiEscapesForJSON();
        }

        @Override
        public SerializableString getEscapeSequence(int ch) {
            return null;
        }
    };
}
