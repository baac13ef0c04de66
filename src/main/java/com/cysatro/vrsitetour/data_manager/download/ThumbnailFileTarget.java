/*
 * Glide target for thumbnails: the bitmap is written to the given file as JPEG at quality 100,
 * then the stored row is re-read by the captured local id and only its thumbnail path is set and
 * saved. Exceptions only print their trace, leaving the row's previous thumbnail path in place
 * when the update is not reached.
 */
package com.cysatro.vrsitetour.data_manager.download;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.image.dao.Floor;

import java.io.File;
import java.io.FileOutputStream;

public final class ThumbnailFileTarget extends CustomTarget<Bitmap> {
    final File file;
    final Floor floor;
    final ImageDownload download;

    ThumbnailFileTarget(File file, Floor floor, ImageDownload download) {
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
            // the path goes onto the row as it is now, not onto the copy taken when the load began: a sync may have changed it since
            Floor row = ImageDownload.getDatabase(download).smcImageDao().getById(floor.getLocalId());
            row.setThumbnailPath(file.getPath());
            ImageDownload.getDatabase(download).smcImageDao().update(row);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

}
