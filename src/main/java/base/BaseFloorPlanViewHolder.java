package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.image.dao.Settings;
import app.media.MediaObjectListener;

/**
 * A floor-plan row of the floor list (a card or a simple row), bound to one plan.
 */
public abstract class BaseFloorPlanViewHolder extends RecyclerView.ViewHolder {

    public BaseFloorPlanViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Settings floorPlan, MediaObjectListener listener);
}
