package floordata;

import app.database.DatabaseManager;
import floors.MarkerRepository;
import usecase.GalleryUseCase;

/**
 * Marker sync of one floor: its markers with the project gallery and annotations.
 */
public class MarkerSyncRepository {
    private final MarkerRepository markers;
    private final GalleryUseCase gallery;
    private final DatabaseManager annotations;

    public MarkerSyncRepository(MarkerRepository markers, GalleryUseCase gallery, DatabaseManager annotations) {
        this.markers = markers;
        this.gallery = gallery;
        this.annotations = annotations;
    }
}
