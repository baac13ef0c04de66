/*
 * Provides RemoteItemSource as a c_2. Every get() builds a new source around the repository that
 * the a_2 yields, and provideSource does the same for a repository already in hand.
 */
package app.repository;

import um.c_2;
import un.a_2;

public final class ItemSourceFactory implements c_2<RemoteItemSource> {
  private final a_2<ItemRepository> provider;

  public ItemSourceFactory(a_2<ItemRepository> provider) {
    this.provider = provider;
  }

  public static ItemSourceFactory create(a_2<ItemRepository> provider) {
    return new ItemSourceFactory(provider);
  }

  public static RemoteItemSource provideSource(ItemRepository repository) {
    return new RemoteItemSource(repository);
  }

  @Override
  public RemoteItemSource get() {
    return provideSource(this.provider.get());
  }
}
