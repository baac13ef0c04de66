/*
 * Shows a list of Note objects in a RecyclerView, inflating each row from marker_edit and letting
 * EditItemViewHolder fill it. Only flagged notes get a row click, which sends the note to the
 * listener's onEditItemSelected. The same listener is also handed to every holder when it is
 * created. The list is kept by reference, so later changes show only after the caller notifies the
 * adapter.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.image.dao.EditItemListener;
import app.image.dao.Note;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.ArrayList;

public final class EditItemAdapter extends RecyclerView.Adapter {
    private ArrayList<Note> editItems;

    private EditItemListener listener;

    public EditItemAdapter(ArrayList<Note> editItems,
                           EditItemListener onEditItemListener) {
        super();
        this.editItems = editItems;
        this.listener = onEditItemListener;
    }

    /**
     * Static helper that sends a tapped note to the adapter's listener; the clicked view is not
     * used.
     */
    private static final void onEditClicked(EditItemAdapter this$0, Note editItem,
                                            View it) {
        this$0.listener.onEditItemSelected(editItem);
    }

    @Override
    public int getItemCount() {
        return this.editItems.size();
    }

    public void bindItem(EditItemViewHolder holder, final int position) {
        Note editItem = (Note)this.editItems.get(position);
        holder.bind(editItem);
        if (editItem.isFlagged()) {
            // Unflagged rows have any listener left from an earlier flagged note cleared below.
            holder.itemView.setOnClickListener(view -> onEditClicked(this, editItem, view));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public EditItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marker_edit, parent, false);
        // Each new holder receives the same listener the adapter uses for row clicks.
        return new EditItemViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns an EditItemViewHolder, whatever
        // the view type.
        this.bindItem((EditItemViewHolder)holder, position);
    }
}
