/*
 * Confirms and carries out deletions of image and marker records for the hosting activity. The
 * deletion type and ids arrive as fragment arguments. onCreateDialog picks the layout and message
 * from the type, and onClick sends the OK press to one of five private operations. Those
 * operations read and write rows through the Database obtained in onAttach, delete media files
 * through the static removeImage, and report each change through DeleteListener before dismissing.
 * The host activity must implement DeleteListener, and the arguments must be set before the dialog
 * is shown.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.core.DateUtils2;
import app.core.SmcActions;
import app.database.DatabaseManager;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.Marker;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeleteDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    /**
     * Argument key for the deletion type; the number stored under it selects both the layout and
     * the operation run on OK.
     */
    public static String sourceKey="source_key";
    public static String markerIdKey="marker_id_key";
    public static String imageIdKey="image_id_key";
    public static String isVideoKey="is_video_key";
    /**
     * Host activity, cast in onAttach; every operation reports its changes here.
     */
    private DeleteListener listener;
    // 1 image, 2 marker, 3 marker and media, 4 unassign, 5 images, 6 marker with images
    int deleteType;
    private DatabaseManager helper;


    private Database database;

    /**
     * Callbacks the host receives as records change: which marker or image was removed, a media
     * path that no longer holds a file, a new status for a marker, and completion of the whole
     * operation.
     */
    public interface DeleteListener {
        void markMarkerDeleted(Marker marker);

        void markImageDeleted(Floor floor);

        void onDeleteComplete();

        void onMediaPathChanged(String imagePath);
        void updateMarkerStatus(int markerId,int status);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The type is read here as well as in onCreateView, so whichever runs first has it;
        // onClick also depends on this field.
        deleteType=getArguments().getInt(sourceKey);
        View view;
        // Types 5 and 6 (batch image delete, marker with images) use the confirmation layout; all
        // other types use the plain delete layout.
        if(deleteType==5||deleteType==6) {
            view = getActivity().getLayoutInflater().inflate(R.layout.delete_confirmation_alert, null);
        }
        else {
            view = getActivity().getLayoutInflater().inflate(R.layout.delete_dialog, null);
        }
        builder.setView(view);
        helper=new DatabaseManager(getActivity());
        String sourceLabel;
        // The video flag only changes the wording for types 1 and 4, and it reads as false when
        // absent.
        boolean isVideo=getArguments().getBoolean(isVideoKey,false);
        switch (deleteType) {
            case 1:
                if(isVideo)
                    sourceLabel="Delete Video?";
                else
                    sourceLabel="Delete Image?";
                break;
            case 2:
                sourceLabel="Delete Marker?";
                break;
            case 3:
                sourceLabel="Delete Marker and Media?";
                break;
            case 4:
                if(isVideo)
                    sourceLabel="Unassign Video?";
                else
                    sourceLabel="Unassign Image?";
                break;
            case 5:
                sourceLabel="Delete Image?";
                break;
            case 6:
                sourceLabel="Delete Marker ?";
                break;
            // An unknown type gets an empty message, and onClick then matches no case, so OK
            // changes nothing.
            default:sourceLabel="";
        }
        TextView textView=(TextView)view.findViewById(R.id.message);
        textView.setText(sourceLabel);
        Button cancel=(Button)view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        Button ok=(Button) view.findViewById(R.id.ok);
        ok.setOnClickListener(this);
        // For types 1, 5 and 6 the builder is not used. A plain white Dialog is returned instead,
        // stretched to the full window and pinned to the top. Its content comes from onCreateView,
        // and onViewCreated wires its buttons. The message set above therefore appears only in the
        // builder dialog returned for types 2, 3 and 4.
        if(deleteType==5||deleteType==1||deleteType==6) {
            RelativeLayout fl = new RelativeLayout(getActivity());
            fl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Dialog conf = new Dialog(getActivity());

            Window window = conf.getWindow();
            conf.setContentView(fl);
            ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
            window.setBackgroundDrawable(colorDrawable);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.TOP);
            return conf;
        }
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        deleteType=getArguments().getInt(sourceKey);
         // A layout is inflated only for the full-screen types; for the others the super call
         // supplies no view, so the builder's view is what shows.
         if(deleteType==5||deleteType==1||deleteType==6) {
             return inflater.inflate(R.layout.delete_confirmation_alert, container, false);
         }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For the full-screen types this is where the buttons get their listeners; for the other
        // types onCreateDialog already set them.
        bindButtons(view);

    }

    private void bindButtons(@NonNull View view) {
        Button cancel=(Button)view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        Button ok=(Button) view.findViewById(R.id.ok);
        ok.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the attaching context implements
        // DeleteListener.
        listener= (DeleteListener) context;
        database= Database.getInstance(context);
    }

    @Override
    public void onClick(View view) {
        // Cancel only dismisses; no records change.
        if(view.getId()== R.id.cancel){
            dismiss();
        }
        if(view.getId()==R.id.ok){
            // Ids missing from the arguments read as 0, and the image id list under "images" may
            // be null.
            int markerId=getArguments().getInt(markerIdKey);
            int imageId=getArguments().getInt(imageIdKey);
            ArrayList<Integer> ids=getArguments().getIntegerArrayList("images");
            switch (deleteType) {
                case 1:
                    deleteImage(imageId);
                    break;
                case 2:
                    deleteMarker(markerId);
                    break;
                case 3:
                    deleteMarkerAndMedia(markerId);
                    break;
                case 4:
                    reassignToFloor(imageId, markerId);
                    break;
                case 5:
                    deleteImages(markerId,ids);
                    break;
                case 6:
                    // Type 6 first deletes the selected images, but only when the list is
                    // non-empty, and then deletes the marker itself.
                    if(ids!=null&&ids.size()>0){
                        deleteImages(markerId,ids);
                    }
                    deleteMarker(markerId);
                    break;
            }
        }
    }

    /**
     * Removes every image on the marker through SmcActions, then the marker itself, all stamped
     * with one shared updatedAt. For each image the host is told that a path under the private
     * Images directory, named by that image's updatedAt value, changed. The marker is then
     * reported deleted and its status set to 0.
     */
    private void deleteMarker(int markerId) {

        String updatedAt = DateUtils2.currentEpochSeconds();
        Marker marker=database.getVideoDao().getById(markerId);
        List<Floor> images = database.getTimelapseDao().getByMarkerId(markerId);
        for (Floor image : images) {
            SmcActions.INSTANCE.removeImage(image, marker.getRemoteID(), updatedAt, database);
            listener.onMediaPathChanged(getActivity().getDir("Images", Context.MODE_PRIVATE) + "/" +  image.getUpdatedAt());
        }
        listener.markMarkerDeleted(marker);
        SmcActions.INSTANCE.removeMarker(marker, updatedAt, database);
        listener.updateMarkerStatus(markerId,0);
        dismiss();
    }

    /**
     * Deletes each listed image that still has a row and skips ids with none. An image whose floor
     * local id is 0 first takes the marker's floor id, so a row kept by removeImage still points
     * at the marker's floor. The toast and onDeleteComplete follow once the loop ends.
     */
    private void deleteImages(int markerId,ArrayList<Integer> imageIds) {

        String updatedAt = DateUtils2.currentEpochSeconds();
        Marker marker=database.getVideoDao().getById(markerId);
        marker.setUpdatedAt(updatedAt);
        for (int imageIdInt : imageIds) {
            Floor floor=database.getTimelapseDao().getById(imageIdInt);
            if(floor!=null) {
                if (floor.getFloorLocalId() == 0) {
                    floor.setFloorLocalId(marker.getFloorLocalId());
                }
                removeImage(floor, updatedAt, database);
                listener.markImageDeleted(floor);
            }
        }

        Toast.makeText(getContext(),"Deleted Successfully",Toast.LENGTH_SHORT).show();
        listener.onDeleteComplete();
        dismiss();
    }

    /**
     * Removes all of the marker's images with the local removeImage, then handles the marker. A
     * marker with no remote id is deleted outright. A marker with a remote id is kept, with
     * updatedAt and deletedAt set to the same time. The marker status then becomes 1, whereas
     * deleteMarker sets 0.
     */
    private void deleteMarkerAndMedia(int markerId) {
        String currentTime=DateUtils2.currentEpochSeconds();
        Marker marker=database.getVideoDao().getById(markerId);
        marker.setUpdatedAt(currentTime);
        marker.setDeletedAt(currentTime);
        List<Floor> images=database.getTimelapseDao().getByMarkerId(markerId);
        for (Floor image : images) {
            removeImage(image, currentTime, database);
            listener.markImageDeleted(image);
        }
        listener.markMarkerDeleted(marker);
        if(marker.getRemoteID()==null) {
            database.getVideoDao().delete(marker);
        }else{
            database.getVideoDao().update(marker);
        }
        listener.updateMarkerStatus(markerId,1);
        listener.onDeleteComplete();
        dismiss();
    }

    /**
     * Detaches an image from its marker by pointing it at a floor instead. The marker's
     * description serves as the floor's id: it becomes the image's target id, its local id is
     * looked up in the floor plan table, and the scope becomes server_floor. The image's code is
     * set to the current time before the row is saved.
     */
    private void reassignToFloor(int imageId,int markerId) {

        String sourceId=database.getVideoDao().getDescription(markerId);
        String updatedAt = DateUtils2.currentEpochSeconds();
        Floor image=database.getTimelapseDao().getById(imageId);
        image.setScope("server_floor");
        image.setTargetId(sourceId);
        int level=database.getFloorPlanDao().getLocalId(sourceId);
        image.setTargetLocalId(level);
        image.setCode(updatedAt);
        database.getTimelapseDao().update(image);
        listener.onMediaPathChanged(getActivity().getDir("Images", Context.MODE_PRIVATE) + "/" + image.getUpdatedAt());
        listener.onDeleteComplete();
        dismiss();

    }

    /**
     * Expects the image row to exist, since removeImage reads from it directly.
     */
    private void deleteImage(int imageId) {
        String currentTime=DateUtils2.currentEpochSeconds();
        Floor image=database.getTimelapseDao().getById(imageId);
        removeImage(image, currentTime, database);
        listener.markImageDeleted(image);
        listener.onDeleteComplete();
        dismiss();
    }

    /**
     * Deletes the files at the image, thumbnail and video paths if they exist. An image with no remote
     * id is deleted from the database; otherwise the row is kept with its paths and placement
     * cleared and its timestamps set to updatedAt.
     */
    public static void removeImage(Floor image, String updatedAt, Database database) {
       // Files are removed first; a failed file delete is ignored, and the record still changes.
       if(image.getImagePath() != null) {
            File file = new File(image.getImagePath());
            if (file.exists()) {
                file.delete();
            }
        }
        if(image.getThumbnailPath() != null) {
            File file = new File(image.getThumbnailPath());
            if (file.exists()) {
                file.delete();
            }
        }
        if(image.getVideoPath() != null) {
            File file = new File(image.getVideoPath());
            if (file.exists()) {
                file.delete();
            }
        }
        // Only rows without a remote id are removed; rows with one stay in the table, marked with
        // deletedAt.
        if(image.getRemoteID()==null){
            database.getTimelapseDao().delete(image);
        }
        else{
            // The kept row loses only its image and thumbnail paths; its video path field is left
            // as it was.
            image.setImagePath( null);
            image.setThumbnailPath(null);
            image.setTargetLocalId(0);
            image.setTargetId(null);
            image.setScope(null);
            image.setCode(updatedAt);
            image.setDeletedAt(updatedAt);
            database.getTimelapseDao().update(image);
        }
    }
}
