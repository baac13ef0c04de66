/*
 * Runs a camera screen that shows a semi-transparent earlier photo over the live preview so a new
 * shot can be lined up with it. onResume opens the camera and installs a CameraPreview, whose size
 * callback resizes the preview and sets up the zoom bar. The shutter hands capture to
 * CameraHelper, and onPictureReady rotates and saves the bitmap, then switches to accept/reject
 * mode. Accepting inserts a database record tied to the marker and collects a GalleryItem, and
 * every collected item is returned to the caller when the screen closes. An orientation sensor
 * listener rotates the controls and overlay instead of letting the activity re-layout.
 */
package com.cysatro.vrsitetour.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.bumptech.glide.Glide;
import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;

import app.core.DateUtils2;
import app.core.ImageUtils2;
import utils.PictureData;
import app.camera2.CameraHelper;
import app.camera2.CameraPreview;
import app.database.DatabaseManager;
import app.image.dao.AppState;
import app.image.dao.GalleryItem;
import app.image.dao.Floor;
import app.image.dao.Marker;
import app.image.dao.UserProfile2;
import app.mapicons.MapIcons;

import java.io.File;
import java.util.ArrayList;

/*
 * Camera screen that shows an earlier photo over the preview and saves new photos to a marker.
 */
public class PhotoOverLayActivity extends AppCompatActivity implements OnClickListener,
    GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener,
    CameraHelper.PictureSavedListener, CameraPreview.PreviewSizeListener {

  /**
   * Marker id taken from the launching intent (0 when absent); it is written into each saved
   * record as the target id.
   */
  private int mMarkerId;
  private LinearLayout zoomLayout, confirmationLayout;
  private LinearLayout shutterLayout;
  private FrameLayout galleryLayout;
  private ImageView overlayPhoto;
  private SeekBar overlaySeekBar, zoomSeekBar;
  private OrientationEventListener mOrientationEventListener;
  private ImageView switchCamerasButton;
  private ImageView flashButton;
  private ImageView rejectButton;
  private ImageView acceptButton;
  private ImageView backButton, selectMarkerButton;
  private FrameLayout cameraContainer;
  private String imagePath;
  private Camera camera;
  /**
   * Last orientation bucket (0 to 3) from the sensor listener; it is passed to takePicture and
   * chooses the view rotation.
   */
  private int orientation;
  private GestureDetectorCompat photoHelper;
  private Marker marker;
  private Database database;
  /**
   * Lets the first sensor reading set the orientation without rotating any views.
   */
  private boolean orientationSet = false;
  private final rx.DisposableBag disposables = new rx.DisposableBag();
  /**
   * Static, so shared by every instance of this screen: onPictureReady writes these two, and the
   * accept and reject handlers read them, so they must follow a completed capture.
   */
  private static String photoName; //Photo name
  private static String photoPath; //The path to the Captured Photo
  private boolean photoSaved = false;
  /**
   * Items for each photo accepted in this session; returned to the caller by both onBackPressed
   * and the back button.
   */
  private ArrayList newPhotos = new ArrayList();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.photo_overlay_activity);
    //Hide the Action Bar if Available
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }

    database = Database.getInstance(this);

    // Missing extra defaults to 0, and that id is still looked up and its icon used.
    mMarkerId = getIntent().getIntExtra("marker_id", 0);
    marker = database.getVideoDao().getById(mMarkerId);

    //Define the select marker button.
    selectMarkerButton = (ImageView) findViewById(R.id.selectMarker);
    //Set the button image from the marker.
    int resid = MapIcons.resIdForStep(marker);
    selectMarkerButton.setImageResource(resid);
    selectMarkerButton.setOnClickListener(this);

    cameraContainer = (FrameLayout) findViewById(R.id.container);

    //Define the switch camera button.
    switchCamerasButton = (ImageView) findViewById(R.id.switchCameras);
    switchCamerasButton.setOnClickListener(this);

    //Define the flash button.
    flashButton = (ImageView) findViewById(R.id.flash);
    flashButton.setOnClickListener(this);

    //Define the back button.
    backButton = (ImageView) findViewById(R.id.back);
    backButton.setOnClickListener(this);

    //Define the confirmation Layout.
    confirmationLayout = (LinearLayout) findViewById(R.id.confirmationLayout);
    shutterLayout = (LinearLayout) findViewById(R.id.shutterLayout);

    //Define the reject button.
    rejectButton = (ImageView) findViewById(R.id.reject);
    rejectButton.setOnClickListener(this);
    //Define the accept button.
    acceptButton = (ImageView) findViewById(R.id.accept);
    acceptButton.setOnClickListener(this);
    //Define the gallery layout.

    galleryLayout = (FrameLayout) findViewById(R.id.galleryLayout);

    //Define the snap button.
    FrameLayout snap = (FrameLayout) findViewById(R.id.snap);
    snap.setOnClickListener(this);
    //Define the overlay photo.
    overlayPhoto = (ImageView) findViewById(R.id.overlayPhoto);
    // The starting alpha of 0.5 matches the overlay bar's starting progress of 5 out of a max of
    // 10.
    overlayPhoto.setAlpha(.5f);
    // May be null, in which case loadOverlayImage shows nothing until a photo is accepted.
    imagePath = getIntent().getStringExtra("imagePath");
    overlayPhoto.setScaleType(ScaleType.CENTER_CROP);
    //Load the overlay photo.
    loadOverlayImage();
    //Define the overlay seek bar.
    overlaySeekBar = (SeekBar) findViewById(R.id.seekBarOverlay);
    overlaySeekBar.setMax(10);
    overlaySeekBar.setProgress(5);
    overlaySeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

      @Override public void onStopTrackingTouch(SeekBar seekBar) {
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
          // Progress 0 to 10 becomes alpha 0.0 to 1.0, so 3 gives 0.3; programmatic changes are
          // ignored.
          overlayPhoto.setAlpha(progress * .1f);
        }
      }
    });

    //Define the zoom Layout.
    zoomLayout = (LinearLayout) findViewById(R.id.zoomLayout);
    zoomLayout.setVisibility(View.VISIBLE);
    //Define the zoom seek bar.
    zoomSeekBar = (SeekBar) findViewById(R.id.seekBarZoom);

    zoomSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

      @Override public void onStopTrackingTouch(SeekBar seekBar) {
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is used as the camera zoom index; the bar's max is set from getMaxZoom in
        // updateZoomControls, so the index stays in the supported range.
        if (fromUser) {
          // Reads the camera field at touch time, so it uses whichever camera startCameraPreview
          // opened most recently.
          Camera.Parameters params = camera.getParameters();
          params.setZoom(progress);
          camera.setParameters(params);
        }
      }
    });

    photoHelper = new GestureDetectorCompat(this, this);
    photoHelper.setOnDoubleTapListener(this);

    //Define the orientation listener.
    mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {

      @Override public void onOrientationChanged(int degrees) {
        int newOrientation;
        // Splits the circle into four buckets: 45 to 134 gives 2, 135 to 224 gives 3, 225 to 314
        // gives 0, and 315 to 44 wraps to 1; for example 90 gives 2 and 350 gives 1.
        if (degrees < 315 && degrees >= 45) {
          if (degrees >= 45 && degrees < 135) {
            newOrientation = 2;
          } else if (degrees >= 135 && degrees < 225) {
            newOrientation = 3;
          } else {
            newOrientation = 0;
          }
        } else {
          newOrientation = 1;
        }

        //adjust the mapping if in landscape mode
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        // With the display rotated 270 degrees the buckets are shifted through mapOrientation, so
        // a reading of 2 becomes 1.
        if (rotation == Surface.ROTATION_270) {
          newOrientation = mapOrientation(newOrientation);
        }

        //The first reading only records the orientation
        if (!orientationSet) {
          orientation = newOrientation;
          orientationSet = true;
        } else {
          // Views are only rotated when the bucket actually changes, which avoids reapplying
          // layout on every sensor tick.
          if (orientation != newOrientation) {
            orientation = newOrientation;
            rotateForOrientation(orientation);
          }
        }
      }
    };
  }

  @Override protected void onPause() {
    super.onPause();
    // Disposes any subscriptions held in the bag while the screen is hidden, and the sensor
    // listener is stopped so no rotation runs in the background.
    disposables.clear();
    if (mOrientationEventListener != null) {
      mOrientationEventListener.disable();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // The camera is opened on every resume, so each return to the screen gets a fresh preview
    // view.
    startCameraPreview();
    if (mOrientationEventListener != null) {
      mOrientationEventListener.enable();
    }
  }

  /**
   * initialize the camera preview
   */
  public void startCameraPreview() {

    camera = CameraHelper.openCamera();
    // Fixed 90-degree display rotation for a portrait preview; resizePreview relies on this when
    // it compares the camera's width/height against the container's height/width.
    camera.setDisplayOrientation(90);
    FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);
    // Clears the old preview first so only one CameraPreview is in the frame after a resume or
    // camera switch.
    preview.removeAllViews();
    preview.addView(new CameraPreview(this, this, camera));
  }

  @Override public void onPictureReady(PictureData pictureData) {
    // Does nothing if the capture delivered no data, leaving the screen in shooting mode.
    if (pictureData != null && pictureData.getBytes() != null) {
      byte[] data = pictureData.getBytes();
      int siteId = AppState.getInstance().getListing().getServerId();
      String imageName = pictureData.getName();
      Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
      int orientation = pictureData.getRotation();
      int rotationDegrees = -1;

      // Rotation codes 1, 2 and 3 turn the bitmap by 90, 180 and 270 degrees; any other value,
      // such as 0, leaves it as decoded.
      switch (orientation) {
        case 1:
          rotationDegrees = 90;
          break;
        case 2:
          rotationDegrees = 180;
          break;
        case 3:
          rotationDegrees = 270;
          break;
      }
      if (rotationDegrees != -1) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        // createBitmap with the rotation matrix swaps the output dimensions for 90 and 270, so a
        // 4000x3000 capture becomes 3000x4000.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
      }
      File file = ImageUtils2.saveServerBitmap(this, bitmap, siteId, imageName);
      // The saved file's path and name are kept for the accept and reject handlers that follow.
      photoPath = file.getPath();
      photoName = imageName;
      setConfirmationMode(true);
    }
  }

  @Override public void onBackPressed() {
    // Same result as the back button: RESULT_OK with every photo accepted during this session,
    // even if the list is empty.
    Intent data = new Intent();
    data.setExtrasClassLoader(GalleryItem.class.getClassLoader());
    data.putParcelableArrayListExtra("new_photos", newPhotos);
    setResult(RESULT_OK, data);
    finish();
  }

  private void rotateForOrientation(int orientation) {
    float rotation = 0;

    // Bucket 0 turns the views by 90 degrees and bucket 2 by -90; buckets 1 and 3 both reset to 0.
    switch (orientation) {
      case 0:
        rotation = 90;
        break;
      case 2:
        rotation = -90;
        break;
    }
    rotateViews(rotation);
  }

  private void loadOverlayImage() {
    // Glide's memory cache is cleared and skipped so the file is decoded again, even if another
    // image was written to the same path.
    Glide.get((this)).clearMemory();
    //Don't try to load a null path
    if (imagePath == null) {
      return;
    }
    Glide.with((this)).load(new File(imagePath))
                     .skipMemoryCache(true)
                     .diskCacheStrategy(imagecache.CacheConfig.DISK_CACHE_STRATEGY)
                     .into(overlayPhoto);
  }

  /**
   * resize the preview to fill the container while keeping the camera's aspect ratio.
   */
  private void resizePreview() {
    //Make sure the camera is initialized
    if (camera == null) {
      return;
    }
    Camera.Parameters params = camera.getParameters();
    // Determine how big the preview will be set to...
    int width = cameraContainer.getWidth();
    int height = cameraContainer.getHeight();
    // Compares the container's height/width with the camera's width/height, since the preview is
    // shown turned 90 degrees.
    float screenRatio = (float) height / width;
    Camera.Size previewSize = params.getPreviewSize();
    float previewRatio = (float) previewSize.width / previewSize.height;
    // Grows one side so the preview covers the container at the camera's ratio. For example, a
    // 1080x1920 container (1.78) and a 1280x960 preview (1.33) give a width of 1920/1.33 = 1440,
    // so the preview is 1440x1920 and overflows sideways.
    if (previewRatio > screenRatio) {
      height = (int) (previewRatio * width);
    } else {
      width = (int) (height / previewRatio);
    }
    //Adjust the overlay photo to the new preview size.
    FrameLayout.LayoutParams newFramelp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
        .MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    // The overlay goes back to filling its parent, which undoes any swapped size set by
    // rotateViews.
    overlayPhoto.setLayoutParams(newFramelp);
    //Adjust the preview to the new size.
    FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);
    ViewGroup.LayoutParams lp = preview.getLayoutParams();
    lp.width = width;
    lp.height = height;
    preview.setLayoutParams(lp);
    // Called here because the preview is only sized once the camera is running, so the zoom range
    // can be read now.
    updateZoomControls();
  }

  @Override public boolean onDown(MotionEvent e) {
    return false;
  }

  @Override public void onShowPress(MotionEvent e) {
  }

  @Override public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
      float distanceY) {
    return false;
  }

  @Override public void onLongPress(MotionEvent e) {
  }

  @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {
    return false;
  }

  @Override public boolean onDoubleTap(MotionEvent e) {
    return false;
  }

  /**
   * rotate the relevant views.
   */
  private void rotateViews(float angle) {
    // Rotate each of the camera UI views
    galleryLayout.setRotation(angle);
    switchCamerasButton.setRotation(angle);
    flashButton.setRotation(angle);
    rejectButton.setRotation(angle);
    acceptButton.setRotation(angle);
    selectMarkerButton.setRotation(angle);
    overlayPhoto.setRotation(angle);
    backButton.setRotation(angle);

    overlayPhoto.setRotation((float) angle);

    //Adjust the dimensions to respect the new rotation
    try {
      // At plus or minus 90 degrees the overlay gets the container's height as its width and its
      // width as its height, so once rotated it still covers the container. Layout errors are
      // ignored and the old params stay.
      if (angle == 90 || angle == -90) {
        FrameLayout.LayoutParams newFramelp =
            new FrameLayout.LayoutParams(cameraContainer.getHeight(), cameraContainer.getWidth(),
                Gravity.CENTER);
        overlayPhoto.setLayoutParams(newFramelp);
      } else {
        FrameLayout.LayoutParams newFramelp =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        overlayPhoto.setLayoutParams(newFramelp);
      }
    } catch (Exception e) {
      //Nothing
    }

    //Reload the overlay image shortly after the rotation

    if (imagePath != null) {
      // After a 75 ms delay the overlay image is reloaded at its new size; skipped when there is
      // no photo to show.
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          loadOverlayImage();
        }
      }, 75);
    }
  }

  /**
   * set the confirmation mode and adjust the relevant views.
   *
   * @param mode boolean true if entering confirmation mode, false otherwise.
   */
  private void setConfirmationMode(boolean mode) {
    // Entering hides the capture controls and overlay, and shows accept/reject. Leaving does not
    // show the flash button or the zoom row again; the zoom row comes back through
    // updateZoomControls, which needs the confirmation layout already gone.
    if (mode) {
      flashButton.setVisibility(View.INVISIBLE);
      zoomLayout.setVisibility(View.GONE);
      overlaySeekBar.setVisibility(View.GONE);
      switchCamerasButton.setVisibility(View.GONE);
      shutterLayout.setVisibility(View.GONE);
      confirmationLayout.setVisibility(View.VISIBLE);
      overlayPhoto.setVisibility(View.GONE);
      ImageView selectMarker = (ImageView) confirmationLayout.findViewById(R.id.selectMarker);
      selectMarker.setVisibility(View.GONE);
    } else {
      switchCamerasButton.setVisibility(View.VISIBLE);
      shutterLayout.setVisibility(View.VISIBLE);
      overlaySeekBar.setVisibility(View.VISIBLE);
      overlayPhoto.setVisibility(View.VISIBLE);
      confirmationLayout.setVisibility(View.GONE);
    }
  }

  /**
   * switch to back or front camera.
   */
  private void switchCamera() {
    CameraHelper.switchCamera(camera);
    // Reopens the camera through startCameraPreview, which replaces the preview view and field.
    startCameraPreview();
  }

  @Override public boolean onSingleTapConfirmed(MotionEvent e) {
    return true;
  }

  @Override public boolean onDoubleTapEvent(MotionEvent e) {
    return false;
  }

  private void updateZoomControls() {
    if (camera == null) {
      return;
    }
    try {
      Camera.Parameters params = camera.getParameters();
      //if zoom is supported and image was not captured and accepted, set the zoom controls accordingly. 
      if (params.isZoomSupported() && confirmationLayout.getVisibility() == View.GONE) {
        zoomSeekBar.setMax(params.getMaxZoom());
        zoomLayout.setVisibility(View.VISIBLE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Saves the photo and adds it to the markers photo list
   *
   * @return long id of the inserted image
   */
  private long savePhotoToMarker() {
    DatabaseManager db_manager = new DatabaseManager(this);
    AppState state = AppState.getInstance();
    //Database record for the captured photo
    Floor photo = new Floor();
    // One epoch-seconds timestamp is used as the record's file name and subtitle and as the
    // gallery item's timestamp, so all three match.
    String now = DateUtils2.currentEpochSeconds();
    photo.setThumbnail(photoName);
    photo.setServerLocalId(state.getListing().getServerId());
    photo.setFloorLocalId(state.getScope().getLocalId());
    photo.setFileName(now);
    photo.setLatitude(0.0d);
    photo.setUrl(null);
    photo.setWidth(0.0d);
    photo.setHeight(0.0d);
    // The position comes from the marker, while latitude stays 0.0 and width and height stay 0.0.
    photo.setLongitude(marker.getLongitude());
    photo.setAltitude(marker.getAltitude());
    photo.setImagePath(photoPath);
    photo.setVisible(false);
    photo.setSubtitle(now);
    photo.setRemoteID(null);
    photo.setThumbnailPath("");
    photo.setCode(null);
    photo.setDeletedAt(null);
    photo.setScope("floor_marker");
    // With the "floor_marker" scope, this ties the record to the marker that opened the screen.
    photo.setTargetLocalId(mMarkerId);
    photo.setState(null);
    photo.setVenueId(UserProfile2.load(this).getRemoteId());
    photo.setPublished(false);
    photo.setLocked(false);
    photo.setLabel(photoName);
    photo.setMapId(null);
    photo.setFloorId("image");
    photo.setVideoPath(null);
    photo.setImageUrl(UserProfile2.load(this).getName());
    photo.setExtra(null);
    // An id of 0 or less is treated as a failed insert and no gallery item is added.
    long imageId = database.smcImageDao().insert(photo);
    if (imageId > 0) {
      GalleryItem newPhoto = new GalleryItem();
      newPhoto.setId(Long.toString(imageId));
      newPhoto.setName(photoName);
      newPhoto.setTimestamp(now);
      newPhoto.setPath(photoPath);
      newPhoto.setType("image");
      newPhoto.setLocal(true);
      newPhoto.setSynced(false);
      newPhoto.setCaption(null);
      // Collected here so the caller receives the photo when the screen closes.
      newPhotos.add(newPhoto);
    }
    return imageId;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.switchCameras:
        switchCamera();
        break;
      case R.id.snap:
        // The current sensor bucket goes with the capture; the result comes back asynchronously
        // through onPictureReady.
        CameraHelper.takePicture(camera, this, orientation);
        break;
      case R.id.back:
        Intent data = new Intent();
        data.setExtrasClassLoader(GalleryItem.class.getClassLoader());
        data.putParcelableArrayListExtra("new_photos", newPhotos);
        setResult(RESULT_OK, data);
        finish();
        break;
      case R.id.accept:
        long photoAdded = savePhotoToMarker();
        //On Accepted the photo should save to the Marker.
        if (photoAdded > 0) {
          Toast.makeText(this, "Photo saved to marker", Toast.LENGTH_SHORT).show();
          photoSaved = true;
        } else {
          Toast.makeText(this, "Error: Image not saved", Toast.LENGTH_SHORT).show();
        }
        // Leaves confirmation mode before updateZoomControls, which checks that the confirmation
        // layout is gone.
        setConfirmationMode(false);
        //Restart the preview
        camera.startPreview();
        updateZoomControls();
        // The accepted photo becomes the overlay, so later rotations reload it and the next shot
        // can be lined up with it.
        imagePath = photoPath;
        Glide.with((this)).load(new File(photoPath))
                         .skipMemoryCache(true)
                         .diskCacheStrategy(imagecache.CacheConfig.DISK_CACHE_STRATEGY)
                         .centerCrop()
                         .into(overlayPhoto);
        break;
      case R.id.reject:
        //Delete the captured photo.
        if (deleteCapturedPhoto()) {
          setConfirmationMode(false);
          camera.startPreview();
          updateZoomControls();
        }
        break;
    }
  }

  /* Maps the device orientation when the display is rotated 270 degrees */
  private int mapOrientation(final int deviceOrientation) {
    // Mapping for the 270-degree display: 1 to 0, 2 to 1, 3 to 2, and 0 to 1; any other value is
    // returned unchanged.
    int newOrientation = deviceOrientation;
    if (deviceOrientation == 1) {
      newOrientation = 0;
    } else if (deviceOrientation == 2) {
      newOrientation = 1;
    } else if (deviceOrientation == 3) {
      newOrientation = 2;
    } else if (deviceOrientation == 0) {
      newOrientation = 1;
    }
    return newOrientation;
  }

  @Override public void onPreviewSizeChanged(int width, int height) {
    // The reported size is ignored; resizePreview reads the size from the camera parameters
    // instead.
    resizePreview();
  }

  private boolean deleteCapturedPhoto() {
    // Uses the static photoPath from the last onPictureReady.
    File file = new File(photoPath);
    return file.delete();
  }
}
