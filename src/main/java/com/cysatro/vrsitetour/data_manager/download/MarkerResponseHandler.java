/*
 * Binds one marker to its sync response: ImageDownload creates one per marker request, and each
 * invoke passes the ApiResult and the marker to the per-marker parser, returning its TimedResult.
 */
package com.cysatro.vrsitetour.data_manager.download;

import app.api.ApiResult;

import common.TimedResult;

import app.image.dao.Marker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MarkerResponseHandler extends Lambda implements Function1 {
    final Marker marker;

    final ImageDownload download;

    public final TimedResult handle(ApiResult responseFromServer) {
        return ImageDownload.parseJsonStatic(download, responseFromServer, marker);
    }

    @Override
    public Object invoke(Object value) {
        return this.handle((ApiResult) value);
    }

    MarkerResponseHandler(ImageDownload download, Marker marker) {
        super(1);
        this.download = download;
        this.marker = marker;
    }
}
