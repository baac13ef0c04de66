package app.di.inject;

/**
 * A provider of the dependency graph (javax.inject's). provision.Provider and
 * provision.ValueProvider are this type.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
