package app.cache;

/**
 * Cache of the app graph of app/di3.
 */
public interface Cache {
}
