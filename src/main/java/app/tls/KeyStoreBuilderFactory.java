/*
 * Builds KeyStoreBuilder instances for the c_2 it implements: get asks the held a_2 for a
 * CertificateStreamSource on every call and returns a fresh builder, while create and newInstance
 * let callers skip either step.
 */
package app.tls;

import un.a_2;

import um.c_2;

public final class KeyStoreBuilderFactory implements c_2<KeyStoreBuilder> {
  private final a_2<CertificateStreamSource> streamSourceProvider;

  public KeyStoreBuilderFactory(a_2<CertificateStreamSource> streamSourceProvider) {
    this.streamSourceProvider = streamSourceProvider;
  }

  public static KeyStoreBuilderFactory create(a_2<CertificateStreamSource> streamSourceProvider) {
    return new KeyStoreBuilderFactory(streamSourceProvider);
  }

  public static KeyStoreBuilder newInstance(CertificateStreamSource streamSource) {
    return new KeyStoreBuilder(streamSource);
  }

  @Override
  public KeyStoreBuilder get() {
    return newInstance(streamSourceProvider.get());
  }
}
