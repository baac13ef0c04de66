/*
 * Shows a floor-plan image laid over a map with the floor's markers, lets the user tap one marker,
 * and on accept reassigns a stored image to that marker. onResume calls initMap, and once a map
 * object arrives, a5 stores it and runs setupMap. setupMap reads the floor's corner coordinates,
 * or fixed defaults when none are saved, adds the decoded image and registers tap listeners. D1
 * fills in any missing bottom corners, fits the camera to the image and calls loadMarkers, which
 * places each marker through toLatLng. A tapped marker's position in markerOptions picks the
 * matching record in floorMarkers, and accept then calls saveFloorMarker.
 */
package com.cysatro.vrsitetour.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.api.ApiService;
import app.core.DateUtils2;
import app.core.ServerRequests;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jg.c_2;

import app.mapicons.MapIcons;

import na.BaseActivity;

import app.image.dao.AppState;
import app.image.dao.Flags;
import app.image.dao.Floor;
import app.image.dao.Marker;
import app.image.dao.Settings;
import app.image.dao.Item;

import ym.DisposableBag;

public class AssignPhoto extends BaseActivity implements View.OnClickListener, c_2.d_2, jg.e_2 {

    private final ApiService dataSource = App.getInstance().getAppComponent().getSettings();
    private c_2 googleMap;
    private Settings selectedPhoto;
    /**
     * Marker records for the current group, replaced wholesale by loadMarkers; the marker click
     * listener reads an entry by the index found in markerOptions.
     */
    private List floorMarkers = new ArrayList();
    private Marker selectedMarker;
    private Database database;
    /**
     * Objects returned by googleMap.b for each marker added, in the order addMarkers added them;
     * the click listener matches taps against this list.
     */
    private ArrayList markerOptions = new ArrayList();
    private lg.d_2 groundOverlay;
    /**
     * True when the floor's stored Flags had a nonzero top-right or bottom-right latitude;
     * setupMap and D1 only derive the bottom corners when this is false.
     */
    private boolean hasSavedBounds;
    private boolean markerSelected = false;
    /**
     * Icon scale factor, so a 50x40 icon is drawn at 40x32.
     */
    private static double markerScale = 0.8;
    private float zoomLevel = 20;
    /**
     * Local id of the image being assigned, read from the intent extra; 0 when the extra is
     * absent.
     */
    private int imageLocalId;
    private DisposableBag disposables = new DisposableBag();

    // filled in by inject(this) in onCreate
    Item siteInfo;
    Settings photoInfo;
    common.DialogHelper dialogHelper;
    common.PhotoHelper photoHelper;
    private String siteId;
    private String photoId;
    /**
     * The extra key must match the one onCreate reads back.
     */
    public static Intent newIntent(Context context, int imageLocalId) {
        Intent i = new Intent(context, AssignPhoto.class);
        i.putExtra("image_local_id_key", imageLocalId);
        return i;
    }

    private void showMarkers(List markers) {
        // Caches scaled icons by resource id for this call only, so each distinct id is decoded
        // once per showMarkers.
        SparseArray icons = new SparseArray();
        List options = new ArrayList();
        for (Marker marker : (List<Marker>) markers) {
            options.add(createMarkerOptions(marker, icons));
        }
        addMarkers(options);
    }

    /**
     * Position comes from the marker's percent offsets via toLatLng. The icon follows the marker's
     * step unless no stored image has this marker's index, in which case the add-empty icon in the
     * marker's color is used.
     */
    private lg.g_2 createMarkerOptions(Marker marker, SparseArray icons) {
        LatLng pos = toLatLng(marker.getOffsetXPercent(), marker.getOffsetYPercent());
        int iconResId = MapIcons.resIdForStep(marker);
        boolean hasPhoto = database.smcImageDao().countByMarkerId(marker.getIndex()) > 0;
        if (!hasPhoto)
            iconResId = MapIcons.lookupResId(marker.getColor(), MapIcons.ADD_EMPTY_MARKER.getKey());
        if (icons.get(iconResId) == null) {
            try {
                Bitmap icon = BitmapFactory.decodeResource(getResources(), iconResId);
                // Width is rounded up and height truncated, so a 47x47 icon becomes 38x37 at scale
                // 0.8.
                icon = Bitmap.createScaledBitmap(
                        icon,
                        (int) Math.ceil(icon.getWidth() * markerScale),
                        (int) (icon.getHeight() * markerScale),
                        true);
                // If decoding throws, nothing is cached and icons.get below returns null for this
                // id.
                icons.put(iconResId, lg.c_2.a(icon));
            } catch (Exception e) {
                // the icon stays unset when the resource can't be decoded
            }
        }
        return new lg.g_2()
                .V(marker.getName())
                .U(pos)
                .d(0.5F, 0.5F)
                .g(true)
                .Q((lg.b_2) icons.get(iconResId)); // custom icon
    }

