package app.store;

/**
 * The Store of app/di3.
 */
public class StoreImpl implements Store {
}
