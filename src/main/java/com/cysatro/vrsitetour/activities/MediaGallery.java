package com.cysatro.vrsitetour.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DateUtils2;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.FloorDao;
import app.image.dao.GalleryItem;
import app.image.dao.MediaMenuItem;
import app.image.dao.SortOption;
import app.media.GalleryObjectClickListener;
import app.media.MediaGalleryAdapter;
import app.media.MediaMenuAdapter;
import app.media.MediaMenuItemClickListener;
import app.media.SortAdapter;

import base.OnSortSelectedListener;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.download.ImageDownload;
import com.cysatro.vrsitetour.data_manager.local.Database;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ui.binding.MediaGalleryBinding;

/**
 * The media gallery of a floor: photos, 360 photos, 360 videos, unassigned media and the markers' videos in the bottom
 * navigation's tabs; sort, select and delete from the menu.
 */
public class MediaGallery extends AppCompatActivity implements GalleryObjectClickListener, MediaMenuItemClickListener, OnSortSelectedListener {
    public static final String FLOOR_ID_KEY = "floor_id_key";
    public static final String SERVER_LOCAL_ID_KEY = "server_local_id_key";
    public static final String FLOW_KEY = "go_to_flow_key";
    static final int MENU_SORT = 0, MENU_SELECT = 1;
    static final int SORT_NEWEST = 0, SORT_OLDEST = 1;

    MediaGalleryBinding binding;
    MediaGalleryAdapter adapter;
    private FloorDao dao;
    private Disposable loading;
    private int floorLocalId;
    private int serverLocalId;
    private int tab;
    private int sort = SORT_NEWEST;
    private final ArrayList<GalleryItem> selected = new ArrayList<>();
    private List<GalleryItem> shown = new ArrayList<>();
    private String opening; // a server's 360 photo whose file is coming down: opened once its row names the file

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MediaGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        dao = Database.getInstance(this).smcImageDao();
        // without extras: the floor and the server open in the app
        AppState state = AppState.getInstance();
        floorLocalId = getIntent().getIntExtra(FLOOR_ID_KEY, state.getScope() != null ? state.getScope().getLocalId() : 0);
        serverLocalId = getIntent().getIntExtra(SERVER_LOCAL_ID_KEY, state.getListing() != null ? state.getListing().getServerId() : 0);
        adapter = new MediaGalleryAdapter(this);
        binding.mediaList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.mediaList.setAdapter(adapter);

        ArrayList<MediaMenuItem> menu = new ArrayList<>();
        menu.add(new MediaMenuItem(MENU_SORT, "Sort"));
        menu.add(new MediaMenuItem(MENU_SELECT, "Select"));
        binding.mediaMenuContainer.addView(list(new MediaMenuAdapter(menu, this)));
        binding.mediaMenuContainer.setVisibility(View.GONE);
        binding.mediaMenuButton.setOnClickListener(v -> toggle(binding.mediaMenuContainer));

        ArrayList<SortOption> sorts = new ArrayList<>();
        sorts.add(new SortOption(SORT_NEWEST, "Newest first"));
        sorts.add(new SortOption(SORT_OLDEST, "Oldest first"));
        binding.sortMenu.sortOptionsList.setLayoutManager(new LinearLayoutManager(this));
        binding.sortMenu.sortOptionsList.setAdapter(new SortAdapter(sorts, this));
        binding.sortMenu.sortOptionsContainer.setVisibility(View.GONE);

        findViewById(R.id.delete_confirmation_alert).setVisibility(View.GONE);
        binding.deleteConfirmation.cancelButton.setOnClickListener(v -> endSelection());
        binding.deleteConfirmation.okButton.setOnClickListener(v -> deleteSelected());

