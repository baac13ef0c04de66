/*
 * Returns the DatabaseManager itself, so DatabaseManager must implement MediaRepository.
 */
package app.media.di;

import app.database.DatabaseManager;

public class RepositoryModule {
  MediaRepository provideRepository(DatabaseManager repository) {
    return repository;
  }
}
