package project;

import downloads.DownloadManager;
import floorplan.FloorPlanComponent;
import floorplan.FloorPlanModule;
import upload.UploadManager;
import usecase.GalleryUseCase;
import viewer.FloorPlanView;

/**
 * Component of one project.
 */
public interface ProjectComponent {
    FloorPlanComponent floorPlanComponent(FloorPlanModule floorPlanModule);

    GalleryUseCase galleryUseCase();

    DownloadManager downloadManager();

    UploadManager uploadManager();

    void inject(FloorPlanView floorPlanView);
}
