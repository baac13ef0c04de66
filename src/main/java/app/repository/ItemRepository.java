/*
 * Item paging, counting and keyword search; DatabaseManager serves as the implementation through
 * RepositoryModule.
 */
package app.repository;

import java.util.List;

import app.image.dao.Floor;

public interface ItemRepository {
    List fetchPage(int page, List seen);

    int countItems(Floor item, boolean sortKey);

    List searchItems(String keyword, boolean sortKey, int limit);
}