    /**
     * Plain Euclidean distance; toLatLng passes degrees, so the result is in degrees. For example,
     * (0,0) to (3,4) gives 5.
     */
    public static double distance(double x1, double y1, double x2, double y2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        return Math.sqrt(dx * dx + dy * dy);
    }

    private void addMarkers(List options) {
        if (!options.isEmpty()) {
            // A marker whose add throws is printed and skipped, so it gets no entry in
            // markerOptions.
            for (Iterator option = options.iterator(); option.hasNext(); ) {
                lg.g_2 marker = (lg.g_2) option.next();
                try {
                    lg.f_2 insertedMarker = googleMap.b(marker);
                    markerOptions.add(insertedMarker);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void loadMarkers() {
        floorMarkers.clear();
        // The page index from AppState is used as the group id for the marker query.
        int selectedStepId = AppState.getInstance().getPageIndex();
        floorMarkers = database.markerDao().listByGroup(selectedStepId);
        showMarkers(floorMarkers);
    }

    private void setupMap() {
        googleMap.d();
        // Turn off the map's UI controls and gestures
        googleMap.g().d(false);
        googleMap.g().c(false);
        googleMap.g().b(false);
        googleMap.g().e(false);
        googleMap.g().g(false);
        googleMap.j(0); // Set map type

        // The page size from AppState is used as the id of the floor record to load.
        int selectedSiteId = AppState.getInstance().getPageSize();
        selectedPhoto = database.getFloorDao().getById(selectedSiteId);
        // With no floor record, no image, camera position or tap listeners are set up.
        if (selectedPhoto != null) {

            Flags options = selectedPhoto.getOptions();

            // Bounds count as saved only when one of these latitudes is nonzero; otherwise fixed
            // top-edge coordinates are used and the bottom edge is computed below.
            if (options != null && (options.getTopRightLat() != 0 || options.getBottomRightLat() != 0 ))
                hasSavedBounds = true;
            else {
                hasSavedBounds = false;
                options = new Flags();
                options.setTopLeftLat(40.868);
                options.setTopLeftLng(-74.0441);
                options.setTopRightLat(40.868);
                options.setTopRightLng(-74.0427);
                options.setRotation(0);
            }

            // Despite the variable names, p5 holds the top-right corner, p4 the top-left and p3
            // the bottom-right.
            double p5_leftBottomLat = options.getTopRightLat();
            double p5_leftBottomLon = options.getTopRightLng();
            double p4_leftTopLat = options.getTopLeftLat();
            double p4_leftTopLon = options.getTopLeftLng();
            double p3_rightTopLat = options.getBottomRightLat();
            double p3_rightTopLon = options.getBottomRightLng();

            Location locationTest1 = new Location("left");
            locationTest1.setLatitude(p4_leftTopLat);
            locationTest1.setLongitude(p4_leftTopLon);
            Location locationTest2 = new Location("right");
            locationTest2.setLatitude(p5_leftBottomLat);
            locationTest2.setLongitude(p5_leftBottomLon);
            LatLng testPointLeft = new LatLng(p4_leftTopLat,p4_leftTopLon);
            LatLng testPointRight = new LatLng(p3_rightTopLat,p3_rightTopLon);
            // Metres between the top-left and top-right corners, passed with the top-left point
            // into the image options.
            float distance = locationTest1.distanceTo(locationTest2);
            //create bounds
            Bitmap image = BitmapFactory.decodeFile(selectedPhoto.getDisplayName());
            double imageW = image.getWidth();
            double imageH = image.getHeight();
            // Width over height, e.g. 2000x1000 gives 2.
            double ratio = imageW/imageH;
            // Add ground overlay
            lg.e_2 groundOverlayOptions = new lg.e_2()
                    .O(lg.c_2.a(image))
                    .d(0, 0)
                    .R(testPointLeft, distance);
            groundOverlay = googleMap.a(groundOverlayOptions);

            if (!hasSavedBounds) {
                // bottom edge derived from the image's aspect ratio
                double p2_rightBottomLat = 40.868 - ((locationTest2.getLongitude() - locationTest1.getLongitude()) / ratio);

                options.setBottomLeftLat(p2_rightBottomLat);
                options.setBottomLeftLng(-74.0441);
                options.setBottomRightLat(p2_rightBottomLat);
                options.setBottomRightLng(-74.0427);
                selectedPhoto.setOptions(options);
            }
            googleMap.n(this);

            // Percent (50,50) maps to the middle of the floor plan.
            LatLng latLng = toLatLng(50, 50);
            CameraPosition camera = new CameraPosition(
                    latLng, zoomLevel, 0, 0);
            jg.a_2 cum = jg.b_2.a(camera);
            googleMap.h(cum);

            // Tapping empty map clears the selection, so accept then asks for a new marker tap.
            googleMap.m(new c_2.c_3() {
                @Override
                public void a(LatLng latLng) {
                    if (markerSelected) {
                        markerSelected = false;

                    }
                }
            });

            googleMap.p(new c_2.f_2() {
                @Override
                public boolean a(lg.f_2 marker) {
                    // Returns true in every case; a record is selected only when the tapped object
                    // is found in markerOptions.
                    if (marker != null && markerOptions != null) {
                        if (markerOptions.size() > 0) {
                            marker.f();
                            int index = markerOptions.indexOf(marker);
                            if (index >= 0 && index < markerOptions.size()) {
                                selectedMarker = (Marker) floorMarkers.get(index);
                                markerSelected = true;
                            }
                        }
                    }

                    return true;
                }
            });
        }
    }

    /**
     * The map is requested only while googleMap is null; the asynchronous result reaches a5, which
     * runs setupMap, and the check after the request covers a map that is already set.
     */
    private void initMap() {
        if (googleMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
            if (googleMap != null) setupMap();
        }
    }

    /**
     * Needs selectedMarker, which onClick guarantees by checking markerSelected, and a stored
     * image with imageLocalId. It writes the new target, scope and timestamp locally before the
     * server request, then closes the screen with RESULT_OK.
     */
    private void saveFloorMarker() {
        //Save floor Marker assign image to the marker
        Floor floorImage = database.smcImageDao().getById(imageLocalId);
        floorImage.setTargetLocalId(selectedMarker.getIndex()); // Floor Marker Id
        floorImage.setScope("floor_marker"); // This is floor marker
        floorImage.setCode(DateUtils2.currentEpochSeconds()); // replace the timeStamp
        database.smcImageDao().update(floorImage);

        applyPhotoAssignment(floorImage);

        String selectedTitle = "Image Saved to " + selectedMarker.getName();
        Toast.makeText(this, selectedTitle, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    private void applyPhotoAssignment(Floor newImage) {
        // Markers without a remote id are only updated locally.
        if (selectedMarker.getRemoteID() == null) return;

        ServerRequests.updateImageTarget(this, newImage, selectedMarker, disposables);
    }

    /**
     * Linear mapping from percent offsets to coordinates. With top-left (40.868, -74.0441),
     * top-right (40.868, -74.0427) and bottom-right (40.8673, -74.0427), distX is 0.0014 and distY
     * is 0.0007, so (50,50) gives (40.86765, -74.0434).
     */
    private LatLng toLatLng(double x, double y) {
        // x and y are percentages of the floor plan's width and height
        double pic_W = 100;
        double pic_H = 100;
        double topLeftLat = selectedPhoto.getOptions().getTopLeftLat();
        double topLeftLng = selectedPhoto.getOptions().getTopLeftLng();
        LatLng testPointLeft = new LatLng(topLeftLat, topLeftLng);
        double bottomRightLat = selectedPhoto.getOptions().getBottomRightLat();
        double bottomRightLng = selectedPhoto.getOptions().getBottomRightLng();
        LatLng testPointRight = new LatLng(bottomRightLat, bottomRightLng);

        // These bottomLeft variables hold the top-right corner from the getters.
        double bottomLeftLat = selectedPhoto.getOptions().getTopRightLat();
        double bottomLeftLng = selectedPhoto.getOptions().getTopRightLng();
        LatLng testPointBottom = new LatLng(bottomLeftLat, bottomLeftLng);

        ///distance on X
        double distX = distance(topLeftLng, topLeftLat, bottomLeftLng, bottomLeftLat);
        ///distance on Y
        double distY = distance(bottomLeftLng, bottomLeftLat, bottomRightLng, bottomRightLat);


        LatLng test = new LatLng(topLeftLat - distY * (y / pic_H), distX * (x / pic_W) + topLeftLng);
        return test;
    }

    @Override
    public void D1() {
        Flags options = selectedPhoto.getOptions();
        if (!hasSavedBounds){
            //Find image on map
            LatLng geo_p6 = new LatLng(options.getTopRightLat(), options.getTopRightLng()); //top right LatLon
            LatLng geo_p7 = new LatLng(options.getTopLeftLat(), options.getTopLeftLng()); //top left latLon

            // Screen position
            Point screen_p6 = googleMap.f().b(geo_p6); //top right pixel
            Point screen_p7 = googleMap.f().b(geo_p7); //top left pixel

            // Compute ratio
            double ratio = (double) groundOverlay.c() / groundOverlay.b();


            double offset = (screen_p6.x - screen_p7.x) / ratio;

            // Shift both top points down by the image height to get the bottom corners
            Point p7 = new Point(screen_p7.x, screen_p7.y + (int) offset);
            LatLng _p7_ = googleMap.f().a(p7);

            Point p6 = new Point(screen_p6.x, screen_p6.y + (int) offset);
            LatLng _p6_ = googleMap.f().a(p6);

            selectedPhoto.getOptions().setBottomLeftLat(_p7_.latitude);
            selectedPhoto.getOptions().setBottomLeftLng(_p7_.longitude);
            selectedPhoto.getOptions().setBottomRightLat(_p6_.latitude);
            selectedPhoto.getOptions().setBottomRightLng(_p6_.longitude);
        } else {
            LatLng geo_p6 = new LatLng(options.getTopRightLat(), options.getTopRightLng()); //top right LatLon
            LatLng geo_p7 = new LatLng(options.getTopLeftLat(), options.getTopLeftLng()); //top left latLon
            LatLng geo_p4 = new LatLng(options.getBottomRightLat(), options.getBottomRightLng()); //bottom right LatLon
            LatLng geo_p5 = new LatLng(options.getBottomLeftLat(), options.getBottomLeftLng()); //bottom left latLon
        }

        // Without an overlay, the camera is not moved and no markers are loaded.
        if (groundOverlay == null) return;

            LatLngBounds latLngBounds = groundOverlay.a();
            LatLng center = latLngBounds.getCenter();

            // create marker
            lg.g_2 marker = new lg.g_2()
                    .Q(lg.c_2.b(R.drawable.nav_icon))
                    .U(center)
                    .d(0.5f, 0.5f)
                    .e(true);

            // Fit the overlay on screen
            jg.a_2 cameraUpdate = jg.b_2.b(latLngBounds, 0);
            googleMap.h(cameraUpdate);

            // zoom the camera
            final int maxZ = (int) googleMap.e().zoom - 1;
            googleMap.k(new c_2.a_2() {
                @Override
                public void a() {
                    try {

                        if (googleMap.e().zoom < maxZ) {
                            jg.a_2 cameraUpdate = jg.b_2.a(
                                    new CameraPosition(center, maxZ, 0, 0));
                            googleMap.c(cameraUpdate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        // Markers are placed only after the bottom corners are set, since toLatLng reads them.
        loadMarkers();
    }

    @Override
    public void a5(c_2 googleMap) {
        this.googleMap = googleMap;
        if (googleMap != null) {
            setupMap();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.reject) {
            finish();
        }
        if (viewId == R.id.accept) {
            if (markerSelected) {
                saveFloorMarker();
            } else {
                Toast.makeText(this, "Select a marker", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_edit_markers);

        database = Database.getInstance(this);

        LinearLayout confirmationLayout = (LinearLayout) findViewById(R.id.confirmationLayout);
        confirmationLayout.setVisibility(View.VISIBLE);
        ImageView accept = (ImageView) findViewById(R.id.accept);
        ImageView reject = (ImageView) findViewById(R.id.reject);
        ImageView selectMarker = (ImageView) findViewById(R.id.selectMarker);
        selectMarker.setVisibility(View.INVISIBLE);
        accept.setOnClickListener(this);
        reject.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            imageLocalId = intent.getIntExtra("image_local_id_key", 0);
        }

        // Injection must run before siteInfo and photoInfo are read on the next lines.
        app().getComponent().inject(this);
        siteId = siteInfo.getLocalId() + "";
        photoId = photoInfo.getYear() + "";
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The bag passed to ServerRequests.updateImageTarget is disposed whenever the screen
        // pauses.
        disposables.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Exceptions from map setup are printed so the screen stays open.
            initMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
