/*
 * Each get() call builds a new DelegatingSource around the RemoteLookup its provider supplies.
 * create does the same for a lookup the caller already holds.
 */
package proxy;

import app.lookup2.RemoteLookup;

import um.Factory;

import un.Provider;

public final class DelegatingSourceFactory implements Factory {
  private final Provider provider;

  public DelegatingSourceFactory(Provider provider) {
    this.provider = provider;
  }

  public static DelegatingSourceFactory of(Provider provider) {
    return new DelegatingSourceFactory(provider);
  }

  public static DelegatingSource create(RemoteLookup delegate) {
    DelegatingSource source = new DelegatingSource(delegate);
    return source;
  }

  @Override public DelegatingSource get() {
    return create((RemoteLookup) provider.get());
  }
}
