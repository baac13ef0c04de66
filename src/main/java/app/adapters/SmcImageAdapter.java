/*
 * Shows a list of Floor images in a RecyclerView, one smc_image_item row each, bound through
 * MediaViewHolder. selectionMode decides what a click does. Mode 1 turns rows into check toggles
 * that report to onImageChecked. Any other value opens the image through onImageClick.
 * setSelectionMode rebinds every row, so a change applies at once.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.List;

import app.image.dao.Floor;

public final class SmcImageAdapter extends RecyclerView.Adapter {

    private List smcImages;
    private SmcImageListener imageListener;
    /**
     * Starts at 0, so a new adapter opens images on click until mode 1 is set.
     */
    private int selectionMode;

    public SmcImageAdapter(final List smcImages, final SmcImageListener onSMCImageClickListener) {
        this.smcImages = smcImages;
        this.imageListener = onSMCImageClickListener;
    }

    public final void setSelectionMode(final int selectionMode) {
        this.selectionMode = selectionMode;
        this.notifyDataSetChanged();
    }

    // In selection mode 1 a click toggles the item's check box; otherwise it opens the image.
    public void bindImage(final MediaViewHolder holder, final int position) {
        final Floor smcImage = (Floor) this.smcImages.get(position);
        holder.bind(smcImage, this.selectionMode);
        if (this.selectionMode == 1) {
            holder.itemView.setOnClickListener(v -> {
                holder.getDeleteCheckBox().setChecked(!holder.getDeleteCheckBox().isChecked());
            });
            // The old check listener is dropped before the new one is attached.
            holder.getDeleteCheckBox().setOnCheckedChangeListener(null);
            // Each check change, whether it comes from a row tap or the box itself, reports the
            // image once. The callback receives the image, not the new checked state.
            holder.getDeleteCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
                holder.getDeleteCheckBox().setChecked(isChecked);
                SmcImageAdapter.this.imageListener.onImageChecked(smcImage);
            });
        } else {
            holder.itemView.setOnClickListener(v -> {
                SmcImageAdapter.this.imageListener.onImageClick(smcImage);
            });
        }
    }

    @Override
    public MediaViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.smc_image_item, parent, false);
        return new MediaViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.smcImages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindImage((MediaViewHolder) holder, position);
    }
}
