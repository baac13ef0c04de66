/*
 * Asks for the name and note of a new marker at a given latitude and longitude and hands them to
 * the host activity through MarkerCreateListener. onCreateView reads the position and flags from
 * the arguments, fills in a numbered default name and wires the confirm and reject buttons to
 * onClick. Confirming with a non-empty name creates the marker and closes the dialog; an empty
 * name shows an error and keeps the dialog open.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.cysatro.sitemapcamcontrolcenter.R;

import app.image.dao.Marker;
import app.database.DatabaseManager;
import app.mapicons.MapIcon;

public class NewMarkerDialog extends DialogFragment implements View.OnClickListener {
    private double lat;
    private double lng;

    private EditText nameInput;
    private EditText noteInput;

    private MarkerCreateListener listener; // activity implementing this interface
    private Marker marker = null;
    private String markerId;
    private boolean hasMarker = false;
    private boolean isMarker = true;
    private boolean isVideo = false;

    private MapIcon selectedIcon = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MarkerCreateListener; otherwise attaching throws
        // ClassCastException.
        listener = (MarkerCreateListener) context; // attach newMarker listener
    }

    @Override
    public void onResume() {
        super.onResume();

        // set dialog size
        int width = getResources().getDimensionPixelSize(R.dimen.marker_dialog_width);
        // The width comes from the dialog dimension resource and the height wraps the content;
        // this is applied on each resume.
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_360_new_marker, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); // disable title bar

        // Retrieve arguments
        lat = getArguments().getDouble("lat_key");
        lng = getArguments().getDouble("lng_key");
        String floorplanId = getArguments().getString("floor_id_key");
        String serverId = getArguments().getString("server_id_key");
        isMarker = getArguments().getBoolean("is_marker_key");
        isVideo = getArguments().getBoolean("is_video_key", false);

        // With 2 markers already stored for this floor plan and server, the default name is
        // "Marker 3".
        final int numMarkers = new DatabaseManager(getActivity()).countMarkers(floorplanId, serverId);

        // Find important views
        nameInput = view.findViewById(R.id.marker_name);
        noteInput = view.findViewById(R.id.note);

        nameInput.setText("Marker " + (numMarkers + 1));

        ImageView confirm = view.findViewById(R.id.add);
        confirm.setOnClickListener(this);
        ImageView cancel = view.findViewById(R.id.reject);
        cancel.setOnClickListener(this);

        markerId = getArguments().getString("marker_id");
        final String name = getArguments().getString("name");
        // A passed "name" argument overrides the numbered default.
        if (name != null) {
            nameInput.setText(name);
        }

        return view;

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.add) {
            String markerName = nameInput.getText().toString().trim();
            String description = noteInput.getText().toString().trim();

            // The name is trimmed first, so a name made only of spaces counts as empty.
            if (!markerName.contentEquals("")) {
                // isVideo comes from the "is_video_key" argument and is false when that argument
                // is absent.
                listener.createMarker(lat, lng, markerName, description, isVideo);

                dismiss();
            } else {
                nameInput.setError("Give marker name");
            }
        } else if (view.getId() == R.id.reject) {
            // Reject closes the dialog without calling the listener.
            dismiss();
        }
    }

    public interface MarkerCreateListener {
        /**
         * description is the trimmed note and may be empty.
         */
        void createMarker(double lat, double lng, String name, String description, boolean isVideo);
    }
}
