/*
 * Feeds floor plan items (Settings objects) to a RecyclerView, choosing a compact row or a card
 * layout from a stored preference when each holder is created. The shown list is swapped wholesale
 * by filter or setFloorPlans, and each of them then redraws every row. Binding hands the item and
 * the shared listener to the holder and adds bottom space under the last card.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;

import app.core.PreferenceStore;

import app.image.dao.Settings;

import base.BaseFloorPlanViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * <p>
 *     Adapter that shows the floor plans, as simple rows or as cards depending on the stored preference.
 *
 */
public final class FloorPlanAdapter extends RecyclerView.Adapter {
    /**
     * The list currently on screen. filter and setFloorPlans replace the reference rather than
     * editing it, and it must not be null because getItemCount reads its size.
     */
    private java.util.List floorPlans;

    private MediaObjectListener listener;

    public FloorPlanAdapter(java.util.List floorPlans, MediaObjectListener onFloorPlanClickListener) {
        super();
        this.floorPlans = floorPlans;
        this.listener = onFloorPlanClickListener;
    }

    // keeps the floor plans whose name contains the query, ignoring case
        public final void filter(String queryText, java.util.List floorPlanArrayList) {

              // Matches are collected from the list passed in, not from floorPlans, so each call
              // filters the given full set instead of narrowing the previous result.
              java.util.List newList = new ArrayList();

         Iterator iterator = floorPlanArrayList.iterator();
         while (iterator.hasNext()) {
             Settings fp = (Settings)iterator.next();

            String name = fp.getMood();
            // Locale.ROOT keeps case folding the same whatever the device language is. getMood
            // must not return null here, since toLowerCase is called on it.
            Locale locale = Locale.ROOT;
            String lowerCase = name.toLowerCase(locale);
            String lowerCase2 = queryText.toLowerCase(locale);
            if (lowerCase.contains(lowerCase2)) {
                newList.add(fp);
            }
        }

        this.floorPlans = newList;
        this.notifyDataSetChanged();

    }

    public void bindHolder(BaseFloorPlanViewHolder holder, int position) {
        holder.bind((Settings) this.floorPlans.get(position), this.listener);
        if (holder instanceof FloorPlanCardViewHolder) {
            // Holders are reused, so a card that was last before gets its padding removed when it
            // is bound at another position.
            if (position == this.floorPlans.size() - 1) {
                // extra space below the last card
                ((FloorPlanCardViewHolder)holder).addBottomPadding();
            }
            else {
                ((FloorPlanCardViewHolder)holder).removeBottomPadding();
            }
        }

    }
    @Override
    public BaseFloorPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        int layoutId;
        if (preferenceStore.isSimpleFloorPlans()) {
            layoutId = R.layout.simple_item_row;

        }
        else {
            layoutId = R.layout.client_item_row;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        BaseFloorPlanViewHolder holder;
        // The preference is read again here, and the holder class follows the same choice as the
        // layout. Each holder keeps its style after it is created.
        if (preferenceStore.isSimpleFloorPlans()) {

            holder = new SettingsFloorPlanViewHolder(view);

        } else {
            holder = new FloorPlanCardViewHolder(view);
        }
        return holder;
    }

    public final void setFloorPlans(java.util.List listOfFloorPlans) {
        this.floorPlans = listOfFloorPlans;
        this.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return this.floorPlans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((BaseFloorPlanViewHolder)holder, position);
    }

}
