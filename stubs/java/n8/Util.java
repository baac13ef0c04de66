package n8;

/** Adapter: alias of com.bumptech.glide.util.Util. */
public final class Util {
    private Util() {}

    public static int hashCode(Object object, int accumulator) {
        return com.bumptech.glide.util.Util.hashCode(object, accumulator);
    }
}
