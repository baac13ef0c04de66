package tours;

import app.image.dao.Floor;
import app.image.dao.FloorDao;

import java.util.List;

/**
 * The pictures of a scene (a marker) stored on the device, from the images table.
 */
public class TourRepository {
    private final FloorDao images;

    public TourRepository(FloorDao images) {
        this.images = images;
    }

    /** sceneId is a marker's local id; an interval's batch id (a UUID) names none, as the images table keeps no batch. */
    public vm.s_2<List<Floor>> fetchTourScenes(String sceneId) {
        return vm.Single.wrap(io.reactivex.Single.fromCallable(() -> sceneId.matches("\\d+") ? (List<Floor>) images.getByMarkerId(Integer.parseInt(sceneId)) : new java.util.ArrayList<Floor>()));
    }
}
