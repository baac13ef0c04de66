package app.store;

/**
 * Store of the app graph of app/di3.
 */
public interface Store {
}
