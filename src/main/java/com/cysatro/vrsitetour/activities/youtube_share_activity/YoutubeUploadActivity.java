/*
 * Screen that lets the user preview a local time-lapse video, sign in with a Google account and
 * upload the video to YouTube with a title, a description and an unlisted switch. It plays the
 * view role for a share presenter: the presenter decides each step and calls back here to read
 * fields, show dialogs, pick or clear the account and record the result. The presenter survives
 * configuration changes through PresenterCache, keyed by an id saved in the instance state. It is
 * detached in onPause and reattached in onResume and onActivityResult. A finished upload updates
 * the local video record, deletes the stored video file and returns both the local id and the
 * YouTube id to the caller.
 */
package com.cysatro.vrsitetour.activities.youtube_share_activity;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import auth.AccountCredential;
import cache.PresenterCache;
import app.database.DatabaseManager;
import app.dialogs.LoadingDialog2;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.FloorDao;
import app.network.WifiConnector2;
import permissions.PermissionHelper;
import playservices.PlayServicesAvailability;
import retry.RetryBackOff;
import app.share.ShareControls;
import app.share.ShareView;

public class YoutubeUploadActivity extends FragmentActivity implements ShareControls, PermissionHelper.PermissionCallbacks, View.OnClickListener {
    private FrameLayout videoContainer;
    private VideoView videoView;
    private MediaController mediaController;
    private Switch unlistedSwitch;
    private Button uploadButton;
    private Button signInOutButton;
    private EditText titleEditText;
    private EditText descriptionEditText;
    private TextView accountEmailTextView;
    private LoadingDialog2 progressDialog;
    /**
     * Google account credential carrying the YouTube scopes; whether it has a selected account
     * name is what counts as being signed in.
     */
    private AccountCredential credential;
    private ShareView presenter;
    private Database database;
    /**
     * -1 means no cached presenter; otherwise it holds the PresenterCache key restored from saved
     * state.
     */
    private int presenterCacheId = -1;

    private String videoPath;
    /**
     * Local database id of the video; zero means none was passed, and the screen then closes in
     * onCreate.
     */
    private int videoLocalId;

    @Override
    public void openShareLink(final String shareLink) {
        // Despite its name, this shows the signed-in account name in the email label; the
        // presenter's hideLoading passes the name in.
        accountEmailTextView.setText(shareLink);
    }

    @Override
    public boolean hasShareLink() {
        // Reports whether Play Services can be used: only a check result of 0 counts as available.
        return PlayServicesAvailability.getInstance().checkAvailability(this) == 0;
    }

    @Override
    public void setShareMessage(final String shareMsg) {
        // Closes every loading dialog before showing the alert, so the message isn't hidden behind
        // the upload progress.
        LoadingDialog2.dismissAll();
        progressDialog = null;
        setShareState(shareMsg, false);
    }

    // Youtube scopes for authorization.
    private final static String[] SCOPES = {"https://www.googleapis.com/auth/youtube.readonly", "https://www.googleapis.com/auth/youtube.upload", "https://www.googleapis.com/auth/youtube.force-ssl", "https://www.googleapis.com/auth/youtubepartner", "https://www.googleapis.com/auth/youtube"};

