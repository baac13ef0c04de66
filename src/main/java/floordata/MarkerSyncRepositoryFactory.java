package floordata;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.database.DatabaseManager;
import floors.MarkerRepository;
import usecase.GalleryUseCase;

/**
 * Makes a floor's MarkerSyncRepository.
 */
public final class MarkerSyncRepositoryFactory implements Factory<MarkerSyncRepository> {
    private final Provider<MarkerRepository> markers;
    private final Provider<GalleryUseCase> gallery;
    private final Provider<DatabaseManager> annotations;

    private MarkerSyncRepositoryFactory(Provider<MarkerRepository> markers, Provider<GalleryUseCase> gallery, Provider<DatabaseManager> annotations) {
        this.markers = markers;
        this.gallery = gallery;
        this.annotations = annotations;
    }

    public static MarkerSyncRepositoryFactory create(Provider<MarkerRepository> markers, Provider<GalleryUseCase> gallery, Provider<DatabaseManager> annotations) {
        return new MarkerSyncRepositoryFactory(markers, gallery, annotations);
    }

    @Override
    public MarkerSyncRepository get() {
        return new MarkerSyncRepository(markers.get(), gallery.get(), annotations.get());
    }
}
