/*
 * Binds one floor plan item to a card. It clears the loading state, fills in the name and four
 * counters, loads a thumbnail from a local file or a url, and wires each tap target to a callback
 * on the MediaObjectListener. Views are looked up once in the constructor and reused across binds,
 * so bind sets every listener and visibility again for the new item. After bind, the adapter calls
 * addBottomPadding or removeBottomPadding depending on whether the card is last.
 */
package app.media;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h_2;
import com.cysatro.sitemapcamcontrolcenter.R;

import java.io.File;

import app.image.dao.Settings;

import app.navigation.ResourceTokenManager;

import base.BaseFloorPlanViewHolder;

import u7.a_2;

/**
 * <p>
 *     Card view holder of a floor plan, with its thumbnail, media counts and options menu.
 *     It keeps references to the views of the item layout,
 *     so they are not looked up every time the item is bound.
 */

public final class FloorPlanCardViewHolder extends BaseFloorPlanViewHolder {
    /**
     * Views of the card layout, fetched once in the constructor so that bind does no id lookups.
     */
    private ImageView thumbnail, settingsButton;
    private FrameLayout miniSettingsLayout, editOption, deleteOption;
    private LinearLayout spotMarkersLayout, photosLayout, photos360Layout,
                    videos360Layout, fpLayout;
    private TextView projectName, imageCount, markerCount, panoCount, videoCount;

    /**
     * Visible only while the bound item has no artist value, as set in bind.
     */
    private ProgressBar progressBar;



    public FloorPlanCardViewHolder(View itemView) {
        super(itemView);

        ImageView thumbnailView = ((ImageView)itemView.findViewById(R.id.imageView));
        this.thumbnail = thumbnailView;
        TextView projectNameView = ((TextView)itemView.findViewById(R.id.textViewProject));
        this.projectName = projectNameView;
        TextView imageCountView = ((TextView)itemView.findViewById(R.id.num_images));
        this.imageCount = imageCountView;
        TextView markerCountView = ((TextView)itemView.findViewById(R.id.num_markers));
        this.markerCount = markerCountView;
        TextView panoCountView = ((TextView)itemView.findViewById(R.id.num_360));
        this.panoCount = panoCountView;
        TextView videoCountView = ((TextView)itemView.findViewById(R.id.num_videos));
        this.videoCount = videoCountView;
        LinearLayout spotMarkersView = ((LinearLayout)itemView.findViewById(R.id.spot_markers));
        this.spotMarkersLayout = spotMarkersView;
        LinearLayout photosView = ((LinearLayout)itemView.findViewById(R.id.photos_layout));
        this.photosLayout = photosView;
        LinearLayout photos360View = ((LinearLayout)itemView.findViewById(R.id.photos_360_layout));
        this.photos360Layout = photos360View;
        LinearLayout videos360View = ((LinearLayout)itemView.findViewById(R.id.videos_360_layout));
        this.videos360Layout = videos360View;
        ProgressBar progressView = ((ProgressBar)itemView.findViewById(R.id.progress));
        this.progressBar = progressView;
        ImageView settingsView = ((ImageView)itemView.findViewById(R.id.settings_imageView));
        this.settingsButton = settingsView;
        FrameLayout miniSettingsView = ((FrameLayout)itemView.findViewById(R.id.mini_settings_layout));
        this.miniSettingsLayout = miniSettingsView;
        LinearLayout fpLayoutView = ((LinearLayout)itemView.findViewById(R.id.fp_layout));
        this.fpLayout = fpLayoutView;
        FrameLayout editOptionView = ((FrameLayout)itemView.findViewById(R.id.edit_option));
        this.editOption = editOptionView;
        FrameLayout deleteOptionView = ((FrameLayout)itemView.findViewById(R.id.delete_option));
        this.deleteOption = deleteOptionView;
    }

