/*
 * Creates SslSetupImpl objects for the c_2 it implements; get fetches a KeyStoreSource from its
 * a_2 each time, so every call yields a separate setup whose isInitialized must still be called.
 */
package app.tls;

import un.a_2;

import um.c_2;

public final class SslSetupFactory implements c_2<SslSetupImpl> {
  private final a_2<KeyStoreSource> keyStoreSourceProvider;

  public SslSetupFactory(a_2<KeyStoreSource> keyStoreSourceProvider) {
    this.keyStoreSourceProvider = keyStoreSourceProvider;
  }

  public static SslSetupFactory create(a_2<KeyStoreSource> keyStoreSourceProvider) {
    return new SslSetupFactory(keyStoreSourceProvider);
  }

  public static SslSetupImpl newInstance(KeyStoreSource keyStoreSource) {
    return new SslSetupImpl(keyStoreSource);
  }

  @Override
  public SslSetupImpl get() {
    return newInstance(keyStoreSourceProvider.get());
  }
}
