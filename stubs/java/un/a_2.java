// Adapter: hands on to javax.inject.Provider under its minified name.
package un;

public interface a_2<T> extends Provider<T> {
}
