package app.callback;

/**
 * Remote media handler, bound from the RemoteMediaSource.
 */
public interface RemoteHandler {
}
