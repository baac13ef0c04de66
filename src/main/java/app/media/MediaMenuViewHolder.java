package app.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.dao.MediaMenuItem;

/**
 * A row of the gallery's menu: its title.
 */
public final class MediaMenuViewHolder extends RecyclerView.ViewHolder {
    public MediaMenuViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(MediaMenuItem item) {
        ((TextView) ((ViewGroup) itemView).getChildAt(0)).setText(item.getTitle());
    }
}
