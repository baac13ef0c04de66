/*
 * Receives the media download result for a newly inserted image row: on success the returned Floor
 * is written back with update, and on failure ImageDownload logs the failure.
 */
package com.cysatro.vrsitetour.data_manager.download;

import app.image.dao.Floor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallario.UploadRequest;

final class VideoDownloadHandler extends Lambda implements Function1 {
    final long id;
    final ImageDownload download;

    public final void handle(UploadRequest videoDownloadedResponse) {
        if (videoDownloadedResponse.isSuccess()) {
            Floor smcImage = videoDownloadedResponse.getResponse();
            // A returned row with local id 0 takes the id from the insert; the long is cast to
            // int, so ids above Integer.MAX_VALUE would wrap.
            if (smcImage.getLocalId() == 0) {
                smcImage.setLocalId((int) this.id);
            }

            ImageDownload.getDatabase(download).smcImageDao().update(smcImage);
        } else {
            ImageDownload.reportDownloadFailure(download);
        }

    }

    @Override
    public Object invoke(Object value) {
        this.handle((UploadRequest) value);
        return Unit.INSTANCE;
    }

    VideoDownloadHandler(long id, ImageDownload download) {
        super(1);
        this.id = id;
        this.download = download;
    }
}