    /**
     * Called by the adapter's bindHolder for every position. The listener passed in is the one
     * given to the adapter and is shared by all cards.
     */
    @Override
    public void bind(final Settings currentFP, MediaObjectListener onFloorPlanClickListener) {
        // Card views are reused, so the progress bar and background are reset before each bind.
        this.progressBar.setVisibility(View.GONE);
        this.itemView.setBackgroundColor(Color.TRANSPARENT);
        // No value yet: dim the card and show the progress bar
        if (currentFP.getArtist() == null) {

            // An alpha of 160 out of 255 gives a black overlay at about 63 percent opacity over
            // the card.
            this.itemView.setBackgroundColor(Color.argb(160, 0, 0, 0));

            this.progressBar.setVisibility(View.VISIBLE);
        }


        String name = currentFP.getMood();
        // The four counters come from getRetries, getEndOffset, getStartOffset and getMaxSize, in
        // that order. String.valueOf turns each one into text.
        this.imageCount
                .setText(String.valueOf(
                                        currentFP.getRetries()
                                        ));

        this.markerCount
                .setText(String.valueOf(
                                        currentFP.getEndOffset()
                                       ));

        this.panoCount
                .setText(String.valueOf(
                                        currentFP.getStartOffset()
                                        ));

        this.videoCount
                .setText(String.valueOf(
                                        currentFP.getMaxSize()
                                        ));

        this.projectName
                .setText(name);




        // A non-null sort key, used as a local file path, takes precedence. The url built from the
        // size label through ResourceTokenManager is used only when there is no sort key.
        if (currentFP.getSortKey() != null) {
            // thumbnail from a local file
            String path = currentFP.getSortKey();
            ((h_2)
                ((h_2)
                    ((h_2)
                        ((h_2)
                            (b_2.t(this.itemView.getContext())
                                    .t(new File(path)))
                                        .f(a_2.b))
                                            .k0(true))
                                                 .b0(2131230958))
                                                      .i())
                                                            .B0(this.thumbnail);
        }
        else {
            // thumbnail loaded from its url
            ((h_2)
                    ((h_2)
                            ((h_2)
                                    ((h_2)
                                            ((h_2)
                                                    (b_2.t(this.itemView.getContext())
                                                            .v(ResourceTokenManager.companion.toImageUrl(currentFP.getSizeLabel())))
                                                                    .f(a_2.a))
                                                                            .c())
                                                                                    .a0(140, 100))
                                                                                            .b0(2131230958))
                                                                            .c())
                                            .B0(this.thumbnail);
        }

        // Every listener is set again on each bind so that its lambda captures this bind's
        // currentFP. A listener left from an earlier bind would act on the item this recycled card
        // showed before.
        this.fpLayout
                .setOnClickListener((view) -> {
                    // only react while the mini settings are closed
                     if (this.miniSettingsLayout.getVisibility() == View.INVISIBLE || this.miniSettingsLayout.getVisibility() == View.GONE) {
                            onFloorPlanClickListener.onItemEdit(currentFP);
                            this.fpLayout.requestFocus();

                    }
        });
        // The counter areas forward to different callbacks: markers go to onItemPreview, photos to
        // onItemDelete, 360 photos to onItemShare and 360 videos to onItemRename.
        this.spotMarkersLayout
                .setOnClickListener((view) -> {
                    onFloorPlanClickListener.onItemPreview(currentFP);

        });

        this.photosLayout
                .setOnClickListener((view) -> {
                    onFloorPlanClickListener.onItemDelete(currentFP);
        });

        this.photos360Layout
                .setOnClickListener((view) -> {
                    onFloorPlanClickListener.onItemShare(currentFP);
        });

        this.videos360Layout
                .setOnClickListener((view) -> {
                    onFloorPlanClickListener.onItemRename(currentFP);
        });

        // The menu's delete option reports onItemLongClick, and the edit option further down
        // reports onItemMove.
        this.deleteOption
                .setOnClickListener((view) -> {
                    onFloorPlanClickListener.onItemLongClick(currentFP);

                });

        // The button is hidden for the architectural site plan and shown again for any other item.
        if ("Site Plan".equals(currentFP.getMood()) && "Architectural".equals(currentFP.getNotes())) {
            // the architectural site plan gets no settings menu
            this.settingsButton.setVisibility(View.GONE);
        } else {
            // Both strings are compared exactly and case-sensitively, with the literal on the
            // left. So an item with a null name or null notes lands here and keeps the button.
            this.settingsButton.setVisibility(View.VISIBLE);
        }

         // On this tap the holder only passes the menu layout and the whole card to
         // onItemMenuClick and does nothing else itself.
         this.settingsButton
             .setOnClickListener((view) -> {
                 FrameLayout menuLayout = this.miniSettingsLayout;
                 View cardView = this.itemView;
                 onFloorPlanClickListener.onItemMenuClick(menuLayout, cardView, currentFP);

        });

         this.editOption
              .setOnClickListener((view) -> {
                  onFloorPlanClickListener.onItemMove(currentFP);

        });

        // A recycled card may still show a menu that was opened for a previous item. It is hidden
        // unless this item's isMenuOpen flag is set, and a closed menu is never opened here.
        if (!currentFP.isMenuOpen() && this.miniSettingsLayout.getVisibility() == View.VISIBLE) {

            this.miniSettingsLayout.setVisibility(View.GONE);

        }

    }

    public final void addBottomPadding() {
        // setPadding takes pixels, so 156 is not scaled for screen density. The other three sides
        // are set to 0, which overwrites any padding from the layout.
        this.itemView.setPadding(0, 0, 0, 156);

    }


    public final void removeBottomPadding() {
        // Undoes addBottomPadding when a card is bound at a position other than the last, and also
        // clears any padding from the layout.
        this.itemView.setPadding(0, 0, 0, 0);
    }



}
