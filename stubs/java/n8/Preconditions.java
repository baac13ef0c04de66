package n8;

/** Adapter: alias of com.bumptech.glide.util.Preconditions. */
public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T object) { return com.bumptech.glide.util.Preconditions.checkNotNull(object); }
}
