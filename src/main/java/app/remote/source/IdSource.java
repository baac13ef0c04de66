package app.remote.source;

import app.remote.IdFetch;

/**
 * The remote ids source that the bindings module hands on as IdFetch.
 */
public interface IdSource extends IdFetch {
}
