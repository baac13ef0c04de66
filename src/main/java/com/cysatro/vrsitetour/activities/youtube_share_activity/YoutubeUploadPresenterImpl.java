/*
 * Runs the YouTube upload flow between a ShareControls view and a VideoUploader. It checks the
 * title, Play Services, sign-in and network before starting an upload, and turns uploader
 * callbacks into progress, success and failure on the view. The view is cleared in pause and set
 * again through attach; a success or failure that arrives with no view is held in pending fields
 * and replayed by resume. After a success it waits for the user to close the result dialog, then
 * showLoading ends the screen with the uploaded id.
 */
package com.cysatro.vrsitetour.activities.youtube_share_activity;

import java.util.List;

import org.json.JSONObject;

import app.share.ShareControls;
import app.share.ShareView;

public class YoutubeUploadPresenterImpl implements ShareView, VideoUploader.UploadCallback {

    private ShareControls view;
    /**
     * The last successful result; showLoading reads its video id, so it must be set before that
     * call.
     */
    private VideoUploader.UploadResult pendingResult;
    private boolean pendingError;
    private boolean pendingSuccess;
    private Exception pendingException;

    @Override
    public void onShareStarted() {
        if (view != null) {
            view.setShareTitle(null);
        }
    }

    /**
     * Makes a label from the video title: spaces become underscores, characters above '~' are
     * dropped and ".MP4" is appended, so "Lobby view" gives "Lobby_view.MP4". A title that leaves
     * no characters returns null.
     */
    private String toUploadFileName(final String videoName) {
        String validName = "";
        for (int i = 0; i < videoName.length(); i++) {
            final char current = videoName.charAt(i);
            if (current == ' ') {
                validName += '_';
                continue;
            }
            if (current > '~') {
                continue;
            }
            validName += current;
        }
        if (validName.length() < 1) {
            return null;
        }
        if (validName.length() > 30) {
            validName = validName.substring(0, 31);
        }
        return validName + ".MP4";
    }

    @Override
    public void setDefaultTitle() {
        if (view != null) {
            final String shareTitle = view
                    .getShareTitle();
            if (shareTitle != null) {
                final String videoTitle = "Video for "
                        + shareTitle;
                view.setShareUrl(videoTitle);
            }
        }
    }


    @Override
    public void release() {
        view = null;
        pendingException = null;
        pendingResult = null;
    }

    @Override
    public void onShareCancelled() {
        // Acts as the sign-in/out toggle: with an account selected it signs out, otherwise it
        // opens account selection.
        if (view.getShareMessage() != null) {
            view.hideRetry();
        } else {
            view.clearShareFields();
        }
    }

    @Override
    public void onUploadStarted() {
        if (view != null) {
            view.setSharing(true);
        }
    }

    @Override
    public void pause() {
        // Only the view reference is dropped, so upload callbacks that arrive before the next
        // attach are held as pending.
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void resume() {
        // Does nothing unless a view was attached before resume was called.
        if (view != null) {
            // Without Play Services the view offers a fix; with it but no account, account
            // selection opens.
            if (!view.hasShareLink()) {
                view.showRetry();
            } else if (view.getShareMessage() == null) {
                view.clearShareFields();
            }
            hideLoading();
            final String contentUrl = view.getShareUrl();
            if (contentUrl != null) {
                view.showToast(contentUrl);
            }
            // Replays a held failure, then clears it so it is shown only once.
            if (pendingError) {
                onUploadFailed(pendingException);
                pendingException = null;
                pendingError = false;
            }
            // Replays a held success; pendingResult is kept because showLoading still needs it.
            if (pendingSuccess) {
                onUploadSucceeded(pendingResult);
                pendingSuccess = false;
            }
        }
    }

    @Override
    public void showShareDetails(VideoUploader uploader, String videoTitle, String videoDescription,
                                 List keywords) {

        if (view == null) {
            return;
        }
        // The checks run in this order, and the first one that fails shows a message and stops:
        // title, Play Services, signed-in account, network.
        if (videoTitle == null || videoTitle.equals("")) {
            view.setShareState("Video must have a title.", false);
            return;
        }
        if (!view.hasShareLink()) {
            view.showRetry();
            return;
        }
        String shareMsg = view.getShareMessage();
        if (shareMsg == null) {
            view.setShareState("Must be signed in.", false);
            return;
        }
        if (!view.isLoading()) {
            view.setShareState("Must have an internet connection to upload video.", false);
            return;
        }
        boolean unlisted = view.isShareEnabled();
        uploader.upload(
                new VideoUploader.UploadRequest(
                        videoTitle,
                        videoDescription,
                        keywords,
                        unlisted
                ),
                YoutubeUploadPresenterImpl.this
        );
    }

    @Override
    public void showLoading() {
        if (view != null) {
            // Called when the success dialog closes; hands the uploaded id to the view, which
            // returns it and finishes.
            view.setShareTitle(pendingResult.getVideoId());
        }
    }

    @Override
    public void hideLoading() {
        // Updates the sign-in controls: no account shows Sign in, while an account shows its name
        // and Sign out.
        if (view != null) {
            final String shareMsg = view.getShareMessage();
            if (shareMsg == null) {
                view.setEnabled(true);
            } else {
                view.openShareLink(shareMsg);
                view.setEnabled(false);
            }
        }
    }

    @Override
    public void onUploadProgress(int progress) {
        if (view != null) {
            // Makes sure the progress dialog is up, then passes the progress value to it.
            view.setSharing(true);
            view.showErrorCode(progress);
        }
    }

    @Override
    public void onUploadSucceeded(VideoUploader.UploadResult result) {
        if (view != null) {
            view.setSharing(false);
            // The title reported back by the uploader becomes the stored label.
            String fileName = toUploadFileName(result.getTitle());
            view.showShareMessage(result.getVideoId(), fileName);
            // true makes the dialog's dismissal call showLoading, which closes the screen.
            view.setShareState("Video uploaded to youtube", true);
            // A result delivered to the view is not replayed on resume.
            pendingSuccess = false;
        } else {
            pendingSuccess = true;
        }
        // Stored in both branches, so showLoading and a later replay can both read it.
        pendingResult = result;
    }

    @Override
    public void onUploadFailed(Exception e) {
        // A non-null exception goes to the view, which acts only on recoverable auth errors; a
        // null one gets a generic dialog.
        if (view != null && e != null) {
            view.showException(e);
        } else if (view != null) {
            view.setShareState("Error uploading video", false);
        }
        try {
            // The server message comes from the JSON that starts at the first '{' of the exception
            // text. A null exception, no brace, bad JSON or a missing "message" key falls through
            // to the generic text. With no view the call fails and is caught as well.
            final String exceptionMsg = e.toString();
            final String detail = exceptionMsg.substring(exceptionMsg.indexOf('{'));
            final JSONObject json = new JSONObject(detail);
            view.setShareMessage(json.getString("message"));
        } catch (Exception error) {
            if (view != null) {
                view.setShareMessage("Uploading failed.");
            }
        }
        // An error that no view has shown is kept for replay on resume.
        if (view == null) {
            pendingException = e;
            pendingError = true;
        }
    }

    @Override
    public void attach(Object view) {
        // The object must implement ShareControls or the cast throws.
        setView(((ShareControls) view));
    }

    public void setView(ShareControls view) {
        this.view = view;
    }

}
