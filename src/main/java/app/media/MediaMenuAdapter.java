/*
 * Lists MediaMenuItem rows from an ArrayList held by reference and forwards a tap on a row to
 * MediaMenuItemClickListener with that row's item. There is no diffing: updateItems swaps the list
 * and rebinds every row.
 */
package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.image.dao.MediaMenuItem;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.ArrayList;

import jo.o_2;

public final class MediaMenuAdapter extends RecyclerView.Adapter {

    private final MediaMenuItemClickListener listener;
    private ArrayList mediaMenuItems;

    /**
     * The list is stored, not copied, so later edits by the caller show up at the next bind but
     * trigger no notification.
     */
    public MediaMenuAdapter(ArrayList mediaMenuItems, MediaMenuItemClickListener mediaMenuItemClickListener) {
        super();
        o_2.f(mediaMenuItems, "mediaMenuItems");
        o_2.f(mediaMenuItemClickListener, "mediaMenuItemClickListener");
        this.mediaMenuItems = mediaMenuItems;
        this.listener = mediaMenuItemClickListener;
    }

    @Override
    public MediaMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        o_2.f(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_menu_item, parent, false);
        o_2.e(inflate, "from(parent.context).inf\u2026menu_item, parent, false)");
        return new MediaMenuViewHolder(inflate);
    }

    public void bindItem(MediaMenuViewHolder holder, int position) {
        o_2.f(holder, "holder");
        final MediaMenuItem mediaMenuItem = (MediaMenuItem) mediaMenuItems.get(position);
        o_2.e(mediaMenuItem, "mediaMenuItems[position]");
        holder.bind(mediaMenuItem);
        // The lambda captures the item itself, so a click reports the item bound here even if the
        // list reference changes before a rebind.
        holder.itemView.setOnClickListener(view -> onItemClick(this, mediaMenuItem, view));
    }


    public final void updateItems(ArrayList changedMediaMenuItems) {
        o_2.f(changedMediaMenuItems, "changedMediaMenuItems");
        this.mediaMenuItems = changedMediaMenuItems;
        // Without this full refresh, rows would keep showing and reporting items from the old
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mediaMenuItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MediaMenuViewHolder) holder, position);
    }


    private static final void onItemClick(MediaMenuAdapter mediaMenuAdapter, MediaMenuItem mediaMenuItem, View view) {
        o_2.f(mediaMenuAdapter, "this$0");
        o_2.f(mediaMenuItem, "$mediaMenuObject");
        mediaMenuAdapter.listener.onMediaMenuItemClick(mediaMenuItem);
    }
}
