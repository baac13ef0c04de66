/*
 * Fetches a floor's video and thumbnail through ApiService, stores them in a per-server private
 * directory and emits the outcome as an UploadRequest inside an s_2 chain. createSource requests
 * the floor's remote video URL through ApiService with a fresh temp file, hands the result to
 * resolveVideoUrl, which moves the file via saveVideoFile, and then to resolveThumbnail. For a
 * successful video, prepareVideo either fetches the thumbnail from its small URL and saves it with
 * saveThumbnailFile, or, when that URL is not HTTP, renders one from the local video. The executor
 * shared by both chains has three threads, so the two save methods are synchronized.
 */
package app.upload;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import app.crash.CrashReporter;

import app.source.MediaSourceFactory;

import app.api.ApiService;
import app.api.ApiResult;

import net.zallario.UploadRequest;

import app.core.ImageUtils2;
import app.core.AnalyticsUtils;
import app.core.DateUtils2;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.image.dao.Floor;

import app.util2.TextUtils2;

import vm.s_2;
import vm.w_2;

import sn.a_2;

import app.cache.MediaCache;

public class MediaUploader implements MediaSourceFactory {
    private final Context context;
    private final ApiService store;
    private final MediaCache cache;
    /**
     * Each MediaUploader owns its own pool of three threads, handed to both network chains through
     * D.
     */
    private final Executor executor = Executors.newFixedThreadPool(3);

    MediaUploader(
            Context context,
            ApiService store,
            MediaCache cache) {
        this.context = context;
        this.store = store;
        this.cache = cache;
    }

    private s_2 prepareVideo(final UploadRequest resultPair) {
        final File videoFile = ImageUtils2.createUniqueTempFile(context);
        // The small URL decides the branch: an HTTP URL is fetched remotely, anything else leads
        // to a locally built thumbnail.
        String videoUrl = resultPair.getResponse().getSmallUrl();
        if (!TextUtils2.isHttpUrl(videoUrl)) {
            // No remote thumbnail: build one from the local video
            try {
                File myVideoFile = ImageUtils2.createUniqueThumbnailFile(resultPair.getResponse().getThumbnail(), context);
                // Builds a MINI_KIND frame from the response's video path and writes it as a
                // full-quality JPEG into the unique thumbnail file.
                File myOutputFile = ImageUtils2.saveFullQualityJpeg(ThumbnailUtils.createVideoThumbnail(resultPair.getResponse().getVideoPath(), MediaStore.Video.Thumbnails.MINI_KIND), myVideoFile);
                // When no file was produced the paths stay unchanged and the request is still
                // emitted.
                if (myOutputFile != null) {
                    resultPair.getResponse().setImagePath(myOutputFile.getPath());
                    resultPair.getResponse().setThumbnailPath(myOutputFile.getPath());
                }
            } catch (Exception e) {
                // Thumbnail errors are reported but never fail the video; resultPair is emitted
                // either way.
                CrashReporter.getInstance().report(e);
            }
            return s_2.t(resultPair);
        } else {
            // The fetched thumbnail goes through combineResultsPlaceholder, then combineResults
            // waits on the cache check.
            return store.upload(ApiService.Request.forUrl(videoUrl), videoFile)
                    .D(a_2.b(executor))
                    .u(thumbnailFile -> combineResultsPlaceholder(resultPair, (ApiResult) thumbnailFile))
                    .o(combined -> combineResults(resultPair, (UploadRequest) combined));
        }
    }

    private w_2 resolveThumbnail(final UploadRequest uploadRequest) {
        // Failed video results skip all thumbnail work and pass through unchanged.
        if (uploadRequest.isSuccess()) {
            return prepareVideo(uploadRequest);
        } else {
            return s_2.t(uploadRequest);
        }
    }

    private UploadRequest combineResultsPlaceholder(final UploadRequest uploadRequest, ApiResult result) {
        // A failed thumbnail request keeps the video result as it is.
        if (!result.isSuccess()) return uploadRequest;
        // getResponse is the Floor whose image path saveThumbnailFile updates.
        UploadRequest v = saveThumbnailFile(result, uploadRequest.getResponse());
        return v;
    }

    private UploadRequest resolveVideoUrl(
            final Floor floor,
            final String url,
            final ApiResult uploadResult) {
        if (uploadResult.isSuccess()) {
            return saveVideoFile(uploadResult, floor);
        }else {
            // Logs the failing URL; the result is wrapped with ofRequest so the chain keeps one
            // value type.
            Log.d("ErrorUrl: ", url);
            return UploadRequest.ofRequest(uploadResult);
        }
    }

    private static UploadRequest keepResult(final UploadRequest pair, final Boolean aBoolean) {
        // Drops the cache flag so that the chain emits the original request.
        return pair;
    }

