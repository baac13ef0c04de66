/*
 * Each get() call produces a new DelegatingWrapper around the RemoteLookup from its provider. wrap
 * builds one from a lookup passed in directly, and the cast in get fails if the provider yields
 * another type.
 */
package proxy;

import app.lookup2.RemoteLookup;

import um.Factory;

import un.Provider;

public final class WrapperFactory implements Factory {
  private final Provider provider;

  public WrapperFactory(Provider provider) {
    this.provider = provider;
  }

  public static WrapperFactory of(Provider provider) {
    return new WrapperFactory(provider);
  }

  public static DelegatingWrapper wrap(RemoteLookup lookup) {
    DelegatingWrapper wrapper = new DelegatingWrapper(lookup);
    return wrapper;
  }

  @Override public DelegatingWrapper get() {
    return wrap((RemoteLookup) provider.get());
  }
}
