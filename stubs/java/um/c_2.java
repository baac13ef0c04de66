// Adapter: hands on to the real Dagger (dagger.internal.Factory) under its minified name.
package um;

public interface c_2<T> extends Factory<T> {
}
