// Adapter: hands on to javax.inject.Provider under the name the code uses.
package un;

public interface Provider<T> extends javax.inject.Provider<T> {
}
