package com.cysatro.vrsitetour.activities.youtube_share_activity;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import auth.AccountCredential;
import youtube.YouTubeVideos;

/**
 * Uploads the video file under the credential's account on a background thread; the callback hears
 * the start, the progress in percent and the result on the main thread.
 */
public class YoutubeVideoUploader implements VideoUploader {
    private final AccountCredential credential;
    private final String filePath;
    private final Handler main = new Handler(Looper.getMainLooper());

    public YoutubeVideoUploader(AccountCredential credential, String filePath) {
        this.credential = credential;
        this.filePath = filePath;
    }

    @Override
    public void upload(final UploadRequest request, final UploadCallback callback) {
        callback.onUploadStarted();
        new Thread(() -> {
            try {
                byte[] bytes = Files.readAllBytes(new File(filePath).toPath());
                String id = YouTubeVideos.insert(credential.getSelectedAccountName(), bytes, request.title, request.description,
                        request.unlisted ? "unlisted" : "public", progress -> main.post(() -> callback.onUploadProgress(progress)));
                main.post(() -> callback.onUploadSucceeded(new UploadResult(request.title, id)));
            } catch (Exception e) {
                main.post(() -> callback.onUploadFailed(e));
            }
        }).start();
    }
}