        binding.bottomNavigation.inflateMenu(R.menu.media_gallery_tabs);
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        String flow = getIntent().getStringExtra(FLOW_KEY);
        int first = "360_images".equals(flow) ? R.id.tab_360_photos : "360_videos".equals(flow) ? R.id.tab_360_videos : R.id.tab_photos;
        binding.bottomNavigation.setSelectedItemId(first);
        showTab(first);
    }

    private RecyclerView list(RecyclerView.Adapter listAdapter) {
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(listAdapter);
        return view;
    }

    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void showTab(int tabId) {
        tab = tabId;
        endSelection();
        if (loading != null) {
            loading.dispose();
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        io.reactivex.Flowable rows;
        if (tabId == R.id.tab_360_photos) {
            rows = dao.observeBy(floorLocalId, serverLocalId);
        } else if (tabId == R.id.tab_360_videos) {
            rows = dao.observeCodes(floorLocalId, serverLocalId);
        } else if (tabId == R.id.tab_unassigned) {
            rows = dao.observeSorted(floorLocalId, serverLocalId);
        } else if (tabId == R.id.tab_videos) {
            rows = dao.observeLevels(floorLocalId, serverLocalId);
        } else {
            rows = dao.observeFloorIds(floorLocalId, serverLocalId);
        }
        loading = rows.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> show((List) list), error -> binding.progressBar.setVisibility(View.GONE));
    }

    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }

    private void show(List<Floor> rows) {
        ArrayList<GalleryItem> items = new ArrayList<>();
        for (Floor row : rows) {
            items.add(GalleryItem.fromModel(row));
        }
        shown = sorted(items, sort);
        adapter.submitList(shown);
        binding.progressBar.setVisibility(View.GONE);
        for (int i = 0; opening != null && i < shown.size(); i++) {
            if (opening.equals(shown.get(i).getId()) && shown.get(i).getType() != null) {
                opening = null;
                onGalleryItemClick(shown.get(i), i);
            }
        }
    }

    /**
     * Orders by the time each medium was taken (its file name holds it): newest or oldest first.
     */
    static List<GalleryItem> sorted(List<GalleryItem> items, int sort) {
        ArrayList<GalleryItem> result = new ArrayList<>(items);
        Comparator<GalleryItem> byTakenAt = Comparator.comparing(item -> String.valueOf(item.getDescription()));
        Collections.sort(result, sort == SORT_OLDEST ? byTakenAt : byTakenAt.reversed());
        return result;
    }

    @Override
    public void onSortSelected(SortOption option) {
        sort = option.getId();
        binding.sortMenu.sortOptionsContainer.setVisibility(View.GONE);
        showTab(tab);
    }

    @Override
    public void onMediaMenuItemClick(MediaMenuItem item) {
        binding.mediaMenuContainer.setVisibility(View.GONE);
        if (item.getId() == MENU_SORT) {
            binding.sortMenu.sortOptionsContainer.setVisibility(View.VISIBLE);
        } else {
            adapter.setSelectionMode(2);
        }
    }

    @Override
    public void onSelectionModeStarted() {
        findViewById(R.id.delete_confirmation_alert).setVisibility(View.VISIBLE);
    }

    @Override
    public void onGallerySelectionChanged(GalleryItem item, int position) {
        if (item.isSelected()) {
            selected.add(item);
        } else {
            selected.remove(item);
        }
        binding.deleteConfirmation.messageText.setText("Delete " + selected.size() + " selected media?");
    }

    private void endSelection() {
        for (GalleryItem item : selected) {
            item.setSelected(false);
        }
        selected.clear();
        findViewById(R.id.delete_confirmation_alert).setVisibility(View.GONE);
        adapter.setSelectionMode(1);
    }

    /**
     * A medium the server has never seen is removed; one it has keeps its row, marked deleted for
     * the next sync, with its files and placement cleared (as DeleteDialog removes an image).
     */
    void deleteSelected() {
        String now = DateUtils2.currentEpochSeconds();
        for (GalleryItem item : selected) {
            Floor image = dao.getById(Integer.parseInt(item.getId()));
            if (image == null) {
                continue;
            }
            for (String path : new String[] {image.getImagePath(), image.getThumbnailPath(), image.getVideoPath()}) {
                if (path != null) {
                    new java.io.File(path).delete();
                }
            }
            if (image.getRemoteID() == null) {
                dao.delete(image);
            } else {
                image.setImagePath(null);
                image.setThumbnailPath(null);
                image.setCode(now);
                image.setDeletedAt(now);
                dao.update(image);
            }
        }
        selected.clear();
        endSelection();
    }

    /**
     * A 360 photo opens in the VR viewer (a server's one once its file has come down), with previous and next
     * over the tab's photos; a 360 video in the VR video viewer; any other medium in the details viewer. An unassigned medium is assigned to a marker (AssignPhoto).
     */
    @Override
    public void onGalleryItemClick(GalleryItem item, int position) {
        Intent intent;
        if (tab == R.id.tab_unassigned) {
            intent = AssignPhoto.newIntent(this, Integer.parseInt(item.getId()));
        } else if (item.isPublished() && "video".equals(item.getLayout())) {
            intent = TimeLapseVideoViewerActivity.newIntent(this, item.getStatus());
        } else if (item.isPublished() && item.getType() == null && item.isDownloaded()) {
            opening = item.getId();
            new ImageDownload(this, App.getInstance().getComponent().getApiService()).downloadImageAsync(dao.getById(Integer.parseInt(item.getId()))).subscribe(result -> { }, error -> opening = null);
            return;
        } else if (item.isPublished()) {
            ArrayList<String> paths = new ArrayList<>();
            for (GalleryItem photo : shown) {
                paths.add(photo.getType());
            }
            intent = new Intent(this, ImageViewerVR.class).putStringArrayListExtra(ImageViewerVR.imagePathExtra, paths)
                    .putExtra(ImageViewerVR.imageIndexExtra, position);
        } else {
            intent = new Intent(this, ImageViewerDetailsActivity.class)
                    .putExtra("image_path_key", "video".equals(item.getLayout()) ? item.getStatus() : item.getType())
                    .putExtra("remote_media_path_key", item.getKind())
                    .putExtra("remote_id_key", item.isDownloaded() ? dao.getById(Integer.parseInt(item.getId())).getRemoteID() : null)
                    .putExtra("image_name_key", item.getName());
        }
        startActivity(intent);
    }

    /**
     * Imports a picture or a video from the phone's gallery (EditMarkerDialog's "Import Media") to
     * a marker: the file is copied into the server's folder (app_Server_<serverLocalId>) and a media
     * row, not yet synced, is placed on the marker and its floor.
     */
    public static final class GalleryObjectFactory {
        private GalleryObjectFactory() {
        }

        public static long createGalleryObjectFromImage(int index, int serverLocalId, String path, android.net.Uri uri, String markerRemoteId, int markerLocalId, android.content.ContentResolver resolver, android.content.Context context) {
            return importMedia(index, serverLocalId, uri, markerRemoteId, markerLocalId, resolver, context, false);
        }

        public static long createGalleryObjectFromVideo(int index, int serverLocalId, android.net.Uri uri, String markerRemoteId, int markerLocalId, android.content.ContentResolver resolver, android.content.Context context) {
            return importMedia(index, serverLocalId, uri, markerRemoteId, markerLocalId, resolver, context, true);
        }

        private static long importMedia(int index, int serverLocalId, android.net.Uri uri, String markerRemoteId, int markerLocalId, android.content.ContentResolver resolver, android.content.Context context, boolean video) {
            String now = DateUtils2.currentEpochSeconds();
            String name = "IMPORT_" + (index + 1) + "_" + now + (video ? ".mp4" : ".jpg");
            java.io.File file = new java.io.File(context.getDir("Server_" + serverLocalId, android.content.Context.MODE_PRIVATE), name);
            try (java.io.InputStream in = resolver.openInputStream(uri); java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            } catch (java.io.IOException | RuntimeException e) {
                return -1;
            }
            Database database = Database.getInstance(context);
            Floor media = new Floor();
            media.setThumbnail(name);
            media.setFileName(now);
            media.setSubtitle(now);
            media.setServerLocalId(serverLocalId);
            media.setFloorLocalId(database.getVideoDao().getById(markerLocalId).getFloorLocalId());
            media.setScope("floor_marker");
            media.setTargetLocalId(markerLocalId);
            media.setTargetId(markerRemoteId);
            media.setFloorId(video ? "video" : "image");
            if (video) {
                media.setVideoPath(file.getPath());
                android.graphics.Bitmap frame = app.core.MediaUtils.INSTANCE.getVideoFrame(file);
                java.io.File thumb = new java.io.File(file.getParent(), name.replace(".mp4", "_thumb.jpg"));
                try {
                    media.setThumbnailPath(frame != null ? app.core.ImageUtils2.saveFullQualityJpeg(frame, thumb).getPath() : null);
                } catch (java.io.IOException e) {
                    media.setThumbnailPath(null);
                }
            } else {
                media.setImagePath(file.getPath());
                media.setThumbnailPath(file.getPath());
            }
            return database.smcImageDao().insert(media);
        }
    }
}
