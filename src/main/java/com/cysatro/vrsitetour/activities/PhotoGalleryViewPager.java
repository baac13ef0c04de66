package com.cysatro.vrsitetour.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.camera.ImagePageFragment;
import app.camera.VideoPageFragment;
import app.camera.ViewerPageFragment;
import app.dialogs.MediaOptionsDialog;
import app.image.dao.Floor;

import com.cysatro.vrsitetour.data_manager.local.Database;

import java.util.List;

/**
 * Swipes through one marker's media (marker_local_id_key): an image page per photo, a video page
 * per video. A tap on a page shows or hides the action bar; "Options" opens the medium's options, "Notes" its notes.
 */
public class PhotoGalleryViewPager extends AppCompatActivity implements ViewerPageFragment.PageListener, app.dialogs.DeleteDialog.DeleteListener,
        app.dialogs.NotesDialog.NoteListener {
    ViewPager pager;
    List<Floor> media;
    LinearLayout actions;
    Button optionsButton;
    private int markerLocalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markerLocalId = getIntent().getIntExtra(MediaOptionsDialog.markerIdKey, 0);
        media = Database.getInstance(this).smcImageDao().getByMarkerId(markerLocalId);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        actions = new LinearLayout(this);
        optionsButton = new Button(this);
        optionsButton.setText("Options");
        optionsButton.setOnClickListener(v -> showOptions());
        actions.addView(optionsButton);
        Button notesButton = new Button(this);
        notesButton.setText("Notes");
        notesButton.setOnClickListener(v -> showNotes());
        actions.addView(notesButton);
        actions.setVisibility(View.GONE);
        FrameLayout root = new FrameLayout(this);
        root.addView(pager);
        root.addView(actions);
        setContentView(root);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return page(media.get(position));
            }

            @Override
            public int getCount() {
                return media.size();
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        // a video page has its options at once; an image page once its full image is on the device
        ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Floor medium = media.get(position);
                optionsButton.setEnabled("video".equals(medium.getFloorId()) || medium.getImagePath() != null && new java.io.File(medium.getImagePath()).exists());
            }
        };
        pager.addOnPageChangeListener(pageListener);
        if (!media.isEmpty()) pageListener.onPageSelected(0);   // the first page is selected without a change
    }

    private static Fragment page(Floor medium) {
        Bundle args = new Bundle();
        Fragment page;
        if ("video".equals(medium.getFloorId())) {
            args.putString("video_path_key", medium.getVideoPath());
            args.putString("video_image_path_key", medium.getThumbnailPath());
            page = new VideoPageFragment();
        } else {
            args.putInt(MediaOptionsDialog.imageIdKey, medium.getLocalId());
            page = new ImagePageFragment();
        }
        page.setArguments(args);
        return page;
    }

    private void showOptions() {
        Floor medium = media.get(pager.getCurrentItem());
        Bundle args = new Bundle();
        args.putInt(MediaOptionsDialog.imageIdKey, medium.getLocalId());
        args.putInt(MediaOptionsDialog.markerIdKey, markerLocalId);
        args.putBoolean(MediaOptionsDialog.isVideoKey, "video".equals(medium.getFloorId()));
        MediaOptionsDialog dialog = new MediaOptionsDialog();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "media_options");
    }

    /** The medium's notes (NotesDialog): listed, and a new one added, kept without a remote id for the image's sync. */
    private void showNotes() {
        Floor medium = media.get(pager.getCurrentItem());
        Bundle args = new Bundle();
        args.putString("image_id", "" + medium.getLocalId());
        args.putString("image_name", medium.getLabel());
        args.putString("imagePath", medium.getImagePath());
        app.dialogs.NotesDialog dialog = new app.dialogs.NotesDialog();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "notes");
    }

    /** NotesDialog lists the saved note itself. */
    @Override
    public void onNoteSaved() {
    }

    @Override
    public void onPageClicked() {
        actions.setVisibility(actions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void showActionButtons() {
        actions.setVisibility(View.VISIBLE);
    }

    public void disableShareButtons() {
        optionsButton.setEnabled(false);
    }

    public void enableShareButtons() {
        optionsButton.setEnabled(true);
    }

    /** After MediaOptionsDialog's delete or unassign: the marker's media again. */
    @Override
    public void onDeleteComplete() {
        media = Database.getInstance(this).smcImageDao().getByMarkerId(markerLocalId);
        pager.getAdapter().notifyDataSetChanged();
    }

    @Override public void markMarkerDeleted(app.image.dao.Marker marker) { }
    @Override public void markImageDeleted(Floor floor) { }
    @Override public void onMediaPathChanged(String imagePath) { }
    @Override public void updateMarkerStatus(int markerId, int status) { }
}
