/*
 * Shows a list of marker actions and routes the user's choice. Edit goes back to the host activity
 * through MarkerEditRequester, while both delete choices open a DeleteDialog that carries the
 * marker id and a source code. The third choice, which also deletes media, is offered only when
 * the timelapse table has rows for the marker.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;

public class MarkerOptionsDialog extends DialogFragment {

    private String[] options = {
            "Edit Marker",
            "Delete Marker",
            "Delete Marker and Media"
    };

    private MarkerEditRequester listener; // Calling activity implements this interface
    private int markerLocalId;

    // Keys for arguments passed from calling activity
    public static String MARKER_ID_KEY = "marker_local_id_key";
    public static String MARKER_NAME_KEY = "marker_name_key";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement MarkerEditRequester; otherwise attaching throws
        // ClassCastException.
        listener = (MarkerEditRequester) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);

        markerLocalId = getArguments().getInt(MARKER_ID_KEY);

        // True when at least one timelapse row refers to this marker id.
        final boolean hasAttachedMedia = isMarkerInDatabase(markerLocalId);

        // If the marker is not in the database, remove the "delete media" option
        if(!hasAttachedMedia) {
            // Copies the first two labels, so list positions 0 and 1 keep meaning edit and delete.
            String[] newOptions = new String[2];
            newOptions[0] = options[0];
            newOptions[1] = options[1];
            options = newOptions;
        }

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DeleteDialog deleteDialog = new DeleteDialog();
                Bundle args = new Bundle();

                switch(which) {
                    case 0: // Edit marker
                        // Request code 71 is passed to the host unchanged.
                        listener.startEditMarker(markerLocalId, 71);
                        break;
                    case 1: // Delete marker
                        // Source 2 marks the request as coming from Delete Marker; source 3 below
                        // marks Delete Marker and Media.
                        args.putInt(DeleteDialog.sourceKey, 2);
                        args.putInt(DeleteDialog.markerIdKey, markerLocalId);
                        deleteDialog.setArguments(args);
                        deleteDialog.show(getActivity().getSupportFragmentManager(), "");
                        break;
                    case 2: // Delete marker & media
                        args.putInt(DeleteDialog.sourceKey, 3);
                        args.putInt(DeleteDialog.markerIdKey, markerLocalId);
                        deleteDialog.setArguments(args);
                        deleteDialog.show(getActivity().getSupportFragmentManager(), "");
                        break;

                }
            }
        });

        return builder.create();
    }

    public boolean isMarkerInDatabase(int localId) {
        int count = Database.getInstance(getContext())
                .getTimelapseDao()
                .countByMarkerId(localId);

        // Zero rows gives false; one or more gives true.
        return count > 0;
    }
}
