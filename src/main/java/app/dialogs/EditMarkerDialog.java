/*
 * Full-screen dialog for one map marker that lists two actions: editing the marker's name and
 * description, and importing a photo or video from the device into that marker. onCreateView wires
 * everything in order: it opens the database, reads the arguments, builds the two list items and
 * registers the media result callback. The list adapter reports taps back through
 * EditItemListener. Saving item 0 hands the text to the host activity to add a new marker at
 * lat/lng or update the existing one. Picking media ends in onMediaPicked through either result
 * path, and that callback stores the file as a gallery object tied to the marker.
 */
package app.dialogs;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EditItemAdapter;
import app.image.dao.AppState;
import app.image.dao.EditItemListener;
import app.image.dao.Floor;
import app.image.dao.Marker;
import app.image.dao.Note;
import app.mapicons.MapIcon;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.MediaGallery;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.gms.maps.model.LatLng;

import f.c_2;

import java.util.ArrayList;

public final class EditMarkerDialog extends DialogFragment implements EditItemListener {

    /**
     * The two rows shown by the adapter; their local ids 0 and 1 select the branch taken in
     * onSuccess and onEditItemSelected.
     */
    private ArrayList<Note> editItems;

    /**
     * Position for a new marker, used only when isMarker is true.
     */
    private double lat;
    private double lng;
    private boolean isVideo;
    /**
     * True when the dialog creates a marker, false when it edits the one at markerLocalId.
     */
    private boolean isMarker;
    private String markerName;
    private String markerRemoteId;
    private int markerLocalId;
    private Marker smcMarker;
    private Database database;
    private MarkerDialog.MarkerDialogListener markerSetListener;
    private Marker draftMarker;
    private RecyclerView editItemsRecyclerView;
    private FrameLayout rvContainer;
    private MapIcon loadingIndicator;
    private c_2 pickMediaLauncher;
    // Imports one picked medium; the pre-Q picker's result (request 300) comes here too.
    private f.b_2 onMediaPicked;


    public EditMarkerDialog() {
        this.isVideo = true;
        this.isMarker = true;
        this.markerRemoteId = "";
        editItems  = new ArrayList<>();
    }

