/*
 * Runs a media upload as a WorkManager RxWorker and reports its progress in a notification.
 * createWork reads the server settings, sync timestamp and creator id from the input data that
 * buildInputData writes under the companion's keys, and it fails early if any of them is missing.
 * It then builds an ImageUploader and asks it for the pending uploads. Each upload's response goes
 * to handleResponse, and one shared notification builder is updated after every upload.
 * Notifications are posted only when the POST_NOTIFICATIONS check passes, and the uploads run
 * either way.
 */
package com.cysatro.vrsitetour.workmanager

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import bugreport.BugReporter
import com.cysatro.sitemapcamcontrolcenter.R
import com.cysatro.vrsitetour.activities.login.VrLoginActivity
import io.reactivex.Observable
import io.reactivex.Single
import app.upload2.ImageUploader
import app.upload2.MediaUploader

class MediaSyncWorker(context: Context, params: WorkerParameters) : RxWorker(
    context, params
) {
    /**
     * Assigned in createWork only after the server settings pass their checks, and read only after
     * that assignment within the same call.
     */
    private lateinit var mediaRepository: MediaUploader

    @Throws(PackageManager.NameNotFoundException::class)
    override fun createWork(): Single<Result> {
        val remoteServerId = inputData.getString(SERVER_REMOTE_ID_KEY)
        // The timeout is read under SERVER_LOCAL_ID_KEY, the key buildInputData writes it under.
        // The default -1 means "not set", so a caller who passes -1 as a real timeout gets a
        // failure.
        val uploadTimeout = inputData.getInt(SERVER_LOCAL_ID_KEY, -1)
        val server = inputData.getString(BASE_API_KEY)
        val addImageEndpoint = inputData.getString(ADD_IMAGE_ENDPOINT_KEY)
        val deleteImageEndpoint = inputData.getString(DELETE_IMAGE_ENDPOINT_KEY)
        val imageEndpoint = inputData.getString(IMAGE_ENDPOINT_KEY)
        // Fail if any of the server settings is null/empty/not set
        val genericFailure = Single.just(Result.failure())
        // Any missing server setting returns a failure with no output data and no bug report. The
        // timestamp and creator id checks below differ: they send a bug report and tag the failure
        // with SYNC_ERROR_KEY.
        if (remoteServerId.isNullOrEmpty() || uploadTimeout == -1 || server.isNullOrEmpty() ||
            addImageEndpoint.isNullOrEmpty() || deleteImageEndpoint.isNullOrEmpty() || imageEndpoint.isNullOrEmpty()) {
            return genericFailure
        }

        mediaRepository = ImageUploader(null, null, null, null,
            remoteServerId,
            uploadTimeout,
            addImageEndpoint,
            deleteImageEndpoint,
            imageEndpoint,
            server, 15, null)

        // This is checked after the uploader is built, but that uploader is unused on this path.
        // The failure output carries "empty_or_null_timestamp" so an observer of the work can tell
        // the cause.
        val syncTimeStamp = inputData.getString(SYNC_TIMESTAMP_KEY)
        if (syncTimeStamp.isNullOrEmpty()) {
            BugReporter.sendBugReport(applicationContext, "Sync Fail due to empty syncTimestamp", "Sync Error")
            val fail = Data.Builder()
                .putString(SYNC_ERROR_KEY, "empty_or_null_timestamp")
                .build()
            return Single.just(Result.failure(fail))
        }
        // Same pattern as the timestamp check, with "empty_or_null_creator_id" as the error value.
        val creatorId = inputData.getString(CREATOR_ID_KEY)
        if (creatorId.isNullOrEmpty()) {
            BugReporter.sendBugReport(applicationContext, "Sync Fail due to empty creatorId", "Sync Error")
            val fail = Data.Builder()
                .putString(SYNC_ERROR_KEY, "empty_or_null_creator_id")
                .build()
            return Single.just(Result.failure(fail))
        }

        // This runs synchronously while createWork builds its Single, before any upload starts. An
        // empty list returns success without creating a channel or posting a notification.
        val pendingUploads = mediaRepository.getPendingUploads(syncTimeStamp, creatorId)
        if (pendingUploads.isEmpty()) return Single.just(Result.success())

        // On Android O and later the channel must exist before the progress notification is posted
        // to SYNC_NOTIFICATION_CHANNEL_ID.
        createLowPriorityChannel()
        val intent = Intent(applicationContext, VrLoginActivity::class.java)
        // Tapping the notification opens VrLoginActivity through a task stack. FLAG_IMMUTABLE is
        // combined with FLAG_UPDATE_CURRENT, and getPendingIntent may return null, which
        // setContentIntent accepts.
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(applicationContext).run {
            addNextIntent(intent)
            getPendingIntent(
                0,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        var progressCount = 0
        // This one builder is shared by every later update under PROGRESS_NOTIFICATION_ID, so each
        // notify replaces the previous one. With 4 pending uploads the first post reads "0/4 media
        // synced."
        val builder = buildProgressNotification(progressCount, pendingUploads.size, resultPendingIntent)

        // From Android 13 posting needs POST_NOTIFICATIONS; without it the upload still runs, only silently.
        ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS).let {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || it == PackageManager.PERMISSION_GRANTED) {
                NotificationManagerCompat.from(applicationContext).notify(PROGRESS_NOTIFICATION_ID, builder.build())
            }
        }

        // flatMapSingle subscribes to every upload without keeping their order, so progressCount
        // counts completions, not list positions. If any upload errors, the whole Single errors,
        // which RxWorker reports as a failed run. toList waits for all uploads to finish.
        return Observable.fromIterable(pendingUploads)
            .flatMapSingle { mediaForUpload ->
                mediaRepository.upload(mediaForUpload).map { uploadResult ->
                    progressCount++
                    showProgress(builder, pendingUploads.size, progressCount)
                    // The value from handleResponse is collected by toList, but the map below
                    // ignores it.
                    mediaRepository.handleResponse(uploadResult, mediaForUpload)
                }
            }
            .toList()
            .map {
                // Re-posts the final count once every upload has finished, for example "4/4 media
                // synced."
                showProgress(builder, pendingUploads.size, progressCount)
                Result.success()
            }
    }

    /**
     * Supplies the notification WorkManager uses when it runs this work in the foreground. A new
     * one is built on each call.
     */
    override fun getForegroundInfo(): Single<ForegroundInfo> {
        return Single.just(createForegroundInfo())
    }

    /**
     * On O and later this registers SYNC_NOTIFICATION_CHANNEL_ID at IMPORTANCE_HIGH. Below O there
     * are no channels, and NotificationCompat ignores the channel id.
     */
    private fun createHighPriorityChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = applicationContext.getString(R.string.sync_channel_name) // shown in the system notification settings
            val descriptionText = applicationContext.getString(R.string.sync_channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(SYNC_NOTIFICATION_CHANNEL_ID, name, importance)
            mChannel.description = descriptionText

            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Registers the same channel id as createHighPriorityChannel, but at IMPORTANCE_LOW. It is
     * called before the progress notification is posted.
     */
    private fun createLowPriorityChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name =
                applicationContext.getString(R.string.sync_channel_name) // shown in the system notification settings
            val descriptionText = applicationContext.getString(R.string.sync_channel_description)
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(SYNC_NOTIFICATION_CHANNEL_ID, name, importance)
            mChannel.description = descriptionText

            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * The bar is determinate with maxProgress as its end. For example, progress 2 of 5 fills two
     * fifths and the text reads "2/5 media synced."
     */
    private fun buildProgressNotification(progress: Int, maxProgress: Int, pendingIntent: PendingIntent?) : NotificationCompat.Builder {
        return NotificationCompat.Builder(applicationContext, SYNC_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.vrst_splash_logo)
            .setContentTitle(applicationContext.getString(R.string.sync_notification_name))
            .setContentText("$progress/$maxProgress media synced.")
            .setContentIntent(pendingIntent)
            .setAutoCancel(true) // dismiss the notification when it is tapped
            .setProgress(maxProgress, progress, false) // Determinate progress bar
    }

    /**
     * Shows the upload progress to the user via the progress notification,
     * if notifications may be posted.
     */
    private fun showProgress(builder: NotificationCompat.Builder, maxProgress: Int, currentProgress: Int) {
        // On Android 13 and later a denied permission returns early, so the shared builder stays
        // at its last posted count. Otherwise the builder is changed in place, and the next build
        // includes the new values.
        ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS).let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && it != PackageManager.PERMISSION_GRANTED) {
                return
            }
            builder.setProgress(maxProgress, currentProgress, false)
                .setContentText("$currentProgress/$maxProgress media synced.")
            NotificationManagerCompat.from(applicationContext).notify(PROGRESS_NOTIFICATION_ID, builder.build())
        }
    }

    /**
     * Creates the high-priority channel first so the notification has a channel on O and later.
     * PRIORITY_LOW only has an effect below O, where channels do not exist.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        createHighPriorityChannel()

        val title = applicationContext.getString(R.string.sync_notification_name)
        val text = applicationContext.getString(R.string.sync_notification_description)
        val notification = NotificationCompat.Builder(applicationContext, SYNC_NOTIFICATION_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.vrst_splash_logo)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

        // FOREGROUND_INFO_ID differs from PROGRESS_NOTIFICATION_ID, so the foreground notification
        // and the progress notification are shown separately rather than replacing each other.
        return ForegroundInfo(FOREGROUND_INFO_ID, notification)
    }

    companion object {
        /**
         * Builds the worker's input data, to be set on the work request:
         *
         *      val workRequest = OneTimeWorkRequestBuilder<MediaSyncWorker>()
         *          .setInputData(
         *              MediaSyncWorker.buildInputData(
         *                  syncTimestamp, creatorId, baseApi, serverRemoteId, uploadTimeout,
         *                  addImageEndpoint, deleteImageEndpoint, imageEndpoint)
         *              )
         *          ...
         */
        @JvmStatic
        fun buildInputData(syncTimestamp: String,
                           creatorId: String,
                           baseApi: String,
                           serverRemoteId: String,
                           uploadTimeout: Int,
                           addImageEndpoint: String,
                           deleteImageEndpoint: String,
                           imageEndpoint: String) : Data =
            Data.Builder()
                .putString(SYNC_TIMESTAMP_KEY, syncTimestamp)
                .putString(CREATOR_ID_KEY, creatorId)
                .putString(BASE_API_KEY, baseApi)
                .putString(SERVER_REMOTE_ID_KEY, serverRemoteId)
                .putInt(SERVER_LOCAL_ID_KEY, uploadTimeout)
                .putString(ADD_IMAGE_ENDPOINT_KEY, addImageEndpoint)
                .putString(DELETE_IMAGE_ENDPOINT_KEY, deleteImageEndpoint)
                .putString(IMAGE_ENDPOINT_KEY, imageEndpoint)
                .build()

        /**
         * These keys must match between buildInputData and the reads in createWork. A value
         * written under any other key reads back as null or -1, and the work fails.
         */
        const val SYNC_TIMESTAMP_KEY = "sync_timestamp_key"
        const val CREATOR_ID_KEY = "creator_id_key"
        const val BASE_API_KEY = "base_api_key"
        const val SERVER_REMOTE_ID_KEY = "server_remote_id_key"
        const val SERVER_LOCAL_ID_KEY = "server_local_id_key"
        const val ADD_IMAGE_ENDPOINT_KEY = "add_image_endpoint_key"
        const val DELETE_IMAGE_ENDPOINT_KEY = "delete_image_endpoint_key"
        const val IMAGE_ENDPOINT_KEY = "image_endpoint_key"
        /**
         * Output key on failed results. Its value is either "empty_or_null_timestamp" or
         * "empty_or_null_creator_id".
         */
        const val SYNC_ERROR_KEY = "worker_error_key"
        const val SYNC_NOTIFICATION_CHANNEL_ID = "sync_notification_channel"
        const val PROGRESS_NOTIFICATION_ID = 63997
        const val FOREGROUND_INFO_ID = 90210
    }
}
