package app.entry;

import app.domain.EntryRepository;

/**
 * Source of entries; bound as the EntryRepository.
 */
public interface EntrySource extends EntryRepository {
}
