package repository;

import java.util.List;
import vm.s_2;

/**
 * Marker calls to the server.
 */
public interface RemoteApi {
    s_2 fetchMarker(String id);

    s_2 fetchMarkers(int page, List<String> ids);
}
