package app.source;

import app.domain.ItemRepository;
import app.image.dao.Floor;
import java.util.List;
import vm.s_2;

/**
 * Items of the server: a page of them, their count on a floor, a search.
 */
public interface ItemSource extends ItemRepository {
    s_2 fetchPage(int page, List ids);

    s_2 countItems(Floor floor, boolean synced);

    s_2 searchItems(String query);
}
