package app.remote;

/**
 * The local tour store as the app module binds it.
 */
public interface StoreGateway {
}
