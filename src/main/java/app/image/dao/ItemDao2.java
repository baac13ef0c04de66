package app.image.dao;

import java.util.List;

/**
 * Items are looked up here by name, local id or remote id.
 */
public interface ItemDao2 {
    Item findByName(String str);

    int findLocalId(String str);

    Item findByLocalId(int i);

    String findCreatedAtById(int i);

    int countByRemoteId(String str);

    List listChildren(int i);

    Item findByRemoteId(String str);

    String findNameByLocalId(int i);

    void delete(Item item);

    void updateStatus(String str, int i);

    long insert(Item item);

    void insertBatch(CodeName codeName);
}
