/*
 * Adapts the blocking ItemRepository to ItemSource. Each public method puts its repository call in
 * a lambda given to s_2.r and then applies D(Schedulers.a()). Items without a usable name skip the
 * repository entirely.
 */
package app.repository;

import app.common.Schedulers;

import java.util.List;

import app.image.dao.Floor;

import app.util2.TextUtils2;

import app.source.ItemSource;

import vm.s_2;

public class RemoteItemSource implements ItemSource {

    private final ItemRepository repository;

    RemoteItemSource(ItemRepository repo) {
        this.repository = repo;
    }

    private List searchItemsByName(String origin) {
        return repository.searchItems(origin, false, 0);
    }

    private List fetchPageLocal(int itemsPerPage, List alreadyProduced) {
        return repository.fetchPage(itemsPerPage, alreadyProduced);
    }

    /**
     * True when the repository's count is above zero; a count of 0 or less gives false.
     */
    private Boolean countItemsLocal(Floor item, boolean includePreviews) {
        return repository.countItems(item, includePreviews) > 0;
    }

    @Override
    public s_2 fetchPage(int itemsPerPage, List alreadyProduced) {
        return s_2.r(() -> fetchPageLocal(itemsPerPage, alreadyProduced))
            .D(Schedulers.a());
    }

    @Override
    public s_2 countItems(Floor item, boolean includePreviews) {
        s_2 singleRequest;
        // A null item gives s_2.t(false). A null name does not, since "" + null is the text
        // "null", which is not blank.
        if (item != null && TextUtils2.isNotBlank("" + item.getName()))
            singleRequest = s_2.r(() -> countItemsLocal(item, includePreviews));
        else
            singleRequest = s_2.t(false);

        return singleRequest.D(Schedulers.a());
    }

    @Override
    public s_2 searchItems(String origin) {
        return s_2.r(() -> searchItemsByName(origin))
            .D(Schedulers.a());
    }
}
