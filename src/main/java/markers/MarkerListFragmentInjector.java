package markers;

import capacity.StorageSpace;
import common.ActivityHost;
import common.FeatureState;
import floors.MarkerRepository;
import upload.UploadManager;
import usecase.MediaUseCase;

/**
 * Sets the fields of a MarkerListFragment.
 */
public final class MarkerListFragmentInjector {
    private MarkerListFragmentInjector() {}

    public static void injectActivityHost(MarkerListFragment instance, ActivityHost value) {
        instance.activityHost = value;
    }

    public static void injectFeatureState(MarkerListFragment instance, FeatureState value) {
        instance.featureState = value;
    }

    public static void injectMediaUseCase(MarkerListFragment instance, MediaUseCase value) {
        instance.mediaUseCase = value;
    }

    public static void injectMarkerRepository(MarkerListFragment instance, MarkerRepository value) {
        instance.markerRepository = value;
    }

    public static void injectStorageSpace(MarkerListFragment instance, StorageSpace value) {
        instance.storageSpace = value;
    }

    public static void injectUploadManager(MarkerListFragment instance, UploadManager value) {
        instance.uploadManager = value;
    }
}
