package util;

import java.util.Collection;
import java.util.List;

/** Adapter: alias of com.bumptech.glide.util.Util. */
public final class Util {
    private Util() {}

    public static List toList(Collection other) {
        return com.bumptech.glide.util.Util.getSnapshot(other);
    }
}
