package app.data.provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.dao.Floor;

import app.util2.ListMapper;
import app.util2.TextUtils2;

import repository.LocalRepository;
import repository.MarkerGroupLoader;
import repository.RemoteApi;

import result.LookupResult;

import vm.s_2;
import vm.w_2;

/**
 * Loads the markers of all locally stored groups and regroups them by the stored group name.
 */
public class MarkerGroupRepository implements MarkerGroupLoader {
    private final LocalRepository source;
    private final RemoteApi api;

    MarkerGroupRepository(final LocalRepository source, final RemoteApi api) {
        this.source = source;
        this.api = api;
    }

    /**
     * Step 1 entry point; it only forwards to loadGroupedMarkers.
     */
    private w_2 loadMarkers(int page, LookupResult rowResult){
        return loadGroupedMarkers(page, rowResult);
    }

    //step 3: regroup markers back with stored group
    private Map regroupMarkers(Map<String, String> rowResult, List floors){
        return groupMarkers(floors, rowResult);
    }

    // step 2: load markers
    private s_2 loadGroupedMarkers(int page, LookupResult rowResult){
        // The lookup maps sort-order strings to group keys; its key set becomes the marker ids
        // requested.
        Map<String, String> rawResult = rowResult.getEntries();
        // A failed or empty lookup yields an empty map without any remote call.
        return rowResult.isSuccess() && !rawResult.isEmpty() ? api.fetchMarkers(page, new ArrayList<String>(rawResult.keySet()))
                .u(comingResult -> regroupMarkers(rawResult, (List) comingResult))
                : s_2.t(new HashMap<String, List<Floor>>());
    }


    /**
     * Buckets floors by the group key stored for their sort order, then drops any bucket in which
     * some floor lacks a remote id.
     */
    private  Map groupMarkers(final List<Floor> list,
                                            final Map<String,String> values) {
        Map<String,List<Floor>> unsorted = new HashMap<>();

        List<Floor> markers = list;
        {
            for (final Floor value : markers) {
                // The sort order becomes the lookup key, e.g. sort order 3 is looked up as "3".
                String index = String.valueOf(value.getLocalId());

                if (TextUtils2.isNotBlank(index)) {
                    String key = values.get(index);
                    // Floors whose sort order has no stored key, or a blank one, are left out.
                    if (TextUtils2.isNotBlank(key)) {
                        List<Floor> grouped = unsorted.get(key);
                        if (grouped == null) {
                            grouped = new ArrayList<>();

                            unsorted.put(key, grouped);
                        }

                        grouped.add(value);
                    }
                }
            }

            // Iterates over a copy of the keys because entries are removed inside the loop.
            for (final String key : new ArrayList<>(unsorted.keySet())) {
                List<Floor> values1 = unsorted.get(key);

                boolean valid = values1 != null;
                if (valid) {

                    List<String> groupsName = ListMapper.mapAll(values1, Floor::getRemoteID);
                    // One floor with a blank remote id removes its whole group.
                    valid = TextUtils2.allNotBlank(groupsName);
                }

                if (!valid) {
                    unsorted.remove(key);
                }
            }
        }
        return unsorted;
    }

    /**
     * Looks up the stored groups and loads their markers from the remote api, grouped by group name.
     */
    @Override
    public s_2 load( int page) {
        // The page is passed on to the remote fetch, not to the local lookup.
        return source.lookupAll().o((rowResult)-> this.loadMarkers(page, rowResult));
    }
}
