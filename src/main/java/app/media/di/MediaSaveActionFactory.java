package app.media.di;

/**
 * Builds a MediaSaveAction. get takes a fresh repository from the provider on each call, and
 * newInstance accepts one directly.
 */
public final class MediaSaveActionFactory implements um.Factory {
  private final un.Provider repositoryProvider;

  public MediaSaveActionFactory(un.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MediaSaveActionFactory create(un.Provider repositoryProvider) {
    return new MediaSaveActionFactory(repositoryProvider);
  }

  /**
   * Lives in the same package, so it can reach MediaSaveAction's package-private constructor.
   */
  public static MediaSaveAction newInstance(MediaRepository repository) {
    return new MediaSaveAction(repository);
  }

  @Override
  public MediaSaveAction get() {
    return newInstance((MediaRepository) repositoryProvider.get());
  }
}
