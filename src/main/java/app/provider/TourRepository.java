/*
 * Loads the markers of a numeric group from the local database, sends their indexes as strings to
 * the media remote, and joins the markers with the returned details into a CatalogSnapshot.
 */
package app.provider;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.catalog.CatalogSnapshot;
import app.image.dao.Marker;
import app.remote.IdLookup;
import app.remote.MediaRemote;
import app.remote.SessionSource;
import app.util2.ListMapper;
import app.util2.TextUtils2;

import vm.s_2;

public class TourRepository implements IdLookup {

    private final SessionSource localSource;
    private final MediaRemote remoteSource;
    private Database database;

    TourRepository(SessionSource localSource, MediaRemote remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        // The database handle comes from the app-wide instance at construction, so the app
        // component must be ready before this repository is created.
        database = Database.getInstance(App.getInstance().getComponent().getContext());
    }


    private s_2 loadDetails(List<Marker> markers) {
        // An empty marker list returns a result wrapping an empty snapshot without calling the
        // remote.
        if (markers.isEmpty()) {
            return s_2.t(CatalogSnapshot.empty());
        }

        List<String> ids = ListMapper.mapAll(markers, marker -> idOf((Marker) marker));

        return remoteSource.uploadAll(ids)
                .u(safeDetails -> buildResult(markers, (Map<String, String>) safeDetails));
    }

    private static String idOf(Marker m) {
        // A marker with index 7 gives the id "7".
        return "" + m.getIndex();
    }

    // Keeps only the details whose value is not blank.
    private static CatalogSnapshot buildResult(List<Marker> markers, Map<String, String> details) {
        Map<String, String> detailsAccess = new HashMap<>();
        for (String mapKey : details.keySet()) {
            String value = details.get(mapKey);
            if (TextUtils2.isNotBlank(value)) {
                detailsAccess.put(mapKey, value);
            }
        }
        return CatalogSnapshot.of(markers, detailsAccess);
    }


    @Override
    public s_2 fetchById(String id) {

        // Integer.valueOf throws NumberFormatException for an id that is not a whole number, such
        // as "abc".
        List<Marker> markers = database.getVideoDao().listByGroup(Integer.valueOf(id));

        return loadDetails(markers);

    }
}
