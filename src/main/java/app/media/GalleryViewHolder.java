package app.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.dao.GalleryItem;

import com.bumptech.glide.Glide;

/**
 * A cell of the media gallery: the thumbnail and, outside the open mode (1), a selection check box.
 */
public final class GalleryViewHolder extends RecyclerView.ViewHolder {
    private final ImageView thumbnail;
    private final CheckBox selectedCheck;

    public GalleryViewHolder(View itemView) {
        super(itemView);
        thumbnail = (ImageView) ((ViewGroup) itemView).getChildAt(0);
        selectedCheck = (CheckBox) ((ViewGroup) itemView).getChildAt(1);
    }

    public void bind(GalleryItem item, int selectionMode) {
        // path is the local thumbnail, type the photo (a phone photo has no thumbnail file); the remote thumbnail (kind) when neither is on the device
        String shown = item.getPath() != null && new java.io.File(item.getPath()).exists() ? item.getPath() : item.getType();
        Glide.with(itemView).load(shown != null ? shown : item.getKind()).into(thumbnail);
        thumbnail.setContentDescription(item.getDescription());
        selectedCheck.setVisibility(selectionMode == 1 ? View.GONE : View.VISIBLE);
        selectedCheck.setChecked(item.isSelected());
    }

    public void clearSelection() {
        selectedCheck.setChecked(false);
    }

    public CheckBox getSelectedCheck() {
        return selectedCheck;
    }
}
