package app.source3;

import app.lookup2.RemoteLookup;

/**
 * The remote lookup that app/di2 binds.
 */
public interface ObservableSource extends RemoteLookup {
}
