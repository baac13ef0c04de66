package injection;

/**
 * The graph's null check, see app.di.base.NullChecks.
 */
public final class Preconditions extends app.di.base.NullChecks {
    private Preconditions() {}

    public static <T> T checkNotNullFromProvides(T instance) {
        return checkNotNull(instance);
    }
}
