/*
 * Data-access contract for JournalEntry rows: insert, update and delete, plus lookups by remote
 * id, key with type, or note.
 */
package app.image.dao;

import java.util.List;

public interface JournalDao {
    JournalEntry findByRemoteId(String key);

    JournalEntry findByType(String key, int type);

    void insert(JournalEntry entry);

    void update(JournalEntry entry);

    void delete(JournalEntry entry);

    String getNoteById(int key);

    List getNotes(String key, int type);

    JournalEntry findNote(String key);
}
