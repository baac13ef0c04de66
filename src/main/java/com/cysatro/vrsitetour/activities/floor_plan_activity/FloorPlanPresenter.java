/*
 * Base presenter for the floor-plan screen. It keeps the selected marker in sync with a
 * FloorPlanView, creates markers in the local database, checks the trial image and marker limits,
 * and turns a recorded video into a copied file plus a JPEG thumbnail. Two fields are shared
 * state. The view is set by attach/setupView and resume/hideActions and cleared by pause and
 * destroy. The current marker drives every refreshStatus call. Most view-facing methods return
 * early when the view is null. Many interface hooks are left empty here for subclasses to
 * override.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import app.capture.CameraMode;
import app.capture.DeviceType;
import app.core.DateUtils2;
import app.core.DeviceSettings;
import app.core.ImageUtils2;
import app.core.MediaUtils;
import app.image.dao.AppState;
import app.image.dao.JournalEntry;
import app.image.dao.Marker;
import app.image.dao.UserProfile2;
import app.lookup2.ObservableLookup;
import app.mapicons.MapIcon;
import app.mapicons.MapIcons;
import app.remote.IdFetch;
import floors.MarkerRepository;
import app.media.di.MediaRepository;
import app.stream.StreamPair;
import app.util2.TextUtils2;
import reactive.ErrorHandlers;
import reactive.Result;
import reactive.Schedulers;
import reporting.CrashReporter;
import presenter.LifecycleView;
import presenter.ResettablePresenter;
import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.gms.maps.model.LatLng;
import outcome.Outcome;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class FloorPlanPresenter extends ResettablePresenter implements FloorPlanBaseView
{

    /**
     * Parsed with Integer.valueOf in createMarker and used as the floor's local id, so it must
     * hold a decimal integer string or marker creation throws NumberFormatException.
     */
    String siteId;
    String siteName;
    /**
     * Null means nothing is selected. A marker whose item id is null is treated as unsaved by
     * reloadItems and ignored by showFloorPlan.
     */
    FloorPlanMarker currentMarker;
    /**
     * Fixed at construction. Its supported modes are what refreshStatus asks the view to show.
     */
    final DeviceType mapMode;
    UserProfile2 userProfile;
    MediaRepository mediaRepository;
    AppState sessionManager;
    DeviceSettings siteRepository;
    Database database;
    StreamPair eventSource;
    MarkerRepository markerRepository;
    ObservableLookup markerStore;
    IdFetch mediaHelper;
    /**
     * Recomputed on every reloadItems call from the timelapse row count.
     */
    boolean imageLimitReached=false;
    boolean markerLimitReached=false;
    floors.FloorRepository floorRepository;
    analytics.AnalyticsTracker analyticsTracker;
    common.FeatureState featureState;
    markeraccess.MarkerLoader markerLoader;
    markeraccess.MarkerSaver markerSaver;
    positioning.LocationTracker locationTracker;
    annotationstore.AnnotationStore annotationStore;
    String projectId;
    String floorId;
    common.ActivityHost activityHost;
    // The base presenter's view as the floor-plan presenters use it, and their names for its work bag.
    FloorPlanView view;
    /**
     * All three names are assigned destroyOnDetach, so they refer to one and the same bag from the
     * base presenter.
     */
    final ym.DisposableBag disposables = destroyOnDetach, compositeDisposable = destroyOnDetach, subscriptions = destroyOnDetach;


    FloorPlanPresenter(FloorPlanMarker marker, DeviceType mode)
    {
        super();
        this.currentMarker = marker;
        this.mapMode = mode;

        // Looked up once here from the application context, so it is ready before any database
        // work runs.
        database = Database.getInstance(App.getInstance().getAppComponent().getContext());
    }


    public void onPhotoSelected(){}
    public void onVideoSelected(){}
    public void onSnapButtonClicked(){}
    public void onCaptureCancelled(){}
    public void onMarkerUpdated(FloorPlanMarker marker){}
    @Override
    public void showEmpty(){}

    FloorPlanView getView()
    {
        return view;
    }

    public void resetView()
    {
        // PhotoCameraMode instances skip the reset entirely, leaving their view state untouched.
        if(this instanceof PhotoCameraMode) return;

        if(view==null) return;
        ((FloorPlanView) view).setSearchVisible(true);
        ((FloorPlanView) view).showTutorial();
        ((FloorPlanView) view).setMarkersEnabled(false);
        ((FloorPlanView) view).showThumbnail(currentMarker);
    }

    @Override
    public void pause() { super.pause(); view = null; }

    @Override
    public void destroy() { super.destroy(); view = null; }

    public void cancel()
    {
        resetView();
    }

    @Override
    public void attach(LifecycleView view)
    {
        setupView((FloorPlanView) view);
    }

    public void setupView(FloorPlanView view)
    {
        // The base attach runs before the view is stored and configured, so base setup comes
        // first.
        super.attach(view);
        this.view = view;
        view.setHeaderVisible(true);
        view.setContentVisible(true);
        // Runs after the view is stored, because refreshStatus returns immediately while the view
        // is null.
        refreshStatus(mapMode);
        if (currentMarker != null)
        {
            view.showTitle(currentMarker);
        }
        // Dialog outcomes are only listened to when isSearchActive reports true, which this class
        // never does.
        if (isSearchActive())
        {
            subscribeToUserAction();
        }
    }


    @Override
    public void resume(LifecycleView view)
    {
        hideActions((FloorPlanView) view);
    }

    public void hideActions(FloorPlanView view)
    {
        // Mirrors setupView: the base resume runs first, then the view is re-stored, since pause
        // cleared it.
        super.resume(view);
        this.view = view;
        view.updateActions(true, null);
    }


    @Override
    public void resetViews()
    {
        clearMarker();
    }

    @Override
    public void showDialog(){}
    @Override
    public void showFloorPlan(FloorPlanMarker marker)
    {
        // Markers without an item id have not been saved, so they are not shown.
        if(marker==null || marker.getItemId()==null) return;
        showMarkerInfo(marker);
    }

    private void showMarkerInfo(FloorPlanMarker marker)
    {
        if(view==null) return;
        ((FloorPlanView) view).showMarker(marker, isSearchActive());
    }

    @Override
    public void showNext(){}

    @Override
    public void showPrevious(){}

    @Override
    public void addMarker(String number, LatLng pos, String category, MapIcon icon)
    {
        subscribeCreate(createMarker(number, icon, pos, category));
        Log.e("JJJ", "Marker " + number + " created");

    }

    private vm.w_2 saveEntry(String note, String category, MarkerResult result)
    {
        return saveMarkerEntry(result, note, category);
    }

    private static vm.w_2 passThrough(MarkerResult markerResult, Long result)
    {
        return vm.s_2.t(markerResult);
    }

    @Override
    public void hideDialog()
    {
        if(view==null) return;
        ((FloorPlanView) view).resetCache();
    }

    @Override
    public void refreshList()
    {
        if(view==null) return;
        // The marker only moves when the view reports a location for it and that location lies
        // inside the view's bounds.
        if(currentMarker!=null)
        {
            LatLng loc = ((FloorPlanView) view).getItemLocation(currentMarker);
            if(loc!=null && ((FloorPlanView) view).isWithinBounds(loc))
            {
                moveMarkerTo(loc);
            }
        }
    }

    private void moveMarkerTo(LatLng loc)
    {
        if(view==null) return;
        ((FloorPlanView) view).setMarkerPosition(currentMarker, loc);
    }

    @Override
    public FloorPlanMarker getCurrentItem()
    {
        return currentMarker;
    }


    @Override
    public void startAutoplay()
    {

    }

    @Override
    public void stopAutoplay()
    {

    }

    @Override
    public void showHelp()
    {

    }

    @Override
    public void hideHelp()
    {

    }


    @Override
    public void showSettingsMenu()
    {


    }

    @Override
    public void hideEditor()
    {

    }

    @Override
    public void showSearch()
    {

    }


    @Override
    public boolean isSearchActive()
    {
        return false;
    }

    @Override
    public void showSpinner(){}
    @Override
    public void hideSpinner(){}

    @Override
    public void clearSearch()
    {
        resetView();
    }

    @Override
    public void moveTo(double lat, double lng)
    {
        if(view==null) return;
        // The selection is cleared first so the status refresh below sees no marker and shows the
        // scenes as unselected.
        clearMarker();
        ((FloorPlanView) view).setNavVisible(false);
        ((FloorPlanView) view).setCenter(lat, lng);
        refreshStatus(mapMode);
    }

    @Override
    public void showTourScene(CameraMode mode)
    {
        if(view==null) return;
        ((FloorPlanView) view).showScene(mode);

        // Only PHOTO and VIDEO reach a hook. Both hooks are empty here, and any other mode only
        // changes the scene.
        if(mode==CameraMode.PHOTO)
        {
            onPhotoSelected();
        }
        else if(mode==CameraMode.VIDEO)
        {
            onVideoSelected();
        }
    }

    @Override
    public void reloadItems()
    {


        // Without cached limits nothing is checked, and both flags keep their previous values.
        if(sessionManager.getCache()==null) return;
        int imageLimit = sessionManager.getCache().getImageLimit();
        int markerLimit = sessionManager.getCache().getMarkerLimit();

        // The limit counts as reached at equality. With an image limit of 50, a count of 50 sets
        // the flag and shows the limit message.
        if(database.getTimelapseDao().count()>=imageLimit)
        {
            ((FloorPlanView) view).setViewportSize(R.string.trial_user_image_limit, imageLimit);
            imageLimitReached=true;
        }
        else
        {
            imageLimitReached=false;
        }

        // The marker limit only applies while no saved marker is selected, so an existing marker
        // can still be worked on at the cap.
        if(((FloorPlanView) view).getCurrentIndex()>=markerLimit && (this.currentMarker==null || this.currentMarker.getItemId()==null))
        {
            ((FloorPlanView) view).setViewportSize(R.string.trial_user_marker_limit, markerLimit);
            markerLimitReached=true;
        }
        else
        {
            markerLimitReached=false;
        }
    }

    @Override
    public void setTimeRange(long earliest, long newest)
    {

    }

    @Override
    public void hideRetry(){resetView();}
    @Override
    public void showRetry()
    {
        ((FloorPlanView) view).finish();
    }
    @Override
    public void resetSearch(){}
    @Override
    public void showWelcome(){}
    @Override
    public void showNotice(String message, boolean success) {}

    @Override
    public void selectMarker(FloorPlanMarker marker)
    {
        if(view==null) return;
        // The previous marker's visuals are reset before switching. Errors are reported rather
        // than thrown, so the switch below still happens.
        if(currentMarker!=null)
        {
            try
            {
                ((FloorPlanView) view).showDetails(currentMarker);
                ((FloorPlanView) view).showItemMarker(currentMarker);
                ((FloorPlanView) view).clearSelection();
                ((FloorPlanView) view).clearMarkers();
            }
            catch(Exception ex)
            {
                CrashReporter.getInstance().report(ex);
            }
        }

        // Set even when null, which is how a caller deselects. refreshStatus then shows the scenes
        // as unselected.
        this.currentMarker = marker;

        if(currentMarker!=null)
        {
            try
            {
                ((FloorPlanView) view).showTitle(currentMarker);
                ((FloorPlanView) view).showFirstItem(currentMarker);
                ((FloorPlanView) view).setHintText(currentMarker.getTitle());
            }
            catch(Exception ex)
            {
                CrashReporter.getInstance().report(ex);
            }

        }
        refreshStatus(mapMode);

    }

    @Override
    public void clearItems()
    {

    }


    public void clearMarker()
    {
        // Same visual reset as selectMarker, plus hideInfo. It only runs when both a marker and a
        // view exist.
        if(this.currentMarker!=null)
        {
            if(view!=null)
            {
                ((FloorPlanView) view).hideInfo();
                try
                {
                    ((FloorPlanView) view).showDetails(currentMarker);
                    ((FloorPlanView) view).showItemMarker(currentMarker);
                    ((FloorPlanView) view).clearSelection();
                    ((FloorPlanView) view).clearMarkers();
                }
                catch(Exception ex)
                {
                    CrashReporter.getInstance().report(ex);
                }
            }
        }
        // Cleared even with no view attached, so a paused presenter still drops its selection.
        this.currentMarker =null;
        if(view==null) return;
        ((FloorPlanView) view).setHintText("");
        refreshStatus(mapMode);
    }


    // Copies the recorded video into tempPath and saves a JPEG thumbnail of it
    void generateThumbnailAndSave(final File tempPath, final File imagePath, final MediaSaveCallback saveCallback)
    {

        File thumbnail = null;
        File videoFile = null;
        // One epoch-seconds suffix names both outputs so they pair up. A suffix S gives S.MP4 for
        // the video and S.JPG for the thumbnail.
        String fnSuffix = DateUtils2.currentEpochSeconds();
        // The session state is re-read here rather than taken from the field's earlier value.
        sessionManager = AppState.getInstance();

        String fileName1 = fnSuffix + ".MP4";
        String fileName2 = fnSuffix + ".JPG";
        boolean success = false;

        try
        {
            // The thumbnail file is created before the copy, so if a later step throws, the
            // callback still receives this file even though no image was written to it.
            thumbnail = ImageUtils2.createUniqueThumbnailFile(fileName2, ((FloorPlanView) view).getDialog());
            videoFile = new File(tempPath, fileName1);
            ImageUtils2.copyFile(imagePath, videoFile);
            // Marks that the copy succeeded. The catch block uses this flag to decide whether the
            // copied video is still passed on.
            success = true;
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoFile.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            // ThumbnailUtils can return null for a video. A frame from MediaUtils is then used
            // instead.
            if(bitmap==null)
            {
                bitmap =  MediaUtils.INSTANCE.getVideoFrame(videoFile);
            }
            thumbnail = ImageUtils2.saveFullQualityJpeg(bitmap, thumbnail);
        }
        catch(Exception ex)
        {
            // If the failure came after the copy, the copied video is kept. Otherwise the callback
            // gets null for it.
            videoFile = success ? videoFile : null;
            CrashReporter.getInstance().report(ex);
        }
        // Called on both success and failure. The first argument is the thumbnail and the second
        // is the copied video.
        saveCallback.onSaved(thumbnail, videoFile);
    }

    private vm.s_2 createMarker(String number, MapIcon icon, LatLng location, String category)
    {
        // The first two entries of the camera position become the marker's X and Y offset
        // percentages.
        double[] camLoc = ((FloorPlanView) view).getCameraPosition();

        // Throws NumberFormatException if siteId is not numeric, and number is parsed the same way
        // for the priority below.
        int siteNum = Integer.valueOf(siteId);

        String created = DateUtils2.currentEpochSeconds();
        Marker newMarker = new Marker();
        newMarker.setFloorLocalId(siteNum);
        // Assumes a floor-plan row exists for this id. Its remote id is copied onto the marker.
        newMarker.setFloorRemoteId(database.getFloorPlanDao().getByFloorId(siteNum).getRemoteId());
        newMarker.setServerLocalId(sessionManager.getListing().getServerId());
        newMarker.setServerRemoteId( sessionManager.getListing().getTitle());
        newMarker.setAltitude(0.0);
        newMarker.setZoom(0.0);

        // An icon without an alternate key falls back to the add-marker icon's key for the label.
        if (icon.getAltKey() == null || icon.getAltKey().equals(""))
        {
            newMarker.setLabel(MapIcons.ADD_MARKER_ICON.getAltKey());
        }
        else
        {
            newMarker.setLabel(icon.getAltKey());
        }
        newMarker.setIcon(icon.getKey());
        newMarker.setColor(icon.getColor());
        newMarker.setPriority(Integer.valueOf(number));
        newMarker.setAddress(null);
        newMarker.setPublished(false);
        newMarker.setOffsetXPercent(camLoc[0]);
        newMarker.setOffsetYPercent(camLoc[1]);
        newMarker.setLatitude(location.latitude);
        newMarker.setLongitude(location.longitude);
        //Time and Date
        newMarker.setCreatedAt(created);
        newMarker.setDeletedAt(null);
        newMarker.setUpdatedAt(created);
        newMarker.setImageUrl(null);
        newMarker.setHeight(0);

        newMarker.setThumbnail(null);
        newMarker.setOwner(userProfile.getCreatorId());

        database.getVideoDao().insert(newMarker);
        // The last row is re-read after insert so that the index used below comes from the stored
        // record.
        newMarker = database.getVideoDao().getLast();

        ((FloorPlanView) view).setTour(newMarker);
        // The marker result is then passed on through saveEntry to saveMarkerEntry, which may also
        // store a journal entry.
        return buildMarkerResult(newMarker, newMarker.getIndex()).o((result)->saveEntry(category, created, (MarkerResult) result));

    }

    private vm.s_2 buildMarkerResult(Marker marker, int numTours)
    {
        // An index below 1 yields an unsuccessful result with no marker, and handleMarkerResult
        // then shows nothing.
        if (numTours < 1)
        {
            return vm.s_2.t(MarkerResult.create(false, false, null, null, false));
        }

        // The item id is the index as text. For example, index 12 gives "12", which
        // saveMarkerEntry later parses back to 12.
        String itemId = "" + numTours;
        String name;

        // With no name, the label falls back to the priority, so priority 7 gives "Marker #7". The
        // title is still set from getName and may be null or empty.
        if (marker.getName() == null || marker.getName().equals(""))
        {
            name = "Marker #" + marker.getPriority();
        }
        else
        {
            name = marker.getName();
        }

        FloorPlanMarker tt = new FloorPlanMarker.FloorPlanMarkerBuilder()
                .setItemId(itemId)
                .setTitle(marker.getName())
                .setImageUrl(marker.getImageUrl())
                .setLabel(name)
                .setSelected(false)
                .setLatitude(marker.getLatitude())
                .setLongitude(marker.getLongitude())
                .build();



        return vm.s_2.t(MarkerResult.create(true, true, tt, null, false));
    }


    private void subscribeCreate(vm.s_2 markerSource)
    {
        // The work is registered in disposables so it is tied to the presenter. The
        // ErrorHandlers.fromAction callback runs refreshMarkerView.
        disposables.e(markerSource
                .D(Schedulers.io())
                .v(Schedulers.mainThread())
                .B((result)->handleMarkerResult((MarkerResult)result), ErrorHandlers.fromAction(()->refreshMarkerView())));


    }

    private void handleMarkerResult(MarkerResult markerResult)
    {
        markerResult.isSuccessful();
        // A result that arrives after pause or destroy is dropped, because the view is null by
        // then.
        if(view==null) return;

        FloorPlanMarker marker = markerResult.getCreatedMarker();

        if (marker != null)
        {
            // A new marker is announced, selected and titled. Any other result is reported as
            // media saved to that marker's title.
            if (markerResult.isNewMarker())
            {
                List<FloorPlanMarker> toursList = new ArrayList<>();
                toursList.add(marker);

                ((FloorPlanView) view).showText("Marker Added");

                selectMarker(marker);
                ((FloorPlanView) view).showTitle(marker);
                hideActions((FloorPlanView) view);
            }
            else
            {
                ((FloorPlanView) view).showText("Media Saved" + " to " + marker.getTitle());
            }
            // Set again after selectMarker, so the created marker stays current on both branches.
            this.currentMarker = marker;
        }
        markerResult.isSuccessful();
    }


    private void refreshMarkerView()
    {

        ((FloorPlanView) view).showTitle(currentMarker);
        hideActions((FloorPlanView) view);
    }

    /**
     * siteSelected is true exactly when a marker is current. It is sent to the view together with
     * the device type's supported modes.
     */
    void refreshStatus(DeviceType deviceType)
    {
        if(view==null) return;
        if(deviceType==null) return;
        boolean siteSelected = currentMarker !=null;
        ((FloorPlanView) view).showScenes(deviceType.getSupportedModes(), siteSelected);
    }

    private vm.s_2 saveMarkerEntry(MarkerResult markerResult, String tag, String category)
    {
        // A blank tag returns the incoming result unchanged and writes no journal entry.
        if (!TextUtils2.isNotBlank(tag))
        {
            return vm.s_2.t(markerResult);
        }
        else
        {
            JournalEntry entry = new JournalEntry();
            // The count comes from the marker's item id, so the result must carry a marker whose
            // id is numeric. buildMarkerResult gives the index as text.
            int count = Integer.valueOf(MarkerResult.extractMarker(markerResult).getItemId());
            entry.setCount(count);
            entry.setIcon("floor_marker");
            entry.setNote(tag);
            entry.setSummary(category);
            entry.setCategory(null);
            entry.setTag(userProfile.getName());
            entry.setColor(database.getVideoDao().findByIndex(count));
            // The entry is inserted locally before markerStore.query runs. passThrough then
            // returns a value built from markerResult alone, ignoring the Long it receives.
            database.getSettingsDao().insert(entry);

            return markerStore.query(entry, true).o((result)->passThrough(markerResult, (Long) result));
        }
    }

    private void onDialogResult(Outcome result)
    {
        // Any unsuccessful outcome cancels, which resets the view through resetView.
        if(!result.isSuccess())
        {
            cancel();
        }
    }

    void subscribeToUserAction()
    {
        // Each outcome from the secondary stream goes to onDialogResult. The subscription is kept
        // in disposables.
        ym.c_2 d = eventSource.getSecondaryStream().v(Schedulers.mainThread()).A((it)->onDialogResult((Outcome) it));
        disposables.e(d);
    }


    /**
     * generateThumbnailAndSave calls onSaved once per run with the thumbnail first and the copied
     * video second. Either may be null.
     */
    protected interface MediaSaveCallback
    {
        void onSaved(File resultFile, File srcFile);
    }


    //Marker Creation Status
    private static class MarkerResult extends Result
    {
        /**
         * The created marker, or null for an unsuccessful result. handleMarkerResult and
         * saveMarkerEntry both read it.
         */
        private final FloorPlanMarker marker;
        private LatLng position;
        /**
         * Separates a marker that was just created from media saved to an existing marker, which
         * changes the message handleMarkerResult shows.
         */
        private final boolean newMarker;
        private final boolean saved;


        private MarkerResult(boolean successful, boolean isNewMarker, FloorPlanMarker marker, LatLng position, boolean saved)
        {
            super(successful);
            this.newMarker = isNewMarker;
            this.marker = marker;
            this.saved = saved;
            this.position = position;
        }

        /**
         * The static accessor is what saveMarkerEntry uses. It returns the same field as
         * getCreatedMarker.
         */
        static FloorPlanMarker extractMarker(MarkerResult markerResult)
        {
            return markerResult.marker;
        }

        static MarkerResult create(boolean successful, boolean isNewMarker, FloorPlanMarker marker, LatLng position, boolean saved)
        {
            return new MarkerResult(successful, isNewMarker, marker, position, saved);
        }

        @Override
        public boolean isSuccessful()
        {
            return super.isSuccessful();
        }

        FloorPlanMarker getCreatedMarker()
        {
            return marker;
        }

        boolean isNewMarker()
        {
            return newMarker;
        }

    }
}
