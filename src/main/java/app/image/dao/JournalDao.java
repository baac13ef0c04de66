package app.image.dao;

import java.util.List;

/**
 * Data access for journal entries looked up by a string key and an int type.
 */
public interface JournalDao {
    JournalEntry findByKey(String key);

    JournalEntry findByKeyAndType(String key, int type);

    void insert(JournalEntry entry);

    void update(JournalEntry entry);

    void delete(JournalEntry entry);

    String getTitleForType(int key);

    List listByKeyAndType(String key, int type);

    /**
     * Returns the most recent entry for the key.
     */
    JournalEntry findLatest(String key);
}
