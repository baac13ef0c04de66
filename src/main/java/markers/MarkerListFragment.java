package markers;

import androidx.fragment.app.Fragment;

import capacity.StorageSpace;
import common.ActivityHost;
import common.FeatureState;
import floors.MarkerRepository;
import upload.UploadManager;
import usecase.MediaUseCase;

/**
 * The list of a floor's markers; a floor-plan component fills its fields.
 */
public class MarkerListFragment extends Fragment {
    ActivityHost activityHost;
    FeatureState featureState;
    MediaUseCase mediaUseCase;
    MarkerRepository markerRepository;
    StorageSpace storageSpace;
    UploadManager uploadManager;
}
