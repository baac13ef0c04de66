// Adapter: hands on to the real Dagger (dagger.internal.Preconditions) under its minified name.
package um;

public final class b_2 extends Preconditions {
    private b_2() {}
}
