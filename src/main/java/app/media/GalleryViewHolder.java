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
        // path is the local thumbnail; the remote thumbnail (kind) when it is not on the device
        Glide.with(itemView).load(item.getPath() != null ? item.getPath() : item.getKind()).into(thumbnail);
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
