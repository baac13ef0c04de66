package com.cysatro.vrsitetour.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

/**
 * The interactive 360 photo viewer, opened with the photo's path in image_path_360. The panorama
 * renderer it used is not in the tree: the photo is shown flat in a zoomable, pannable view.
 * A missing file shows an error and closes the viewer.
 */
public class ImageViewer360 extends AppCompatActivity {
    public static final String IMAGE_PATH_360 = "image_path_360";

    SubsamplingScaleImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(IMAGE_PATH_360);
        if (path == null || !new File(path).exists()) {
            Toast.makeText(this, "Error loading pano: " + path, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        imageView = new SubsamplingScaleImageView(this);
        imageView.setImage(ImageSource.uri(path));
        setContentView(imageView);
    }
}
