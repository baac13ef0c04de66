// Adapter: androidx.media3.common.util.Assertions (final there) under its minified name (i = checkNotNull).
package e4;

import androidx.media3.common.util.Assertions;

public final class a_2 {
    private a_2() {}

    public static <T> T i(T reference) { return Assertions.checkNotNull(reference); }
}
