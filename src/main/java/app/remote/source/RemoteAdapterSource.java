package app.remote.source;

import app.remote.RemoteAdapter;

/**
 * The source that the bindings module hands on as RemoteAdapter.
 */
public interface RemoteAdapterSource extends RemoteAdapter {
}
