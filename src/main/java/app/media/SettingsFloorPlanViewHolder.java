package app.media;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysatro.sitemapcamcontrolcenter.R;

import app.image.dao.Settings;

import base.BaseFloorPlanViewHolder;

/**
 * <p>
 *     Simple row view holder of a floor plan, with its name, edit, delete and settings buttons.
 */

public final class SettingsFloorPlanViewHolder extends BaseFloorPlanViewHolder {
    private final TextView floorPlanName;

    private final ConstraintLayout itemContainer;

    private final ProgressBar progressBar;

    private final ImageView settingsButton,deleteButton, editButton;

    private final FrameLayout settingsList;

    public SettingsFloorPlanViewHolder(View itemView) {
        super(itemView);
        TextView nameView = itemView.findViewById(R.id.floorplan_name);
        this.floorPlanName = nameView;
        ConstraintLayout containerView = itemView.findViewById(R.id.item_container);
        this.itemContainer = containerView;
        View progressView = itemView.findViewById(R.id.progress);
        this.progressBar = (ProgressBar)progressView;

        View settingsView = itemView.findViewById(R.id.settings_submenu);
        this.settingsButton = ((ImageView)settingsView);

        View settingsListView = itemView.findViewById(R.id.settings_list_container);
        this.settingsList = ((FrameLayout)settingsListView);

        View editView = itemView.findViewById(R.id.edit_button);
        this.editButton = ((ImageView)editView);
        View deleteView = itemView.findViewById(R.id.delete_button);
        this.deleteButton = ((ImageView)deleteView);
    }

    @Override
    public void bind(final Settings currentFP, MediaObjectListener onFloorPlanClickListener) {
        // Row views are reused, so the progress bar and background are reset before each bind.
        this.progressBar.setVisibility(View.GONE);
        this.itemView.setBackgroundColor(Color.TRANSPARENT);
        // No value yet: dim the row and show the progress bar
        if (currentFP.getArtist() == null) {

            this.itemView.setBackgroundColor(Color.argb(160, 0, 0, 0));

            this.progressBar.setVisibility(View.VISIBLE);
        }

        String name = currentFP.getMood();

        this.floorPlanName.setText(name);

        this.itemContainer.setOnClickListener((view) -> {
            // Only react while the settings list is closed
            if (this.settingsList.getVisibility() == View.GONE || this.settingsList.getVisibility() == View.INVISIBLE) {
                onFloorPlanClickListener.onItemEdit(currentFP);
            }
        });

        this.deleteButton.setOnClickListener((view) -> {
                onFloorPlanClickListener.onItemLongClick(currentFP);
        });

        this.editButton.setOnClickListener((view) -> {
            onFloorPlanClickListener.onItemMove(currentFP);
        });

        // The settings button is hidden or shown again on every bind, since rows are reused.
        if ("Site Plan".equals(currentFP.getMood()) && "Architectural".equals(currentFP.getNotes())) {
            // the architectural site plan gets no settings menu
            this.settingsButton.setVisibility(View.INVISIBLE);

        } else {
            this.settingsButton.setVisibility(View.VISIBLE);
        }

        this.settingsButton.setOnClickListener((view) -> {
            FrameLayout menuLayout = this.settingsList;
            View rowView = this.itemView;
            onFloorPlanClickListener.onItemMenuClick(menuLayout, rowView, currentFP);
        });

        // Closes a settings list left visible by a reused row when this item's menu is not open.
        if (!currentFP.isMenuOpen() && this.settingsList.getVisibility() == View.VISIBLE) {

            this.settingsList.setVisibility(View.GONE);

        }

    }
}
