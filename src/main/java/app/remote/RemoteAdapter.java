package app.remote;

/**
 * The remote adapter as the bindings module binds it.
 */
public interface RemoteAdapter {
}
