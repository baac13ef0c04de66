/*
 * Extends BaseView with loading toggles, share start and cancel callbacks, and a method that shows
 * share details with an untyped List of platforms.
 */
package app.share;

import app.base.BaseView;

import com.cysatro.vrsitetour.activities.youtube_share_activity.VideoUploader;

import java.util.List;

public interface ShareView extends BaseView {
    void hideLoading();

    void onShareCancelled();

    void onShareStarted();

    void showLoading();

    void showShareDetails(VideoUploader shareLink, String shareText, String htmlText, List platforms);
}
