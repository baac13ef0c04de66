package app.remote;

/**
 * The local tour store, as the tour sources take it (app.provider.LocalStore).
 */
public interface StoreSource extends StoreGateway {
}
