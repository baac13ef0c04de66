// Adapter: hands on to the real Dagger (dagger.internal.Preconditions) under the name the code uses: d() is checkNotNullFromProvides.
package um;

public class Preconditions {
    protected Preconditions() {}

    public static <T> T d(T reference) { return dagger.internal.Preconditions.checkNotNullFromProvides(reference); }
}
