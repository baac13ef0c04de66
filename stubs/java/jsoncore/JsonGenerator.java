package jsoncore;

/** Stand-in for Jackson's JsonGenerator as the vendored json/ copies use it: its feature flags. */
public abstract class JsonGenerator {
    public enum Feature {
        WRITE_NUMBERS_AS_STRINGS,
        ESCAPE_NON_ASCII;

        public int getMask() {
            return 1 << ordinal();
        }
    }
}