    private w_2 combineResults(
            final UploadRequest uploadRequest,
            UploadRequest x) {

        // The cache check only delays emission; its boolean and x are discarded, while changes
        // saveThumbnailFile made to the shared Floor stay visible through uploadRequest.
        return cache.isCached(uploadRequest.getResponse(), false)
                .u(aBoolean -> keepResult(uploadRequest, (Boolean) aBoolean));
    }

    /**
     * Synchronized with saveThumbnailFile on this instance so that concurrent executor threads
     * cannot pick the same free name between the exists check and the rename.
     */
    private synchronized UploadRequest saveVideoFile(
            final ApiResult result,
            final Floor floor) {

        // Context.getDir creates the ServerImages directory for this server id if needed, so files
        // are grouped per server.
        final File directory = context.getDir("ServerImages" + floor.getServerLocalId(), Context.MODE_PRIVATE);

        Log.d("VideoUrl: ", result.getRequest().getUrl());

        // The result's data must be a File; any other type fails this cast.
        File videoFile = (File) result.getData();

        if (videoFile != null && videoFile.exists()) {
            String name = floor.getThumbnail();

            File video = null;
            // checks whether same names exists or not.
            while (video == null || video.exists()) {
                if(floor.getLocalId() + "" != null) {
                    // Example: local id 7 and thumbnail name clip.mp4 give 7_clip.mp4; if that
                    // exists, the name becomes <seconds>.MP4 and the next pass tries
                    // 7_<seconds>.MP4.
                    name = floor.getLocalId() + "_" + name;
                }
                video = new File(directory, name);
                if (video != null && video.exists()) {
                    name = DateUtils2.currentEpochSeconds() +".MP4";
                } else {
                    break;
                }
            }

            // Path and label are set before the rename, so the floor holds the target name even
            // when the rename fails.
            floor.setVideoPath(video.getPath());
            floor.setLabel(name);
            // renameTo moves rather than copies and returns false, for instance across file
            // systems; then only the request is returned.
            if (videoFile.renameTo(video)) {
                if (video.exists()) {
                    return UploadRequest.ofFile(floor, video, result);
                } else {
                    return UploadRequest.ofRequest(result);
                }
            } else {
                return UploadRequest.ofRequest(result);
            }
        } else {
            return UploadRequest.ofRequest(result);
        }
    }

    private synchronized UploadRequest saveThumbnailFile(
            final ApiResult result,
            final Floor floor) {

        final File directory = context.getDir("ServerImages" + floor.getServerLocalId(), Context.MODE_PRIVATE);
        Log.d("Thumbnail Url: ", result.getRequest().getUrl());

        File videoFile = (File) result.getData();

        if (videoFile != null && videoFile.exists()) {

            // Fixed base name; uniqueness comes from the local-id prefix and the seconds fallback
            // below.
            String name = "video_thumb.JPG";

            File video = null;
            // checks whether same names exists or not.
            while (video == null || video.exists()) {
                if(floor.getLocalId() + "" != null) {
                    // Example: local id 7 gives 7_video_thumb.JPG; if that is taken, the next try
                    // is 7_<seconds>.JPG.
                    name = floor.getLocalId() + "_" + name;
                }
                video = new File(directory, name);

                if (video != null && video.exists()) {
                    name = DateUtils2.currentEpochSeconds() +".JPG";
                } else {
                    break;
                }
            }

            // Only the image path is updated, unlike saveVideoFile, which also sets the label.
            floor.setImagePath(video.getPath());
            if (videoFile.renameTo(video)) {
                if (video.exists()) {
                    return UploadRequest.ofFile(floor, video, result);
                } else {
                    return UploadRequest.ofRequest(result);
                }
            } else {
                return UploadRequest.ofRequest(result);
            }
        } else {
            return UploadRequest.ofRequest(result);
        }
    }

    @Override
    public s_2 createSource(final Floor floor) {
        // The video's remote path holds the URL to download.
        String urlString = floor.getVideoRemotePath();
        // Fresh temp file passed with the request; saveVideoFile later moves the resulting file
        // into the server directory.
        final File outputFile = ImageUtils2.createUniqueTempFile(context);

        AnalyticsUtils.Companion.createCrashlyticsReport(context, urlString);

        // The floor captured here is the same object that both save methods update and that later
        // steps read through getResponse.
        s_2 fi = store.upload(ApiService.Request.forUrl(urlString), outputFile)
                .D(a_2.b(executor))
                // Condition out the UploadResult and map it to a value object ApiResultRequest
                .u(uploadResult -> resolveVideoUrl(floor, urlString, (ApiResult) uploadResult))
                // Condition the ApiRequest and map it to a value object of the combined Video and Thumbnail Information
                .o(uploadResult -> resolveThumbnail((UploadRequest) uploadResult));
        return fi;
    }
}
