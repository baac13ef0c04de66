package project;

import annotationstore.AnnotationStore;
import app.database.DatabaseManager;
import com.cysatro.vrsitetour.data_manager.local.Database;
import common.FeatureState;
import downloads.DownloadManager;
import floors.FloorRepository;
import floors.LevelRepository;
import gallery.GalleryRepository;
import upload.UploadManager;
import usecase.GalleryUseCase;
import usecase.LevelUseCase;
import usecase.MediaUseCase;
import usecase.PanoramaUseCase;
import usecase.PhotoUseCase;

/**
 * Bindings of one project component.
 */
public class ProjectModule {
    FeatureState featureState() {
        return new FeatureState();
    }

    DatabaseManager annotationRepository(DatabaseManager impl) {
        return impl;
    }

    AnnotationStore annotationStore(AnnotationStore impl) {
        return impl;
    }

    DownloadManager downloadManager(DownloadManager impl) {
        return impl;
    }

    FloorRepository floorRepository(FloorRepository impl) {
        return impl;
    }

    GalleryRepository galleryInteractor(GalleryRepository impl) {
        return impl;
    }

    GalleryRepository galleryRepository(GalleryRepository impl) {
        return impl;
    }

    GalleryUseCase galleryUseCase(GalleryUseCase impl) {
        return impl;
    }

    LevelRepository levelRepository(LevelRepository impl) {
        return impl;
    }

    LevelUseCase levelUseCase(LevelUseCase impl) {
        return impl;
    }

    Database mediaLoader(Database impl) {
        return impl;
    }

    MediaUseCase mediaUseCase(MediaUseCase impl) {
        return impl;
    }

    PanoramaUseCase panoramaUseCase(PanoramaUseCase impl) {
        return impl;
    }

    PhotoUseCase photoUseCase(PhotoUseCase impl) {
        return impl;
    }

    UploadManager uploadManager(UploadManager impl) {
        return impl;
    }
}
