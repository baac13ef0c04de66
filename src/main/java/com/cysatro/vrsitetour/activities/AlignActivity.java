/*
 * Lets the user lay a floor plan image over a map, adjust its size and opacity with one slider,
 * and save its geographic placement. onCreate reads the intent extras, decodes the image, wires
 * the two mode buttons and the slider, and posts a map request; onMapReady stores the map and
 * centres it on the site. The opacityMode and progress fields are shared between onClick and the
 * slider listener, so switching modes restores each slider's last position. The "next" menu item
 * calls saveFloorPlan, which reads the overlay's screen rectangle through the map projection, so
 * the map should be ready first. It then stores a group item and a settings row, writes JPEG
 * copies of the image, and finishes with RESULT_OK.
 */
package com.cysatro.vrsitetour.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.database.DatabaseManager;

import app.navigation.MessageDialogFragment;

import app.mapicons.GeoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import maps.CameraUpdates;
import maps.MapReadyListener;
import maps.SiteMap;

import app.image.dao.AppState;
import app.image.dao.Flags;
import app.image.dao.Item;
import app.image.dao.Settings;
import app.image.dao.UserProfile2;

import app.core.BitmapUtils;
import app.core.DateUtils2;

/**
 * Acts as its own click listener for the two mode buttons, map-ready callback target and
 * message-dialog dismiss listener.
 */
public class AlignActivity extends AppCompatActivity  implements View.OnClickListener, MapReadyListener, MessageDialogFragment.DismissListener {

    private int source;
    private SiteMap map;
    private ImageView floorPlanView;
    private String floorplanPath;

    private ImageView sizeButton;
    private ImageView opacityButton;
    private PorterDuffColorFilter dimFilter;

    /**
     * True while the slider sets the overlay's alpha and false while it sets the overlay's width;
     * it starts true to match the slider setup in onCreate.
     */
    private boolean opacityMode = true;
    /**
     * Size is in percent of the overlay's initial width, and opacity is in steps of 0.1 alpha, so
     * 10 is fully opaque.
     */
    private int sizeMax = 100;
    private int opacityMax = 10;
    /**
     * Last slider value per mode, restored by onClick when the user switches modes.
     */
    private int sizeProgress = 100;
    private int opacityProgress = 10;

    private SeekBar seekBar;
    private ImageView leftIcon;
    private ImageView rightIcon;

    private float aspectRatio;

    private DatabaseManager helper;
    private ArrayList items = new ArrayList();
    private String label;
    private String floorName;
    private String typeName;

    private Database database;
    /**
     * Site record from the "site_info" extra; its "lat" and "lng" entries are held as strings and
     * parsed when the camera moves.
     */
    private HashMap siteInfo;

    /**
     * Chooses the map type and whether the size/opacity controls are shown.
     */
    private boolean valid = false;

    /**
     * Sets the map type from valid, turns on zoom controls, and moves the camera to the site at
     * zoom 17. If either coordinate is missing, the activity closes instead.
     */
    private void moveCameraToSite() {

        if (valid) {
            map.setMapType(4);
        } else {
            map.setMapType(0);
        }
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);

