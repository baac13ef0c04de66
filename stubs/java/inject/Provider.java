// Adapter: hands on to javax.inject.Provider under a truncated package name.
package inject;

public interface Provider<T> extends javax.inject.Provider<T> {
}
