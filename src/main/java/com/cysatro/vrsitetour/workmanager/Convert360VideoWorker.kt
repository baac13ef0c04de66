/*
 * Given a camera address, file URL and device model in its input, either passes the URL straight
 * through or calls delete on a camera API built by CameraFactory and follows the Observable it
 * returns. Each emitted item's httpStatus is published as work progress and drawn into a progress
 * notification, id 64997, which Download360VideoWorker also posts under. Only the last item
 * reaches ConvertResultMapper, which decides the Result. createConversionChannel runs before the
 * first notify so the builder's channel exists on Android O and later, and getForegroundInfo
 * supplies a separate notification, id 90211, on the same channel ID.
 */
package com.cysatro.vrsitetour.workmanager

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters

import camera.CameraFactory
import camera.CommandError

import app.capture.DeviceType

import com.cysatro.sitemapcamcontrolcenter.R

import io.reactivex.Single

class Convert360VideoWorker(appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // A missing key becomes an empty string, so absent and blank inputs both hit the failure
        // check below before any notification or camera call.
        val ipKey = inputData.getString("camera_address_ip_key") ?: ""
        val fileUrl = inputData.getString("file_url_key") ?: ""
        val deviceModel = inputData.getString("device_model_key") ?: ""

        if (ipKey.isEmpty() || fileUrl.isEmpty() || deviceModel.isEmpty()) {
            return Single.just(Result.failure())
        }

        // Models containing "X" skip conversion and pass the file URL on.
        if (deviceModel.contains("X")) {
            // contains is case-sensitive, so a lowercase x does not skip conversion; the URL goes
            // under converted_file_url_key, the same key ConvertResultMapper fills and
            // Download360VideoWorker reads as input.
            val outputData = Data.Builder()
                .putString("converted_file_url_key", fileUrl)
                .build()

            return Single.just(Result.success(outputData))
        }

        createConversionChannel()

        val progressBuilder = createProgressBuilder()

        // Below Android 13 no runtime permission is needed, so the starting notification is always
        // posted; from 13 on it is posted only with POST_NOTIFICATIONS granted, and the work runs
        // either way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Each progress update here reuses id 64997, so every post replaces the previous
            // notification rather than stacking.
            NotificationManagerCompat.from(applicationContext).notify(
                64997,
                progressBuilder.build()
            )
        }

        // The lambda hands DeviceType.DEVICE_CAMERA to CameraFactory; the value delete returns is
        // cast to an Observable of CommandError so the operators below can run on it.
        val convertVideoSingle = CameraFactory.create(ipKey) {
            DeviceType.DEVICE_CAMERA
        }.delete(fileUrl) as io.reactivex.Observable<CommandError>

        // Runs for every emitted item: the raw httpStatus goes into work progress, while the
        // notification gets it capped at 100, e.g. 130 shows as 100% and 42 as 42%; values below 0
        // are not raised.
        val convertProgressListener = { w: CommandError ->
            val outputData = Data.Builder()
                .putInt("conversion_progress_key", w.httpStatus)
                .build()

            setProgressAsync(outputData)

            val progress = minOf(w.httpStatus, 100)
            updateConversionProgress(progressBuilder, progress)
        }

        // lastOrError keeps only the final item and errors with NoSuchElementException if the
        // stream completes without one; ConvertResultMapper turns that final item into success or
        // failure.
        return convertVideoSingle
            .doOnNext(convertProgressListener)
            .lastOrError()
            .map(ConvertResultMapper)
    }

    /**
     * WorkManager asks for this when it runs the work in the foreground; a new notification is
     * built on each call.
     */
    override fun getForegroundInfo(): Single<ForegroundInfo> {
        return Single.just(createForegroundInfo())
    }

    /**
     * Registers the channel first so the notification has one on Android O and later; id 90211
     * differs from the progress id 64997, so the two notifications are separate.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        createForegroundChannel()
        val context = applicationContext
        val contentTitle = context.getString(R.string.process_video_channel_name)
        val contentText = context.getString(R.string.converting_video_description)
        val notification = NotificationCompat.Builder(
            context,
            CONVERTING_VIDEO_CHANNEL_ID
        )
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setSmallIcon(R.drawable.vrst_splash_logo)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

        return ForegroundInfo(90211, notification)
    }

    /**
     * Registers CONVERTING_VIDEO_CHANNEL_ID named converting_video_name, while
     * createForegroundChannel registers the same ID named process_video_channel_name; below
     * Android O nothing is done.
     */
    private fun createConversionChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = applicationContext

            val name = context.getString(R.string.converting_video_name)
            val descriptionText = context.getString(R.string.converting_video_description)

            val importance = NotificationManagerCompat.IMPORTANCE_LOW
            val channel = NotificationChannel(CONVERTING_VIDEO_CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Starts at 0 of 100 with a determinate bar; updateConversionProgress mutates this same
     * builder, so text and progress carry over between posts.
     */
    private fun createProgressBuilder(): NotificationCompat.Builder {
        return NotificationCompat
            .Builder(applicationContext, CONVERTING_VIDEO_CHANNEL_ID)
            .setSmallIcon(R.drawable.vrst_splash_logo)
            .setContentTitle(applicationContext.getString(R.string.process_video_channel_name))
            .setContentText("Starting conversion to 360° video format.")
            .setAutoCancel(true)
            .setProgress(100, 0, false)
    }

    private fun updateConversionProgress(
        notificationBuilder: NotificationCompat.Builder,
        progress: Int
    ) {
        // On Android 13 and later without POST_NOTIFICATIONS the builder is left unchanged and
        // nothing is posted; the early return limits the unconditional path below to older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                notificationBuilder
                    .setProgress(100, progress, false)
                    .setContentText("Converting to 360° video: ${progress}%")
                NotificationManagerCompat.from(applicationContext)
                    .notify(64997, notificationBuilder.build())
            }
            return
        }

        notificationBuilder
            .setProgress(100, progress, false)
            .setContentText("Converting to 360° video: ${progress}%")

        NotificationManagerCompat.from(applicationContext)
            .notify(64997, notificationBuilder.build())
    }

    private fun createForegroundChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = applicationContext
            val name = context.getString(R.string.process_video_channel_name)
            val descriptionText = context.getString(R.string.converting_video_description)

            val importance = NotificationManagerCompat.IMPORTANCE_LOW
            val channel = NotificationChannel(CONVERTING_VIDEO_CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        /**
         * Download360VideoWorker uses the same string, so both workers register and post into one
         * channel ID.
         */
        private const val CONVERTING_VIDEO_CHANNEL_ID = "process_video_channel"
    }
}
