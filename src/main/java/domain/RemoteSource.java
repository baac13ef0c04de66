package domain;

import app.callback.RemoteHandler;

/**
 * Remote media source; the app graph hands it on as a RemoteHandler.
 */
public interface RemoteSource extends RemoteHandler {
}
