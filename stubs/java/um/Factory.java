// Adapter: hands on to the real Dagger (dagger.internal.Factory) under the name the code uses.
package um;

public interface Factory<T> extends dagger.internal.Factory<T> {
}
