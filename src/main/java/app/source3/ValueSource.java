package app.source3;

import app.image.dao.JournalEntry;

/**
 * Saves a note to the device store and answers its row id.
 */
public interface ValueSource {

    Long load(JournalEntry note, boolean markSync);
}
