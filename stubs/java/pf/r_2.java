// Adapter: the minified name pf.r_2 for Play services' Preconditions (real play-services-basement): m = checkNotNull.
package pf;

import com.google.android.gms.common.internal.Preconditions;

public final class r_2 {
    private r_2() {}

    public static <T> T m(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