    private void initViews() {
        uploadButton = (Button) findViewById(R.id.uploadButton);
        signInOutButton = (Button) findViewById(R.id.signInOutButton);
        videoContainer = (FrameLayout) findViewById(R.id.videoContainer);
        videoView = (VideoView) findViewById(R.id.videoView);
        titleEditText = (EditText) findViewById(R.id.titleEditText);
        descriptionEditText = (EditText) findViewById(R.id.descriptionEditText);
        accountEmailTextView = (TextView) findViewById(R.id.youtubeUserEmailTextView);
        unlistedSwitch = (Switch) findViewById(R.id.unlistedSwitch);
        // Both text fields raise the soft keyboard as soon as they gain focus.
        titleEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    showKeyboardOnFocus();
            }
        });
        descriptionEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    showKeyboardOnFocus();
            }
        });
    }

    private void showKeyboardOnFocus() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any failure to reach the input method service is swallowed; the field still takes
            // focus.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }


    @Override
    public boolean isLoading() {
        // Despite its name, this reports network state: it is true only when there is an active
        // network that is connected.
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public boolean isShareEnabled() {
        // Upload privacy comes from the unlisted switch; checked means the video is uploaded as
        // unlisted.
        return unlistedSwitch.isChecked();
    }

    @Override
    public void setShareState(String shareMsg, final boolean isResetPresenter) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            // The dialog can't be cancelled, so it closes only through its Ok button.
            builder.setMessage(shareMsg).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // A true flag ends the screen on dismiss: the presenter's showLoading hands
                    // the uploaded id to setShareTitle, which sets the result and finishes.
                    if (isResetPresenter) {
                        presenter.showLoading();
                    }
                }
            }).show();
        } catch (Exception e) {
        }
    }

    private void showPlayServicesErrorDialog(final int errorCode) {
        PlayServicesAvailability instance = PlayServicesAvailability.getInstance();
        // The outcome of this dialog comes back through onActivityResult under
        // REQUEST_GOOGLE_PLAY_SERVICES, where RESULT_OK retries the upload.
        Dialog errorDialogue = instance.getErrorDialog(YoutubeUploadActivity.this, errorCode, REQUEST_GOOGLE_PLAY_SERVICES);
        errorDialogue.show();
    }

    @Override
    public void showException(final Exception e) {
        if (e == null) {
            return;
        }
        // Only recoverable auth errors are acted on: their intent asks the user to grant access,
        // and a RESULT_OK reply retries the upload from onActivityResult. Other exceptions are
        // ignored here.
        if (e instanceof UserRecoverableAuthIOException) {
            startActivityForResult(((UserRecoverableAuthIOException) e).getIntent(), REQUEST_AUTHORIZATION);
        }
    }

    @Override
    public void showErrorCode(int errorCode) {
        try {
            // The dialog exists only while sharing is on; when it is null the resulting exception
            // is swallowed.
            progressDialog.setProgress(errorCode);
        } catch (Exception e) {
        }
    }

    /**
     * Builds an uploader for the local file and lets the presenter check the title, Play Services,
     * sign-in and network before it starts the upload.
     */
    private void uploadVideo() {

        String fileName = videoPath;
        if (fileName == null) {
            setShareMessage("No video file provided");
            return;
        }
        // A new uploader is built on each attempt from the credential as it stands, so a newly
        // picked account is used.
        YoutubeVideoUploader tuber = new YoutubeVideoUploader(credential, fileName);
        String title = titleEditText.getText().toString();
        String description = descriptionEditText.getText().toString();
        // Keywords are not collected on this screen, so null is passed.
        presenter.showShareDetails(tuber, title, description, null);
    }


    @Override
    public void clearShareFields() {
        // Opens account selection. With the contacts permission it reuses a saved account name or
        // starts the picker; without it, it asks for the permission, and a grant calls back here.
        if (credential == null) {
            return;
        }
        if (PermissionHelper.hasPermissions(this, Manifest.permission.GET_ACCOUNTS)) {
            final String accountName = getPreferences(MODE_PRIVATE).getString(PREF_ACCOUNT_NAME, null);
            if (accountName != null) {
                // Set account and get results.
                credential.setSelectedAccountName(accountName);
            } else {
                // Show account selection prompt.
                startActivityForResult(credential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);
            }
        } else {
            // Request the GET_ACCOUNTS permission via a user dialog
            PermissionHelper.requestPermissions(this, "This app needs to access your Google account (via Contacts).", REQUEST_PERMISSION_GET_ACCOUNTS, Manifest.permission.GET_ACCOUNTS);
        }
    }

    @Override
    public void onPermissionsGranted(final int requestCode, final List permissions) {
        if (requestCode == REQUEST_PERMISSION_GET_ACCOUNTS) {
            clearShareFields();
        }
    }

    /**
     * Ends the screen. A non-null YouTube id is returned as RESULT_OK together with the local
     * video id; null, as sent by the back button, leaves the result unset.
     */
    @Override
    public void setShareTitle(final String result) {
        if (videoView != null) {
            videoView.stopPlayback();
            mediaController = null;
        }
        if (result != null) {
            Intent intent = new Intent();
            intent.putExtra(VIDEO_ID_KEY, videoLocalId);
            intent.putExtra(YOUTUBE_VIDEO_ID_KEY, result);
            setResult(RESULT_OK, intent);
        }
        finish();
        // release runs after finish and detaches the view, so no later presenter callback reaches
        // this activity.
        presenter.release();
    }

    @Override
    public void showShareMessage(final String result, final String fileName) {
        final FloorDao items = database.getTimelapseDao();
        final Floor image = items.getById(videoLocalId);
        image.setYoutubeId(result);
        image.setVisible(true);
        if (fileName != null) {
            image.setLabel(fileName);
        }
        items.update(image);
        // The local copy is deleted only after the record is updated; any error while deleting is
        // ignored.
        try {
            File file = new File(image.getVideoPath());
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the presenter, which closes the screen without a result.
        presenter.onShareStarted();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.videoContainer:
                showMediaControls();
                break;
            case R.id.signInOutButton:
                // Sign-in and sign-out share one button; the presenter signs out when an account
                // is selected and otherwise opens account selection.
                presenter.onShareCancelled();
                break;
            case R.id.uploadButton:
                uploadVideo();
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_upload_layout);
        WifiConnector2.resetWifiNetworks(this);
        videoPath = getIntent().getStringExtra(VIDEO_PATH_KEY);
        // 0 is the default when the extra is missing, and it is treated as no video below.
        videoLocalId = getIntent().getIntExtra(VIDEO_LOCAL_ID_KEY, 0);
        database = Database.getInstance(this);

        final List<String> scopes = Arrays.asList(SCOPES);
        // The account is first cleared and then restored from this activity's private preferences,
        // so a saved sign-in carries over between visits.
        credential = AccountCredential.create(getApplicationContext(), scopes).setBackOff(new RetryBackOff()).setSelectedAccountName(null);


        if (credential != null && credential.getSelectedAccountName() == null) {
            final String accountName = getPreferences(MODE_PRIVATE).getString(PREF_ACCOUNT_NAME, null);
            if (accountName != null) {
                credential.setSelectedAccountName(accountName);
            }
        }

        // Without a path or a local id the screen closes before any view or presenter is set up.
        if (videoPath == null || videoLocalId == 0) {
            finish();
            return;
        }
        initViews();
        videoContainer.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        signInOutButton.setOnClickListener(this);
        // After a configuration change, the saved cache id finds the presenter that may still be
        // uploading.
        if (savedInstanceState != null) {
            presenterCacheId = savedInstanceState
                    .getInt(PRESENTER_KEY, -1);
        }
        if (presenterCacheId != -1) {
            presenter = (ShareView) PresenterCache
                    .get(presenterCacheId);
            if (presenter != null)
                presenter.attach(this);
        }
        // A new presenter fills the title with "Video for " plus the listing or video name; a
        // restored one leaves the fields as they are.
        if (presenter == null) {
            presenter = new YoutubeUploadPresenterImpl();
            presenter.attach(this);
            presenter.setDefaultTitle();
        }
    }

    private void showMediaControls() {
        // Null until showToast has loaded the video.
        MediaController controller = mediaController;
        if (controller != null)
            controller.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter object itself stays in PresenterCache if onSaveInstanceState stored it.
        presenter = null;
        credential = null;
        if (videoView != null)
            videoView.stopPlayback();
        videoView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter drops its view here; upload results that arrive while paused are held and
        // replayed in resume.
        presenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaching first lets resume check Play Services and sign-in, refresh the account
        // label, reload the video preview and replay any held result.
        presenter.attach(this);
        presenter.resume();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive before onResume, while the presenter's view is still cleared from
        // onPause, so the view is reattached first.
        presenter.attach(this);
        switch (requestCode) {
            case REQUEST_GOOGLE_PLAY_SERVICES:
                if (resultCode == RESULT_OK)
                    uploadVideo();
                else
                    setShareMessage("This app requires Google Play Services. Please install Google Play Services on your device and relaunch this app.");
                break;
            case REQUEST_AUTHORIZATION:
                if (resultCode == RESULT_OK)
                    uploadVideo();
                else
                    setShareMessage("Authorization is required to upload the video.");
                break;
            case REQUEST_ACCOUNT_PICKER:
                // A picked account is saved to preferences and set on the credential, then the
                // sign-in controls are refreshed; cancelling the picker closes the screen.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    final String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        final SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                        editor.putString(PREF_ACCOUNT_NAME, accountName);
                        editor.apply();
                        credential.setSelectedAccountName(accountName);
                        presenter.hideLoading();
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    finish();
                }
                break;
        }
    }

    private static final String PRESENTER_KEY = "presenter_cache_id";
    public static final String VIDEO_PATH_KEY = "video_file_path_key";
    public static final String VIDEO_LOCAL_ID_KEY = "video_local_id_key";
    private static final String PREF_ACCOUNT_NAME = "accountName";
    public static final String VIDEO_ID_KEY = "video_return_id_key";
    public static final String YOUTUBE_VIDEO_ID_KEY = "video_youtube_id_key";
    /**
     * These request codes tell apart the replies that reach onActivityResult and the permission
     * callback.
     */
    private static final int REQUEST_ACCOUNT_PICKER = 1000;
    private static final int REQUEST_AUTHORIZATION = 1001;
    private static final int REQUEST_GOOGLE_PLAY_SERVICES = 1002;
    private static final int REQUEST_PERMISSION_GET_ACCOUNTS = 1003;

    @Override
    public void onPermissionsDenied(final int requestCode, final List permissions) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the live presenter so the recreated activity can reuse it; the returned key
        // travels in the bundle.
        presenterCacheId = PresenterCache
                .store(presenter);
        outState.putInt(PRESENTER_KEY, presenterCacheId);
    }

    @Override
    public String getShareTitle() {
        // Picks a name for the default title: for a floor-marker video with a target, the target
        // video's title if it has one, otherwise the current listing's name.
        final AppState APP_STATE = AppState.getInstance();
        if (videoLocalId == 0) {
            return APP_STATE.getListing().getName();
        }
        Floor video = database.getTimelapseDao()
                .getById(videoLocalId);
        if (video.getScope().equals("floor_marker") && video.getTargetId() != null) {
            String title = database.getVideoDao()
                    .getById(video.getTargetLocalId()).getTitle();
            if (title != null) {
                return title;
            }
        }
        return APP_STATE.getListing().getName();
    }

    @Override
    public void setSharing(boolean sharing) {
        // The dialog is created once and reused across progress calls; turning sharing off
        // dismisses every loading dialog and forgets this one.
        if (sharing) {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog2(this, "Uploading Video...");
            }
            progressDialog.setCancelVisible(false);
            progressDialog.setProgressVisible(false);
            progressDialog.getDialog().show();
        } else if (progressDialog != null) {
            LoadingDialog2.dismissAll();
            progressDialog = null;
        }
    }

    @Override
    public void setShareUrl(final String uploadUrl) {
        if (uploadUrl != null) {
            // Despite its name, this fills the title field; the presenter passes in "Video for "
            // plus the share title.
            titleEditText.setText(uploadUrl);
        }

    }

    @Override
    public String getShareMessage() {
        // The selected account name, or null when signed out; the presenter reads null as not
        // signed in.
        return credential != null ? credential.getSelectedAccountName() : null;
    }

    @Override
    public void showRetry() {
        PlayServicesAvailability gPlayInstance = PlayServicesAvailability.getInstance();
        int googleErrorCode = gPlayInstance.checkAvailability(this);
        // Shows the Play Services resolution dialog only for errors the user can fix; any other
        // error gets no dialog.
        if (gPlayInstance.isUserResolvableError(googleErrorCode)) {
            showPlayServicesErrorDialog(googleErrorCode);
        }
    }

    @Override
    public String getShareUrl() {
        // Returns the local file path, which the presenter loads for the preview.
        return videoPath;
    }

    @Override
    public void showToast(final String uploadUrl) {
        // Loads the local file into the player; once it is prepared it seeks to 1 ms so a frame
        // shows instead of a blank view, and it shows the controls for 5000 ms.
        videoView.setVideoPath(uploadUrl);
        mediaController = new MediaController(YoutubeUploadActivity.this);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.seekTo(1);
                mediaController.show(5000);
            }
        });
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // true means signed out, so the email is hidden and the button offers Sign in; false shows
        // the email and offers Sign out.
        if (enabled) {
            accountEmailTextView.setVisibility(View.GONE);
            signInOutButton.setText("Sign in");
        } else {
            accountEmailTextView.setVisibility(View.VISIBLE);
            signInOutButton.setText("Sign out");
        }
    }

    @Override
    public void hideRetry() {
        // Signs out by clearing both the saved account and the credential's account, then
        // refreshes the controls through the presenter.
        final SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putString(PREF_ACCOUNT_NAME, null);
        editor.apply();
        credential.setSelectedAccountName(null);
        presenter.hideLoading();
    }
}
