/*
 * Glide target for full images: when the bitmap arrives it is written to the given file as JPEG at
 * quality 100, the file path is set on the Floor captured when the load began, and that object is
 * saved with update. Any exception prints its trace and deletes the file.
 */
package com.cysatro.vrsitetour.data_manager.download;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.image.dao.Floor;

import java.io.File;
import java.io.FileOutputStream;

public final class ImageFileTarget extends CustomTarget<Bitmap> {
    final File file;
    final Floor floor;
    final ImageDownload download;

    ImageFileTarget(File file, Floor floor, ImageDownload download) {
        this.file = file;
        this.floor = floor;
        this.download = download;
    }

    @Override
    public void onResourceReady(Bitmap resource,
                                Transition<? super Bitmap> transition) {
        try (FileOutputStream out = new FileOutputStream(this.file)) {
            resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            floor.setImagePath(file.getPath());
            ImageDownload.getDatabase(download).smcImageDao().update(floor);
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

}
