package app.remote;

/**
 * The remote tour API as the providers bind it (app.provider.ApiClient).
 */
public interface RemoteApi {
}
