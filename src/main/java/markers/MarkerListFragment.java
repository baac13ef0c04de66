package markers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.dialogs.MarkerOptionsDialog;
import app.image.dao.Marker;
import capacity.StorageSpace;
import com.cysatro.vrsitetour.data_manager.local.Database;
import common.ActivityHost;
import common.FeatureState;
import floors.MarkerRepository;
import upload.UploadManager;
import usecase.MediaUseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a floor's markers; a tap opens the marker's options, a long press its media pager. A floor-plan component fills its fields.
 */
public class MarkerListFragment extends Fragment {
    ActivityHost activityHost;
    FeatureState featureState;
    MediaUseCase mediaUseCase;
    MarkerRepository markerRepository;
    StorageSpace storageSpace;
    UploadManager uploadManager;
    public int floorLocalId;
    ListView listView;
    final List<Marker> markers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            MarkerOptionsDialog options = new MarkerOptionsDialog();
            Bundle args = new Bundle();
            args.putInt(MarkerOptionsDialog.MARKER_ID_KEY, markers.get(position).getIndex());
            args.putString(MarkerOptionsDialog.MARKER_NAME_KEY, markers.get(position).getName());
            options.setArguments(args);
            options.show(getParentFragmentManager(), "marker_options");
        });
        // a long press swipes through the marker's media (the marker gallery's ribbon: marker local id, then the pager)
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            startActivity(new android.content.Intent(getContext(), com.cysatro.vrsitetour.activities.PhotoGalleryViewPager.class)
                    .putExtra(app.dialogs.MediaOptionsDialog.markerIdKey, markers.get(position).getIndex()));
            return true;
        });
        reload();
        return listView;
    }

    /** The floor's markers, by name (or "Marker #n"), from the database. */
    public void reload() {
        markers.clear();
        List<String> names = new ArrayList<>();
        for (Object row : Database.getInstance(requireContext()).getVideoDao().listByGroup(floorLocalId)) {
            Marker marker = (Marker) row;
            markers.add(marker);
            names.add(marker.getName() == null || marker.getName().isEmpty() ? "Marker #" + marker.getPriority() : marker.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
    }
}
