/*
 * Declares lookups, a count and writes over Item records, keyed by names, string keys or int ids;
 * insert returns a long, and updateName takes a CodeName.
 */
package app.image.dao;

import java.util.List;

public interface ItemDao2 {
    Item lookupByName(String str);

    int getLocalId(String str);

    Item getByFloorId(int i);

    String findLastSyncedAtById(int i);

    int countById(String str);

    List getByServerId(int i);

    Item findByKey(String str);

    String getNameById(int i);

    void update(Item item);

    void updateTimestamp(String str, int i);

    long insert(Item item);

    void updateName(CodeName codeName);
}
