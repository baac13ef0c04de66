/*
 * Loads markers for one stored page key. load looks up that key's entries in the local repository
 * and hands the result to buildResult through o.
 */
package app.data.provider;

import java.util.ArrayList;

import app.image.dao.AppState;

import repository.LocalRepository;
import repository.MarkerIdLoader;
import repository.RemoteApi;

import result.LookupResult;

import vm.s_2;
import vm.w_2;

public class MarkerIdRepository implements MarkerIdLoader {
    private final int pageSize;
    private final LocalRepository source;
    private final RemoteApi api;

    public MarkerIdRepository(LocalRepository source, RemoteApi api) {
        this.source = source;
        this.api = api;
        // The page size is read once from the shared app state at construction, so later changes
        // there don't reach an existing repository.
        this.pageSize = AppState.getInstance().getPageSize();
    }

    private w_2 buildResult(LookupResult rowResult){
        // A failed or empty lookup falls back to s_2.t over an empty list without calling the api.
        // For example, entries {"7":"a"} send the key list ["7"] together with the stored page
        // size.
        return (rowResult.isSuccess() && !rowResult.getEntries().isEmpty())
                ? api.fetchMarkers(pageSize, new ArrayList<>(rowResult.getEntries().keySet()))
                : s_2.t(new ArrayList<String>());
    }

    /**
     * Looks up the stored entries and loads the markers for their keys from the remote api.
     */
    @Override
    public s_2 load(String page) {
         return source.lookup(page).o(this::buildResult);
    }
}
