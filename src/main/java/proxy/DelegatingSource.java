/*
 * Passes each query for a JournalEntry and its boolean flag straight to the wrapped RemoteLookup,
 * returning that lookup's Single unchanged.
 */
package proxy;

import app.image.dao.JournalEntry;

import app.lookup2.ObservableLookup;
import app.lookup2.RemoteLookup;

import vm.Single;

public class DelegatingSource implements ObservableLookup {
  private final RemoteLookup delegate;

  public DelegatingSource(RemoteLookup delegate) {
    this.delegate = delegate;
  }

  @Override public Single query(JournalEntry entry, boolean src) {
    return delegate.query(entry, src);
  }
}
