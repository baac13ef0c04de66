/*
 * Receives a loaded image as a Bitmap, writes it as a JPEG at quality 100 over the given file,
 * then stores the file's path as the given Settings row's display name and saves that row through
 * the syncer's floor DAO. TourSyncer.downloadFloorPlan passes an instance to Glide's into, and b
 * hands the bitmap to saveBitmap.
 */
package com.cysatro.vrsitetour.data_manager.download;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.image.dao.Settings;

import app.transition.d_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import k8.c_2;

class ThumbnailTarget extends c_2 {
    final File file;
    final Settings settings;
    final TourSyncer outer;

    ThumbnailTarget(TourSyncer outer, File file, Settings settings) {
        super();
        this.outer = outer;
        this.file = file;
        this.settings = settings;
    }

    @Override
    public void b(Object resource, d_2 transition) {
        saveBitmap((Bitmap) resource, transition);
    }

    public void saveBitmap(Bitmap bitmap, d_2 transition) {
        try {
            FileOutputStream stream = new FileOutputStream(file, false);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException ex) {
            // The catch only logs, so the row below is updated even when the write threw.
            ex.printStackTrace();
        }
        settings.setDisplayName(file.getPath());
        TourSyncer.databaseOf(outer).getFloorDao().update(settings);
    }

    @Override
    public void m(Drawable placeholder) {
    }
}
