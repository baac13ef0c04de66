package app.sync;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.core.PreferenceStore;
import app.image.dao.AppState;
import app.image.dao.Listing;
import app.image.dao.UserProfile;
import app.image.dao.UserProfile2;
import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.workmanager.FloorPlanSyncWorker;
import com.cysatro.vrsitetour.workmanager.MarkerSyncWorker;
import com.cysatro.vrsitetour.workmanager.MediaSyncWorker;

/**
 * The running sync: its parts report when they are done, and it can be cancelled. Once permitted,
 * it sends the current server's new and changed markers, then its media, then its floor plans, through WorkManager.
 */
public class SyncManager {
    private static SyncManager instance;
    private boolean cancelled;
    private int partsDone;
    private boolean failed;
    private Context context;
    private Hook uploadTask;

    /** The screen that started the sync. */
    public interface Hook {
        /** The upload's workers have ended (done, failed or cancelled). */
        void onUploadFinished();
    }

    public static synchronized SyncManager getInstance() {
        if (instance == null) instance = new SyncManager();
        return instance;
    }

    public static synchronized SyncManager create(Context context) {
        getInstance().context = context.getApplicationContext();
        return instance;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public synchronized void onPartDone(boolean success) {
        partsDone++;
        failed |= !success;
    }

    public void setUploadTask(Hook uploadTask) {
        this.uploadTask = uploadTask;
    }

    /** With the sync-confirmation setting on, the screen that started the sync asks first. */
    public void setPermitted(boolean permitted) {
        cancelled = !permitted;
        if (!permitted) return;
        if (uploadTask instanceof Activity && new PreferenceStore(context).isShowSyncConfirmation()) {
            new AlertDialog.Builder((Activity) uploadTask).setMessage(R.string.sync_confirmation)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> start())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> uploadTask.onUploadFinished()).show();
        } else {
            start();
        }
    }

    /** Markers first (the media name their marker's server id), then images and videos. */
    private void start() {
        AppState state = AppState.getInstance();
        Listing listing = state.getListing();
        UserProfile endpoints = state.getDraft();
        UserProfile2 user = UserProfile2.load(context);
        if (listing == null || endpoints == null || user == null) {
            // Nothing is sent; the screen that started the sync still closes its dialog.
            if (uploadTask != null) uploadTask.onUploadFinished();
            return;
        }
        String since = state.getLastSyncedOfServer();
        OneTimeWorkRequest markers = new OneTimeWorkRequest.Builder(MarkerSyncWorker.class)
                .setInputData(new Data.Builder().putString(MediaSyncWorker.SYNC_TIMESTAMP_KEY, since)
                        .putString(MediaSyncWorker.CREATOR_ID_KEY, user.getCreatorId()).build()).build();
        OneTimeWorkRequest media = new OneTimeWorkRequest.Builder(MediaSyncWorker.class)
                .setInputData(MediaSyncWorker.buildInputData(since, user.getCreatorId(), listing.getBaseUrl(), listing.getTitle(),
                        listing.getServerId(), endpoints.getTitle(), endpoints.getDepartment(), endpoints.getLastName())).build();
        OneTimeWorkRequest plans = new OneTimeWorkRequest.Builder(FloorPlanSyncWorker.class).setInputData(markers.getWorkSpec().input).build();
        WorkManager.getInstance(context).beginUniqueWork("sync_" + listing.getServerId(), ExistingWorkPolicy.KEEP, markers)
                .then(media).then(plans).enqueue();
        LiveData<WorkInfo> last = WorkManager.getInstance(context).getWorkInfoByIdLiveData(plans.getId());
        last.observeForever(new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo info) {
                if (info == null || !info.getState().isFinished()) return;
                last.removeObserver(this); // the sync has ended: the screen is let go
                if (uploadTask != null) uploadTask.onUploadFinished();
            }
        });
    }
}