        if (siteInfo.get("lat") != null && siteInfo.get("lng") != null) {

            double lat = Double.parseDouble((String) siteInfo.get("lat"));
            double lng = Double.parseDouble((String) siteInfo.get("lng"));

            //go to that camera or site location...
            int zoom = 17;
            map.moveCamera(CameraUpdates.newLatLngZoom(new LatLng(lat, lng), zoom));

        } else {
            this.finish();
        }
    }

    /**
     * Converts the overlay view's on-screen rectangle into four LatLng corners, removes the map
     * bearing, and packs the corners, centre, rotation and zoom into a Flags object. Any exception
     * is recorded to Crashlytics, and the method then returns null, so callers must accept a null
     * result.
     */
    private Flags buildOverlay(String sourceName) {

        try {
            int left, top, right, bottom;
            int width, height;
            LatLng topLeft, topRight, bottomLeft, bottomRight;
            int[] viewCoords = new int[2];

            width = floorPlanView.getWidth();
            height = floorPlanView.getHeight();
            // The root view's window offset is added to the view's position within its parent to
            // get screen pixels for the projection.
            floorPlanView.getRootView().getLocationInWindow(viewCoords);

            //top, left in screen coords...
            left = viewCoords[0] + floorPlanView.getLeft();
            top = viewCoords[1] + floorPlanView.getTop();
            right = left + width;
            bottom = top + height;

            //get the position of the overlay in "map coords" so that we can save the bitmap overlay coords.
            Point start = new Point(left, top);
            topLeft = map.getProjection().fromScreenLocation(start);
            Point end = new Point(right, top);
            topRight = map.getProjection().fromScreenLocation(end);

            end = new Point(left, bottom);
            bottomLeft = map.getProjection().fromScreenLocation(end);
            end = new Point(right, bottom);
            bottomRight = map.getProjection().fromScreenLocation(end);

            // Order is top-left, top-right, bottom-left, bottom-right; the list is used only to
            // compute the centre.
            ArrayList<LatLng> corners = new ArrayList<LatLng>();
            corners.add(topLeft);
            corners.add(topRight);
            corners.add(bottomLeft);
            corners.add(bottomRight);

            //undo the map bearing by rotating the corners around the overlay center
            LatLng center = GeoUtils.centerOf(corners);
            // A bearing of 30 gives a rotation of 330 around the centre; the value stored below is
            // rotation plus 360, here 690.
            double rotation = 360.0 - map.getCameraPosition().bearing;
            topLeft = GeoUtils.rotatePoint(topLeft, rotation, center);
            topRight = GeoUtils.rotatePoint(topRight, rotation, center);
            bottomLeft = GeoUtils.rotatePoint(bottomLeft, rotation, center);
            bottomRight = GeoUtils.rotatePoint(bottomRight, rotation, center);

            Flags flags = new Flags();
            flags.setRemoteId(null)
                    .setTopLeftLat(topLeft.latitude).setTopLeftLng(topLeft.longitude)
                    .setTopRightLat(topRight.latitude).setTopRightLng(topRight.longitude)
                    .setBottomLeftLat(bottomLeft.latitude).setBottomLeftLng(bottomLeft.longitude)
                    .setBottomRightLat(bottomRight.latitude).setBottomRightLng(bottomRight.longitude)
                    .setCenterLat(center.latitude).setCenterLng(center.longitude)
                    .setRotation(rotation + 360.0).setZoom(map.getCameraPosition().zoom)
                    .setEnabled(true)
                    .setCreatedAt(sourceName)
                    .setUpdatedAt(sourceName);
            return flags;
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the scaled image and a 720-pixel-wide thumbnail to a FloorPlanImages folder in
     * private storage. The storage directory is named from the bitrate field, which saveFloorPlan
     * fills with the listing's server id. If opening a file or writing fails, it returns early and
     * the row keeps no paths.
     */
    private void saveFloorPlanImages(Settings settings) {

        File storage = getDir(("Server_" + settings.getBitrate()), Context.MODE_PRIVATE);
        File floorplanDir = new File(storage, "FloorPlanImages");
        if (!floorplanDir.exists()) {
            floorplanDir.mkdirs();
        }

        // Both file names come from the settings row's year value, so saving another row with the
        // same value overwrites these files.
        File floorplanFile = new File(floorplanDir, settings.getYear() + ".JPG");
        File thumbFile = new File(floorplanDir, settings.getYear() + "_thumb.JPG");

        OutputStream fos;
        OutputStream thumbFos;
        try {
            fos = new FileOutputStream(floorplanFile);
            Bitmap bitmap = BitmapFactory.decodeFile(floorplanPath);
            bitmap = BitmapUtils.scaleDownBitmap(bitmap);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            // The thumbnail keeps the aspect ratio: a 1440x960 image gives 960/1440 × 720 = 480,
            // so it becomes 720x480.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 720, (int) (((double) bitmap.getHeight() / (double) bitmap.getWidth()) * 720.0));

            thumbFos = new FileOutputStream(thumbFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, thumbFos);

            fos.flush();
            fos.close();
            thumbFos.flush();
            thumbFos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return;
        }

        // The full image path goes into displayName and the thumbnail path into sortKey, and the
        // row is updated only after both files are written.
        settings.setDisplayName(floorplanFile.getPath());
        settings.setSortKey(thumbFile.getPath());
        database.getFloorDao().update(settings);
    }

    /**
     * Requests the map only while none is held; onCreate and onResume both call it, and once
     * onMapReady has stored the map, later calls do nothing.
     */
    private void loadMap() {

        if (map == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync((MapReadyListener) this);
        }
    }

    /**
     * If the map delivered is null, the camera is not moved and the map stays unset, so a later
     * loadMap asks again.
     */
    @Override
    public void onMapReady(SiteMap siteMap) {
        //map ready to use...
        this.map = siteMap;
        if (map != null) {
            this.moveCameraToSite();
        }
    }

    /**
     * Each mode button clears its own tint, dims the other, loads that mode's max and saved
     * progress into the slider, and swaps the slider's end icons. For example, tapping size sets
     * max 100 and progress to the last size, which is 100 initially.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.size) {
            opacityMode = false;
            sizeButton.setColorFilter(null);
            opacityButton.setColorFilter(this.dimFilter);
            seekBar.setMax(this.sizeMax);
            seekBar.setProgress(this.sizeProgress);
            leftIcon.setImageResource(2131231395);
            rightIcon.setImageResource(2131231394);
        }

        if (view.getId() == R.id.opacity) {
            opacityMode = true;
            sizeButton.setColorFilter(this.dimFilter);
            opacityButton.setColorFilter(null);
            seekBar.setMax(this.opacityMax);
            seekBar.setProgress(this.opacityProgress);
            leftIcon.setImageResource(2131231341);
            rightIcon.setImageResource(2131231340);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        this.setContentView(R.layout.align_floorplan);

        this.database = Database.getInstance(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Extras default to 0, false or null when absent; a null floorplan_path would leave the
        // decode below with no bitmap.
        source = (int) getIntent().getIntExtra("source", 0);
        this.valid = getIntent().getBooleanExtra("valid", false);
        this.siteInfo = (HashMap) getIntent().getSerializableExtra("site_info");
        this.floorplanPath = (String) getIntent().getStringExtra("floorplan_path");
        this.label = (String) getIntent().getStringExtra("label");
        this.floorName = (String) getIntent().getStringExtra("floor_name");
        this.typeName = (String) getIntent().getStringExtra("type_name");
        this.getSupportActionBar().setTitle("Align Floor Plan");

        helper = new DatabaseManager(this);

        // The same scale-down is applied again when the image files are saved, so the overlay and
        // the stored JPEG match in size.
        Bitmap bitmap = BitmapUtils.scaleDownBitmap(BitmapFactory.decodeFile(floorplanPath));
        aspectRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight(); //for sizing

        LinearLayout adjustLayout = (LinearLayout) findViewById(R.id.adjustLayout);
        // Without a valid site, the size and opacity controls are hidden.
        if (!valid) {
            adjustLayout.setVisibility(View.GONE);
        }
        this.floorPlanView = (ImageView) findViewById(R.id.floorplan);
        this.floorPlanView.setImageBitmap(bitmap);

        this.sizeButton = (ImageView) findViewById(R.id.size);
        this.opacityButton = (ImageView) findViewById(R.id.opacity);
        this.leftIcon = (ImageView) findViewById(R.id.iconLeft);
        this.rightIcon = (ImageView) findViewById(R.id.iconRight);

        int color = Color.LTGRAY;
        // A light grey SRC_ATOP tint marks the inactive mode; size starts dimmed because opacity
        // mode is the default.
        this.dimFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        this.sizeButton.setColorFilter(dimFilter);
        this.sizeButton.setOnClickListener(this);
        this.opacityButton.setOnClickListener(this);

        this.seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setMax(opacityMax);
        seekBar.setProgress(opacityProgress);

        //do a delayed post to make sure we know the correct width of the floorplan overlay frame for slider.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                final int full_width = floorPlanView.getWidth();
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                        double percentage;
                        int width;
                        // Only user drags change the overlay; programmatic setProgress calls in
                        // onClick are ignored here.
                        if (b) {
                            if (opacityMode) {
                                // Progress 7 gives alpha 0.7, and 0 makes the overlay invisible.
                                floorPlanView.setAlpha(i * 0.1F);
                                opacityProgress = i;

                            } else {

                                // Values of 10 or less are ignored, so the overlay never drops
                                // below 11% of full_width. For example, full_width 1000 and i = 50
                                // give a width of 500 px, with the height wrapping to the image.
                                if (i > 10) {
                                    percentage = (double) i * 0.01;
                                    width = (int) ((double) full_width * percentage);
                                    ViewGroup.LayoutParams layout = floorPlanView.getLayoutParams();
                                    layout.width = width;
                                    layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                                    floorPlanView.setLayoutParams(layout);
                                    floorPlanView.invalidate();
                                    sizeProgress = i;
                                }
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }
        }, 100);

        // The Thread is never started; the Handler runs its run() on the main thread once onCreate
        // has returned.
        Thread mapsThread = new Thread(){
            public void run() {
                loadMap();
            }
        };
        new Handler().post(mapsThread);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //set up ActionBar menu
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_live, menu);
        return true;
    }

    /**
     * "next" saves using floorName as the group label and typeName as the note; the super call
     * still runs afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.next) {
            this.saveFloorPlan(this.floorName, this.typeName);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onDismissed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMap();
    }

    /**
     * Finds or creates the group item named by label, then inserts a settings row linked to it
     * with the overlay placement. It writes the image files onto that row and returns RESULT_OK.
     */
    public void saveFloorPlan(final String label, final String note) {

        UserProfile2 user = UserProfile2.load(this);
        if (user != null) {
            // For the demo user, a message dialog is shown, but the save below still goes ahead.
            if (user.getUsername().equalsIgnoreCase("demo")) {
                MessageDialogFragment.showMessageDialog(this, this.getString(R.string.end_of_demo_message));
            }
        }

        // One epoch string serves as tag, timestamps, url, source name, overlay stamps and pending
        // key, so all records from one save share it.
        String epoch = DateUtils2.currentEpochSeconds();

        // With no image path, nothing is written and the activity stays open.
        if (this.floorplanPath == null) {
            return;
        }

        int item_id;
        Item item = database.getFloorPlanDao().lookupByName(label);

        // A new group gets the listing's server id as category and zeroed numeric fields; the row
        // id returned by insert becomes item_id.
        if (item == null) {
            //add a new entry...
            item = new Item();
            item.setCategory(AppState.getInstance().getListing().getServerId());
            item.setName(label);
            item.setTotal(0.0);
            item.setRate(0.0);
            item.setScore(0.0);
            item.setBalance(0.0);
            item.setTag(epoch);
            item.setCreatedAt(epoch);
            item.setIcon(null);
            item.setItemId(null);
            item_id = (int) database.getFloorPlanDao().insert(item);
        } else {
            item_id = item.getLocalId();
        }

        Settings settings = new Settings();
        settings.setMood(label); //name of floorplan group
        settings.setSampleRate(item_id);
        settings.setBitrate(AppState.getInstance().getListing().getServerId());
        settings.setSubtitle("common");
        settings.setNotes(note);
        settings.setUrl(epoch);
        settings.setSourceName(epoch);
        settings.setPath(null);
        settings.setFallbackName(null);
        // If the map projection could not be read, flags is null and the row is stored without
        // overlay data.
        Flags flags = buildOverlay(epoch);
        settings.setOptions(flags);

        AppState.getInstance().setPendingKey(epoch);
        int id = (int) database.getFloorDao().insert(settings);
        // The row is read back by its new id, and the image paths are written onto that stored
        // row.
        Settings newFloorPlan = database.getFloorDao().getById(id);
        this.saveFloorPlanImages(newFloorPlan);

        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

}
