/*
 * Displays a list of local image files as mono panoramas and steps through them with previous and
 * next buttons. The path list and the starting index come from the intent, while currentIndex,
 * currentPath and currentBitmap track the image on screen. Each button click decodes the
 * neighbouring file and starts a load; the nested listener enables the buttons again when the load
 * ends. Depending on the view's display mode, it then either hides the button menu or shows a
 * position counter when there is more than one image.
 */
package com.cysatro.vrsitetour.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cysatro.sitemapcamcontrolcenter.R;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import java.util.ArrayList;

public class ImageViewerVR extends AppCompatActivity {
    /**
     * Intent extra keys for the list of image paths and the starting position in it.
     */
    public static String imagePathExtra = "image_path";
    public static String imageIndexExtra = "image_index";
    private VrPanoramaView panoView;
    private VrPanoramaView.Options panoOptions;
    private String currentPath;
    /**
     * -1 means the index has not yet been read from the intent; onCreate reads it only in that
     * case.
     */
    private int currentIndex = -1;
    private FrameLayout menuContainer;
    private ArrayList imagePaths;
    private ImageView buttonPrev;
    private Bitmap currentBitmap;
    private ImageView buttonNext;

    void setupButtons() {
        if (this.buttonNext != null) {
            this.buttonNext.setEnabled(true);
            this.buttonNext.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Stops at the last image; with three paths, index 2 returns without loading
                    // anything.
                    if (ImageViewerVR.this.currentIndex >= ImageViewerVR.this.imagePaths.size() - 1)
                        return;
                    // Both buttons stay disabled until the next image finishes loading or fails,
                    // when the listener calls setupButtons and enables them again.
                    ImageViewerVR.this.buttonNext.setEnabled(false);
                    ImageViewerVR.this.buttonPrev.setEnabled(false);
                    ImageViewerVR.this.currentIndex++;
                    ImageViewerVR.this.currentPath = (String)ImageViewerVR.this.imagePaths.get(ImageViewerVR.this.currentIndex);
                    ImageViewerVR.this.currentBitmap = BitmapFactory.decodeFile(ImageViewerVR.this.currentPath);
                    ImageViewerVR.this.panoView.loadImageFromBitmap(ImageViewerVR.this.currentBitmap, ImageViewerVR.this.panoOptions);
                }
            });
        }

        if (this.buttonPrev != null) {
            this.buttonPrev.setEnabled(true);
            this.buttonPrev.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Stops at the first image, so the index never goes below 0.
                    if (ImageViewerVR.this.currentIndex <= 0)
                        return;
                    ImageViewerVR.this.buttonNext.setEnabled(false);
                    ImageViewerVR.this.buttonPrev.setEnabled(false);
                    ImageViewerVR.this.currentIndex--;
                    ImageViewerVR.this.currentPath = (String)ImageViewerVR.this.imagePaths.get(ImageViewerVR.this.currentIndex);
                    ImageViewerVR.this.currentBitmap = BitmapFactory.decodeFile(ImageViewerVR.this.currentPath);
                    ImageViewerVR.this.panoView.loadImageFromBitmap(ImageViewerVR.this.currentBitmap, ImageViewerVR.this.panoOptions);
                }
            });
        }

    }

    /**
     * Hides the small container FrameLayout
     * with the image direction buttons
     */
    void hideMenu() {
        this.menuContainer.setVisibility(View.GONE);
    }

    /**
     * The counter is one-based: index 0 of three images shows "1/3".
     */
    void showImageCounter() {
        this.menuContainer.setVisibility(View.VISIBLE);
        TextView counter = this.findViewById(R.id.imageCounter);
        if (counter != null) {
            counter.setText((this.currentIndex + 1) + "/" + this.imagePaths.size());
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.image_viewer_vr);
        Glide.get(this).clearMemory();
        this.menuContainer = this.findViewById(R.id.vrButtonMenu);
        this.buttonPrev = this.findViewById(R.id.buttonPrev);
        this.buttonNext = this.findViewById(R.id.buttonNext);
        // The list and the index are taken from the intent only when they are not already set, so
        // values already held by the instance are kept.
        if (this.imagePaths == null || this.imagePaths.isEmpty()) {
            this.imagePaths = this.getIntent()
                                  .getStringArrayListExtra(imagePathExtra);
        }

        if (this.currentIndex == -1) {
            this.currentIndex = this.getIntent()
                                    .getIntExtra(imageIndexExtra, 0);
        }

        // With a single image there is nothing to step to, so the button menu is hidden.
        if (this.imagePaths.size() <= 1) {
            this.menuContainer.setVisibility(View.GONE);
        }

        // An index outside the list throws here; the exception is caught, currentPath stays null
        // and onCreate returns before the panorama is set up.
        try {
            this.currentPath = (String)this.imagePaths.get(this.currentIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.panoView = this.findViewById(R.id.pano_view);

        if (this.currentPath == null) {
            return;
        }

        this.panoOptions = new VrPanoramaView.Options();
        this.panoOptions.inputType = VrPanoramaView.Options.TYPE_MONO;
        this.panoView.setInfoButtonEnabled(false);
        this.panoView.setEventListener(new PanoramaListener());
        this.panoView.setVerticalScrollBarEnabled(true);
        this.panoView.canScrollVertically(100);
        this.panoView.setTransitionViewEnabled(false);

        // An existing bitmap is reused; otherwise the current file is decoded.
        if (this.currentBitmap == null) {
            try {
                this.currentBitmap = BitmapFactory.decodeFile(this.currentPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.panoView.loadImageFromBitmap(this.currentBitmap, this.panoOptions);
    }

    /**
     * Rendering is paused and the view shut down, and the bitmap reference is dropped so the
     * decoded image can be collected.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (this.panoView != null) {
            this.panoView.pauseRendering();
            this.panoView.shutdown();
            this.currentBitmap = null;
        }

    }

    protected void onPause() {
        super.onPause();
    }

    private class PanoramaListener extends VrPanoramaEventListener {
        /**
         * Enables the buttons again so the user can move past an image that failed to load, then
         * shows the error text.
         */
        public void onLoadError(String errorMessage) {
            ImageViewerVR.this.setupButtons();
            Toast.makeText(ImageViewerVR.this,
                    "Error loading pano: " + errorMessage,
                    Toast.LENGTH_LONG).show();
        }

        /**
         * Buttons are re-enabled only after a load finishes or fails, which keeps the previous and
         * next clicks from overlapping loads.
         */
        public void onLoadSuccess() {
            ImageViewerVR.this.setupButtons();
            // Display mode 3 hides the menu; in any other mode the counter is shown only when
            // there are several images.
            if (ImageViewerVR.this.panoView.getDisplayMode() == 3) {
                ImageViewerVR.this.hideMenu();
            } else if (ImageViewerVR.this.imagePaths.size() > 1) {
                ImageViewerVR.this.showImageCounter();
            }

        }
    }
}