    /**
     * Returns true only when an activity is present and the permission is already granted.
     * Otherwise it asks for the permission with request code 660 (when an activity exists) and
     * returns false. The caller then stops, so the user has to tap again after granting.
     */
    private boolean ensurePermission(String permission) {
        boolean missingPermission = getActivity() == null || (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),permission) != PackageManager.PERMISSION_GRANTED);
        if (missingPermission) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 660);
            }
        }
        return !missingPermission;
    }

    private void readArguments(Bundle args) {
        lat = args.getDouble("lat_key");
        lng = args.getDouble("lng_key");
        isMarker = args.getBoolean("is_marker_key");
        isVideo = args.getBoolean("is_video_key");
        markerLocalId = args.getInt("marker_local_id");
        // String.valueOf turns a missing name into the text "null" rather than a null reference.
        markerName = String.valueOf(args.getString("marker_name"));
        try {
            // Depends on database being assigned first, which onCreateView does before calling
            // this; a NullPointerException during the lookup leaves the remote id empty.
            markerRemoteId = database.getVideoDao().getTargetId(markerLocalId);
        } catch (NullPointerException ignored) {
            markerRemoteId = "";
        }
    }

    /**
     * Drops any draft marker and clears the flag on a pending loading indicator before forgetting
     * it.
     */
    private void clearPending() {
        draftMarker = null;
        if (loadingIndicator != null) {
            loadingIndicator.setFlagged(false);
        }
        loadingIndicator = null;
    }

    private void buildItems() {
        // Row 0 shows the marker name with its remote id beneath and an edit icon; row 1 is the
        // import action with no trailing icon.
        Note markerInfoItem = new Note(0, R.drawable.outline_full_marker, markerName, markerRemoteId,R.drawable.ic_bm_edit, false, false);
        Note importMediaItem = new Note(1,R.drawable.import_icon, "Import Media", "Files from your mobile device", null,true, false);
        editItems.add(markerInfoItem);
        editItems.add(importMediaItem);
    }

    private void setUpRecyclerView() {
        EditItemAdapter adapter = new EditItemAdapter(editItems, this);
        editItemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        editItemsRecyclerView.setAdapter(adapter);
    }


    private void setUpVisualPicker() {
        // registerForActivityResult has to run before the fragment is started, which is why
        // onCreateView calls this; the same callback is also kept in onMediaPicked for the pre-Q
        // path.
        pickMediaLauncher = new f.c_2<>(registerForActivityResult(new g.d_2(), onMediaPicked = new f.b_2() {
            @Override
            public void a(Object result) {
                Uri uri = (Uri) result;
                String imageLocationInsideMobileFileSystem = String.valueOf(uri);
                int cameraId = AppState.getInstance().getListing().getServerId();
                // Index passed to the gallery factory, taken from the local id of the last stored
                // image; if that image has id 41, the new item gets 41.
                int mediaIndex = 0;
                try {
                    // If a lookup fails, the sort index stays 0; a marker that cannot be found
                    // stops the import.
                    smcMarker = null;
                    Marker marker = database.smcMarkerDao().getById(markerLocalId);
                    smcMarker = marker;
                    Floor media = database.smcImageDao().getLast();
                    mediaIndex = media.getLocalId();
                } catch(Exception e) {
                    e.printStackTrace();
                }
                if (smcMarker == null) {
                    Toast.makeText(requireContext(), "Marker not found, media not imported", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null uri ends here without any message.
                if (requireContext().getContentResolver() != null && uri != null) {
                    String type = requireContext().getContentResolver().getType(uri);
                    // Any MIME type containing mp4, such as video/mp4, is imported as a video;
                    // every other type goes through the image factory, with the uri's string form
                    // as its location.
                    if (type.contains("mp4")) {
                        MediaGallery.GalleryObjectFactory.createGalleryObjectFromVideo(mediaIndex, cameraId, uri, smcMarker.getRemoteID(), markerLocalId, requireContext().getContentResolver(), requireContext());
                    } else {
                        MediaGallery.GalleryObjectFactory.createGalleryObjectFromImage(mediaIndex, cameraId, imageLocationInsideMobileFileSystem, uri, smcMarker.getRemoteID(), markerLocalId, requireContext().getContentResolver(), requireContext());
                    }

                    Toast.makeText(requireContext(), "Successfully imported to "+markerName, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MarkerDialog.MarkerDialogListener or attach fails with a
        // ClassCastException; onSuccess calls it without a null check.
        this.markerSetListener = (MarkerDialog.MarkerDialogListener) context;
    }

    @Override
    public void onSuccess(Note note) {
        // Item 0 holds the marker's name and description
        if (note.getLocalId() == 0) {
            // Only an unselected note is saved; a selected one is ignored.
            if (!note.isSelected()) {
                if (isMarker) {
                    // Creates the new marker at the position from the arguments, then the dialog
                    // closes.
                    markerSetListener.addMarker(new LatLng(lat, lng), loadingIndicator, note.getTitle(), note.getDescription());
                    dismiss();
                } else {
                    // listener will be set on activity.
                    markerSetListener.updateMarker(markerLocalId, note.getTitle(),"", "", note.getDescription());
                    dismiss();
                }
            }
        }
    }

    @Override
    public void onEditItemSelected(Note note) {
        if (note.getLocalId() == 1) {
            AppState appState = AppState.getInstance();
            if (appState.getCache() != null){
                // The limit applies only when the cache exists; with a limit of 10 and 10 stored
                // images, the tap only shows the trial message.
                int max = appState.getCache().getImageLimit();
                int currentEntryCount = database.smcImageDao().count();
                if (currentEntryCount >= max){
                    String message = getString(R.string.trial_user_image_limit, max);
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            // From Android 10 (Q) the pick goes through pickMediaLauncher and no permission is
            // requested. Older versions check READ_EXTERNAL_STORAGE and use ACTION_PICK, whose
            // result arrives in onActivityResult under code 300.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pickMediaLauncher.a(f.h_2.a(g.d_2.b_2.a));
            } else {
                if(!ensurePermission(permission)) {
                    return;
                }
                Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickImage.setType("image/* video/*");
                startActivityForResult(pickImage, 300);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and missing data are ignored.
        if (requestCode == 300 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            onMediaPicked.a(data.getData());
        }
    }

    @Override
    public void onMessage(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment.STYLE_NORMAL; the translucent theme lets whatever lies behind the
        // dialog show through its window.
        int style = 0; // normal dialog style
        int theme = android.R.style.Theme_Translucent_NoTitleBar;
        setStyle(style, theme);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // getDialog is assumed non-null here, since this fragment is always shown as a dialog.
        Window window = dialog.getWindow();
        // Reapplied on every resume so the window stays full screen and fills the display.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_dialog, container, false);
        this.database = Database.getInstance(getContext());
        editItemsRecyclerView = view.findViewById(R.id.edit_items_rv);
        rvContainer = view.findViewById(R.id.rv_container);
        clearPending();
        Bundle args = requireArguments();
        readArguments(args);
        buildItems();
        setUpRecyclerView();
        setUpVisualPicker();
        // Taps on the container that the list rows do not consume close the dialog.
        rvContainer.setOnClickListener(this::onRootClick);
        Window window = getDialog().getWindow();
        // requestFeature has to come before the window's content is set, which DialogFragment does
        // after this view is returned.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }
    private void onRootClick(View v) {
        dismiss();
    }
}
