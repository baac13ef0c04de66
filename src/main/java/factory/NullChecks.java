package factory;

/**
 * The graph's null check, see app.di.base.NullChecks.
 */
public final class NullChecks extends app.di.base.NullChecks {
    private NullChecks() {}
}
