/*
 * Uploads the markers that a repository reports for a given sync timestamp and creator as a
 * WorkManager RxWorker, and gives WorkManager a notification to show while it runs. createWork
 * returns early with an error code in the output data when the timestamp or creator id input is
 * missing. Otherwise it fetches the pending markers, posts each one, and hands every response back
 * to the repository before it reports success. getForegroundInfo builds the notification through
 * createForegroundInfo, which first ensures the notification channel exists.
 */
package com.cysatro.vrsitetour.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.cysatro.sitemapcamcontrolcenter.R
import io.reactivex.Observable
import io.reactivex.Single
import app.marker.sync.MarkerSyncRepository
import schedulers.ioScheduler
import schedulers.mainThreadScheduler

class MarkerSyncWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    companion object

    /**
     * The repository is created per worker instance. It supplies the markers and handles each post
     * response.
     */
    private val repository = MarkerSyncRepository()

    override fun createWork(): Single<Result> {
        val timestamp = inputData.getString("sync_timestamp_key")
        // A null or empty timestamp fails at once, so the creator id is not read at all in that
        // case.
        if (timestamp.isNullOrEmpty()) {
            return Single.just(
                Result.failure(
                    workDataOf(
                        "worker_error_key" to "empty_or_null_timestamp"
                    )
                )
            )
        }

        val creatorId = inputData.getString("creator_id_key")
        // The creator id is checked only after a valid timestamp, so the output reports the first
        // missing value.
        if (creatorId.isNullOrEmpty()) {
            return Single.just(
                Result.failure(
                    workDataOf(
                        "worker_error_key" to "empty_or_null_creator_id"
                    )
                )
            )
        } else {
            // Both values are non-null here by smart cast. The lookup runs on the calling thread,
            // not on the io scheduler.
            val markers = repository.getMarkersBySync(timestamp, creatorId)
            // Having no markers to send is a success, so nothing is retried. Otherwise each post
            // runs concurrently through flatMapSingle, and toList waits for all of them. An error
            // from any post makes the returned Single error instead of producing Result.failure.
            if (markers.isEmpty()) {
                return Single.just(Result.success())
            } else {
                // Post each marker, then hand its response back to the repository
                return Observable.fromIterable(markers)
                    .flatMapSingle { marker ->
                        repository.postMarker(marker)
                            .map { repository.handleSyncResponse(it, marker) }
                    }
                    .toList()
                    .map { Result.success() }
                    .subscribeOn(ioScheduler())
                    .observeOn(mainThreadScheduler())
            }
        }
    }

    /**
     * The notification is created synchronously at call time and returned as an already-completed
     * Single.
     */
    override fun getForegroundInfo(): Single<ForegroundInfo> {
        return Single.just(createForegroundInfo())
    }

    private fun createForegroundInfo(): ForegroundInfo {
        // Ensures the channel that the builder below names exists, since Android O and later drop
        // notifications posted to an unknown channel.
        createSyncNotificationChannel()

        val (title, description) = applicationContext.run {
            getString(R.string.sync_notification_name) to getString(R.string.sync_notification_description)
        }

        val notification = NotificationCompat.Builder(applicationContext, "sync_notification_channel")
            .setContentTitle(title)
            .setContentText(description)
            .setSmallIcon(R.drawable.vrst_splash_logo)
            .setColor(Color.WHITE)
            .build()

        // This is the same id and channel that FloorPlanSyncWorker uses, so a marker sync and a
        // floor plan sync replace each other's notification.
        return ForegroundInfo(90210, notification)
    }

    private fun createSyncNotificationChannel() {
        // Channels exist only from API 26. Below that the channel id given to the builder is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val (name, description) = applicationContext.run {
                getString(R.string.sync_channel_name) to getString(R.string.sync_channel_description)
            }
            // Low importance keeps the sync notification silent and without a pop-up.
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(
                "sync_notification_channel",
                name,
                importance
            )

            mChannel.description = description

            // Register the channel with the system.
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(mChannel)
        }
    }
}
