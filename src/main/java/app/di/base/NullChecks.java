package app.di.base;

/**
 * The graph's check that a module method gave a value. wiring.NullChecks and factory.NullChecks
 * are this class.
 */
public class NullChecks {
    protected NullChecks() {}

    public static <T> T checkNotNull(T instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
    }
}
