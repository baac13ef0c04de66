package app.lookup2;

import app.image.dao.JournalEntry;
import vm.Single;

/**
 * Saves a journal entry and answers its local id.
 */
public interface RemoteLookup {
    Single query(JournalEntry entry, boolean markSync);
}
