/*
 * Shows gallery items in a RecyclerView, using an AsyncListDiffer that diffs each submitted list
 * off the main thread and supplies the list behind the item count and binding. At bind time each
 * row gets a click handler chosen by selectionMode: mode 1 opens the item, and any other mode
 * toggles its selection. A toggle reports to the listener and records the row's position and
 * holder. resetSelection later uses them to unselect that item.
 */
package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.image.dao.GalleryItem;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.List;

import jo.g_2;
import jo.o_2;

public final class MediaGalleryAdapter extends RecyclerView.Adapter {

    public static final Companion Companion = new Companion(null);

    public static final int STABLE = 8;

    /**
     * Identity uses the id plus the selected flag. Contents pass the two whole items to the same
     * comparison that isSameItem applies to ids.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameItem((GalleryItem) oldItem, (GalleryItem) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return hasSameContent((GalleryItem) oldItem, (GalleryItem) newItem);
        }

        public boolean isSameItem(GalleryItem oldItem, GalleryItem newItem) {
            o_2.f(oldItem, "oldItem");
            o_2.f(newItem, "newItem");
            // If the selected flags differ this returns false whatever the ids are, so DiffUtil
            // treats a selection flip as a removal plus an insertion rather than a content change.
            return o_2.a(oldItem.getId(), newItem.getId()) && oldItem.isSelected() == newItem.isSelected() ;
        }

        public boolean hasSameContent(GalleryItem oldItem, GalleryItem newItem) {
            o_2.f(oldItem, "oldItem");
            o_2.f(newItem, "newItem");
            return o_2.a(oldItem, newItem);
        }
    };

    private final GalleryObjectClickListener clickListener;
    /**
     * Only the selection toggle writes selectedPosition and currentHolder, and only resetSelection
     * reads them; selectedPosition stays 0 until the first toggle.
     */
    private int selectedPosition;
    private int selectionMode;
    private List galleryObjects;
    private final AsyncListDiffer differ;
    private GalleryViewHolder currentHolder;

    public MediaGalleryAdapter(GalleryObjectClickListener galleryObjClickListener) {
        super();
        o_2.f(galleryObjClickListener, "galleryObjClickListener");
        this.clickListener = galleryObjClickListener;
        this.selectionMode = 1;
        this.galleryObjects = wn.q_2.k();

        // The differ owns the displayed list and sends its updates to this adapter's notify
        // methods.
        this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
    }

    public final void setSelectionMode(int i) {
        this.selectionMode = i;
        // Each row's click handler is fixed when it binds, so every row must rebind to pick up the
        // new mode.
        notifyDataSetChanged();
    }

    public void bindItem(GalleryViewHolder holder, int position) {
        o_2.f(holder, "holder");
        final GalleryItem galleryItem = (GalleryItem) differ.getCurrentList().get(position);
        o_2.e(galleryItem, "galleryObject");
        holder.bind(galleryItem, selectionMode);
        // Drops any checked-change listener left on a recycled row's checkbox, so setChecked in
        // the toggle handler fires none.
        holder.getSelectedCheck().setOnCheckedChangeListener(null);
        // mode 1 opens the item on click, any other mode toggles its selection
        if (selectionMode == 1) {
            holder.itemView.setOnClickListener(view -> onItemClick(this, galleryItem, holder, view));
        } else {
            holder.itemView.setOnClickListener(view -> onItemSelectionToggle(this, holder, galleryItem, view));
        }

    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        o_2.f(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_gallery_item, parent, false);
        o_2.e(inflate, "from(parent.context).inf\u2026lery_item, parent, false)");
        return new GalleryViewHolder(inflate);
    }

    public final void submitList(List list) {
        o_2.f(list, "list");
        // The diff finishes later, so until then getCurrentList and getItemCount still reflect the
        // previous list, while galleryObjects already holds the new one.
        differ.submitList(list);
        galleryObjects = list;
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GalleryViewHolder) holder, position);
    }

    public final void resetSelection() {
        ((GalleryItem) differ.getCurrentList().get(selectedPosition)).setSelected(false);
        GalleryViewHolder galleryViewHolder = currentHolder;
        if (galleryViewHolder == null) {
            o_2.q("mediaGalleryViewHolder");
            galleryViewHolder = null;
        }
        // Clears the row captured at that same toggle.
        galleryViewHolder.clearSelection();
    }


    private static final void onItemClick(MediaGalleryAdapter mediaGalleryAdapter, GalleryItem galleryItem, GalleryViewHolder galleryViewHolder, View view) {
        o_2.f(mediaGalleryAdapter, "this$0");
        o_2.f(galleryViewHolder, "$holder");
        GalleryObjectClickListener galleryObjectClickListener = mediaGalleryAdapter.clickListener;
        o_2.e(galleryItem, "galleryObject");
        // The position is read at click time, not at bind time, so it follows the item after
        // moves.
        galleryObjectClickListener.onGalleryItemClick(galleryItem, galleryViewHolder.getBindingAdapterPosition());
    }

    private static final void onItemSelectionToggle(MediaGalleryAdapter mediaGalleryAdapter, GalleryViewHolder galleryViewHolder, GalleryItem galleryItem, View view) {
        o_2.f(mediaGalleryAdapter, "this$0");
        o_2.f(galleryViewHolder, "$holder");
        // In mode 2, onSelectionModeStarted fires on every toggle, not only the first.
        if (mediaGalleryAdapter.selectionMode == 2) {
            mediaGalleryAdapter.clickListener.onSelectionModeStarted();
        }
        // The checkbox and the model flag are flipped separately. For example, an unchecked,
        // unselected item becomes checked and selected before the listener hears of it.
        galleryViewHolder.getSelectedCheck().setChecked(!galleryViewHolder.getSelectedCheck().isChecked());
        galleryItem.setSelected(!galleryItem.isSelected());
        GalleryObjectClickListener galleryObjectClickListener = mediaGalleryAdapter.clickListener;
        o_2.e(galleryItem, "galleryObject");
        galleryObjectClickListener.onGallerySelectionChanged(galleryItem, galleryViewHolder.getBindingAdapterPosition());
        // Saved for resetSelection, which has no other way to find the last toggled row.
        mediaGalleryAdapter.selectedPosition = galleryViewHolder.getBindingAdapterPosition();
        mediaGalleryAdapter.currentHolder = galleryViewHolder;
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its argument and delegates to the private constructor.
         */
        public Companion(g_2 defaultConstructorMarker) {
            this();
        }
    }
}
