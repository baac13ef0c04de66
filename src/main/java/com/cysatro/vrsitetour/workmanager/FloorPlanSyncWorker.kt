/*
 * Uploads the floor plans that a repository reports for a given sync timestamp and creator as a
 * WorkManager RxWorker, and gives WorkManager a notification to show while it runs. createWork
 * reads both values from the input data and fails with an error code in the output data if either
 * is missing. Otherwise it fetches the pending floor plans, posts each one, and passes every
 * response back to the repository before it reports success. getForegroundInfo builds the
 * notification through createForegroundInfo, which first makes sure the notification channel
 * exists.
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
import floorplans.FloorPlanRepository
import floorplans.FloorPlanSyncRepository
import io.reactivex.Observable
import io.reactivex.Single
import schedulers.ioScheduler
import schedulers.mainThreadScheduler

class FloorPlanSyncWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    companion object

    /**
     * Each worker instance gets its own repository, which both supplies the floor plans and takes
     * each post response.
     */
    private val repository: FloorPlanRepository = FloorPlanSyncRepository()

    override fun createWork(): Single<Result> {
        // A missing key and an empty string are treated the same: either one fails the work.
        val timestamp = inputData.getString("sync_timestamp_key")
        val creatorId = inputData.getString("creator_id_key")

        return when {
            // The timestamp is checked first, so when both values are missing the output reports
            // only the timestamp error.
            timestamp.isNullOrEmpty() -> Single.just(
                Result.failure(
                    workDataOf(
                        "worker_error_key" to "empty_or_null_timestamp"
                    )
                )
            )
            creatorId.isNullOrEmpty() -> Single.just(
                Result.failure(workDataOf("worker_error_key" to "empty_or_null_creator_id"))
            )
            else -> {
                // Both values are smart-cast to non-null here. This fetch runs on the thread that
                // calls createWork, before subscribeOn takes effect.
                val floorPlans = repository.getFloorPlansBySync(timestamp, creatorId)
                // An empty result counts as success, so the work is not retried. Otherwise
                // flatMapSingle runs the posts concurrently, and responses may be handled out of
                // order. toList waits for all of them, and an error from any single post ends the
                // whole Single with an error instead of a failure Result.
                if (floorPlans.isEmpty()) {
                    return Single.just(
                        Result.success()
                    )
                } else {
                    // Post each floor plan, then hand its response back to the repository
                    return Observable.fromIterable(floorPlans)
                        .flatMapSingle { floorPlan ->
                            repository.postFloorPlan(floorPlan)
                                .map { repository.handleSyncResponse(it, floorPlan) }
                        }
                        .toList()
                        .map { Result.success() }
                        .subscribeOn(ioScheduler())
                        .observeOn(mainThreadScheduler())
                }
            }
        }
    }

    /**
     * The notification is built eagerly when this is called and then wrapped in an
     * already-completed Single.
     */
    override fun getForegroundInfo(): Single<ForegroundInfo> {
        return Single.just(createForegroundInfo())
    }

    private fun createForegroundInfo(): ForegroundInfo {
        // On Android O and later the channel must exist before a notification posted to
        // "sync_notification_channel" can appear. Creating it again only updates its name and
        // description.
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

        // MarkerSyncWorker uses the same id and channel, so the two workers share one notification
        // slot and replace each other's notification.
        return ForegroundInfo(90210, notification)
    }

    private fun createSyncNotificationChannel() {
        // NotificationChannel exists only from API 26. On earlier versions the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val (name, description) = applicationContext.run {
                getString(R.string.sync_channel_name) to getString(R.string.sync_channel_description)
            }
            // Low importance shows the notification without sound or a pop-up.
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
