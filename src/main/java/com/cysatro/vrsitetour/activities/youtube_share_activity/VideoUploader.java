package com.cysatro.vrsitetour.activities.youtube_share_activity;

import java.util.List;

/**
 * Uploads one video and reports its progress and result to the callback.
 */
public interface VideoUploader {

    void upload(UploadRequest request, UploadCallback callback);

    class UploadRequest {
        final String title;
        final String description;
        final List keywords;
        final boolean unlisted;

        public UploadRequest(String title, String description, List keywords, boolean unlisted) {
            this.title = title;
            this.description = description;
            this.keywords = keywords;
            this.unlisted = unlisted;
        }
    }

    class UploadResult {
        private final String title;
        private final String videoId;

        UploadResult(String title, String videoId) {
            this.title = title;
            this.videoId = videoId;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoId() {
            return videoId;
        }
    }

    interface UploadCallback {
        void onUploadStarted();

        void onUploadProgress(int progress);

        void onUploadSucceeded(UploadResult result);

        void onUploadFailed(Exception e);
    }
}
