/*
 * Context menu for one stored image or video that offers three actions, with labels chosen by the
 * is-video argument. Delete and unassign both open a DeleteDialog carrying the same image, marker
 * and video arguments, differing only in the source value. The third item uploads a video through
 * YoutubeUploadActivity or opens a share sheet for an image.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.api.ApiService;
import app.image.dao.Floor;
import app.network.ShareDialogFactory;
import app.share2.ShareMenu;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.cysatro.vrsitetour.activities.youtube_share_activity.YoutubeUploadActivity;

public class MediaOptionsDialog extends DialogFragment {

    /**
     * Public argument keys; callers must fill imageIdKey and markerIdKey, and isVideoKey defaults
     * to false when absent.
     */
    public static String imageIdKey = "image_local_id_key";
    public static String markerIdKey = "marker_local_id_key";
    public static String isVideoKey = "is_video_key";
    /**
     * Option order matters because the click handler branches on the index, so both arrays must
     * keep delete, unassign and share/upload at positions 0, 1 and 2.
     */
    private String[] imageOptions = {"Delete Image", "Unassign Image", "Share Image"};
    private String[] videoOptions = {"Delete Video", "Unassign Video", "Upload to YouTube"};
    private boolean isVideo;
    private int imageLocalId;
    private int markerLocalId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AlertDialogTheme);
        // A missing id key reads as 0.
        imageLocalId =  getArguments().getInt(imageIdKey);
        markerLocalId = getArguments().getInt(markerIdKey);
        isVideo = getArguments().getBoolean(isVideoKey, false);
        String[] options;
        if (isVideo) {
            options = videoOptions;
        } else {
            options = imageOptions;
        }
        // A DeleteDialog is created on every tap but only shown for the first two options.
        builder.setItems(options, (dialog, which) -> {

            // which is the index of the chosen option:
            // Delete Image / Delete Video - 0
            // Unassign Image / Unassign Video - 1
            // Share Image - 2
            DeleteDialog deleteDialog = new DeleteDialog();
            Bundle args = new Bundle();
            // Both DeleteDialog branches send the same ids and video flag and differ only in
            // sourceKey: 1 for the first option and 4 for the second.
            switch (which) {
                case 0:
                    args.putInt(DeleteDialog.sourceKey, 1);
                    args.putInt(DeleteDialog.imageIdKey, imageLocalId);
                    args.putInt(DeleteDialog.markerIdKey, markerLocalId);
                    args.putBoolean(DeleteDialog.isVideoKey, isVideo);
                    deleteDialog.setArguments(args);
                    // Shown through the activity's fragment manager, so it outlives this menu,
                    // which AlertDialog closes after an item tap.
                    deleteDialog.show(getActivity().getSupportFragmentManager(), "");
                    break;
                case 1:
                    args.putInt(DeleteDialog.sourceKey, 4);
                    args.putInt(DeleteDialog.imageIdKey, imageLocalId);
                    args.putInt(DeleteDialog.markerIdKey, markerLocalId);
                    args.putBoolean(DeleteDialog.isVideoKey, isVideo);
                    deleteDialog.setArguments(args);
                    deleteDialog.show(getActivity().getSupportFragmentManager(), "");
                    break;
                case 2:  //Share Image
                    if (isVideo) {  // Upload to YouTube
                        // Loads the row again by local id so the upload activity gets the stored
                        // video path along with the id.
                        Floor video = Database.getInstance(getContext()).smcImageDao().getById(imageLocalId);
                        startActivity(new Intent(getContext(), YoutubeUploadActivity.class).putExtra(YoutubeUploadActivity.VIDEO_PATH_KEY, video.getVideoPath()).putExtra(YoutubeUploadActivity.VIDEO_LOCAL_ID_KEY, imageLocalId));
                        break;
                    }
                    Floor image = Database.getInstance(getContext()).smcImageDao().getById(imageLocalId);
                    ApiService service = App.getInstance().getAppComponent().getApiService();
                    // The factory may return null, in which case the tap does nothing more.
                    ShareMenu shareMenu = ShareDialogFactory.createShareDialog(getActivity(), service, image);
                    if (shareMenu != null) {
                        shareMenu.showShareSheet();
                    }

                    break;
            }
        });
        return builder.create();
    }


}
