package app.remote.source;

import app.remote.MediaRemote;

/**
 * The remote media source that the bindings module hands on as MediaRemote.
 */
public interface MediaSource extends MediaRemote {
}
