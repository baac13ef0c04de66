/*
 * Calls downloadTo on a camera API for the given address with the app's external Movies folder as
 * target, publishing each emitted count as work progress and in a progress notification. Only the
 * last FileResult decides the outcome: its file is copied into the directory named by
 * video_path_key and a JPEG thumbnail is saved for it, and the resulting paths become the success
 * output. createDownloadChannel runs before the first notify; the progress id 64997, foreground id
 * 90211 and channel ID match Convert360VideoWorker's.
 */
package com.cysatro.vrsitetour.workmanager

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters

import camera.CameraAPI
import camera.CameraFactory
import camera.FileResult

import app.capture.DeviceType

import com.cysatro.sitemapcamcontrolcenter.R

import app.core.DateUtils2
import app.core.ImageUtils2
import app.core.MediaUtils

import crash.CrashReporter

import io.reactivex.Single

import java.io.File

class Download360VideoWorker(appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // converted_file_url_key is the key Convert360VideoWorker writes; missing keys become
        // empty strings and fail here before any notification or camera call.
        val ipKey = inputData.getString("camera_address_ip_key") ?: ""
        val convertedFileUrl = inputData.getString("converted_file_url_key") ?: ""
        val inputFilePath = inputData.getString("video_path_key") ?: ""

        if (ipKey.isEmpty() || convertedFileUrl.isEmpty() || inputFilePath.isEmpty()) {
            return Single.just(Result.failure())
        }

        // inputFilePath is treated as a parent directory: buildOutputData creates the copied video
        // as a child of it.
        val inputFile = File(inputFilePath)
        // The app-specific Movies folder is passed to downloadTo as the download target.
        val videoDownloadTarget = applicationContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)

        val downloadAPI: CameraAPI = CameraFactory.create(ipKey) {
            DeviceType.DEVICE_CAMERA
        }

        createDownloadChannel()

        val progressBuilder = createProgressBuilder()

        // Same gate as the progress updates: posted below Android 13, or on 13 and later only with
        // POST_NOTIFICATIONS granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            NotificationManagerCompat.from(applicationContext).notify(
                64997,
                progressBuilder.build()
            )
        }

        // The cast lets the Rx operators run on downloadTo's result; each count goes raw into work
        // progress and capped at 100 into the notification, e.g. 250 shows 100%, and lastOrError
        // errors if no item is emitted.
        return (downloadAPI.downloadTo(convertedFileUrl, videoDownloadTarget) as io.reactivex.Observable<FileResult>)
            .doOnNext { z: FileResult ->
                val outputData = Data.Builder()
                    .putInt("download_progress_key", z.count)
                    .build()

                setProgressAsync(outputData)

                val progress = minOf(z.count, 100)
                updateDownloadProgress(progressBuilder, progress)
            }
            .lastOrError()
            .map { downloadVideoResponse: FileResult ->
                if (!downloadVideoResponse.isSuccess) {
                    // An unsuccessful final item fails the work before any local file is written.
                    return@map Result.failure()
                }

                // buildOutputData returns empty Data when the copy or thumbnail failed: that fails the download.
                downloadVideoResponse.run {
                    val processedFile = file
                    // inputFile is the File built from video_path_key before the stream started.
                    val output = buildOutputData(inputFile, processedFile)
                    if (output.keyValueMap.isEmpty()) Result.failure() else Result.success(output)
                }
            }
    }

    /**
     * Starts at 0 of 100; updateDownloadProgress mutates this same builder, so later posts keep
     * the latest text and progress.
     */
    private fun createProgressBuilder(): NotificationCompat.Builder {
        return NotificationCompat
            .Builder(applicationContext, PROCESSING_VIDEO_CHANNEL_ID)
            .setSmallIcon(R.drawable.vrst_splash_logo)
            .setContentTitle(applicationContext.getString(R.string.process_video_channel_name))
            .setContentText("Starting 360° video download from camera.")
            .setAutoCancel(true)
            .setProgress(100, 0, false)
    }

    private fun updateDownloadProgress(
        notificationBuilder: NotificationCompat.Builder,
        progress: Int
    ) {
        // On Android 13 and later without the permission nothing is changed or posted; older
        // versions always update and post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                notificationBuilder
                    .setProgress(100, progress, false)
                    .setContentText("Downloading 360° video: ${progress}%")
                NotificationManagerCompat.from(applicationContext)
                    .notify(64997, notificationBuilder.build())
            }
            return
        }

        notificationBuilder
            .setProgress(100, progress, false)
            .setContentText("Downloading 360° video: ${progress}%")

        NotificationManagerCompat.from(applicationContext)
            .notify(64997, notificationBuilder.build())
    }

    /**
     * Registers PROCESSING_VIDEO_CHANNEL_ID named downloading_video_name; createChannel registers
     * the same ID named process_video_channel_name.
     */
    private fun createDownloadChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = applicationContext

            val name = context.getString(R.string.downloading_video_name)
            val descriptionText = context.getString(R.string.downloading_video_channel_description)

            val importance = NotificationManagerCompat.IMPORTANCE_LOW
            val channel = NotificationChannel(PROCESSING_VIDEO_CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun getForegroundInfo(): Single<ForegroundInfo> {
        return Single.just(createForegroundInfo())
    }

    /**
     * Build output data containing the path to the saved video
     */
    private fun buildOutputData(inputFile: File, processedFile: File?): Data {
        // Both names share one timestamp so the video and thumbnail pair up by name, e.g.
        // timestamp T gives T.MP4 and T.JPG.
        val now = DateUtils2.getTimestamp()
        val fileNameWithExtension = "$now.MP4"
        val thumbnailNameWithExtension = "$now.JPG"

        try {
            // The thumbnail file is created through ImageUtils2 before the copy, at a location
            // that method chooses.
            val videoThumbFile = ImageUtils2.createUniqueThumbnailFile(
                thumbnailNameWithExtension,
                applicationContext
            )

            val videoTarget = File(inputFile, fileNameWithExtension)
            ImageUtils2.copyFile(
                processedFile,
                videoTarget
            )

            // createVideoThumbnail returns null when it cannot produce a frame; getVideoFrame is
            // then tried on the same copied file.
            val thumbnail: Bitmap = ThumbnailUtils.createVideoThumbnail(
                videoTarget.absolutePath, MediaStore.Images.Thumbnails.MINI_KIND
            ) ?: MediaUtils.INSTANCE.getVideoFrame(videoTarget)

            ImageUtils2.saveFullQualityJpeg(thumbnail, videoThumbFile)

            // The copied video's path replaces the input's video_path_key value, and the
            // thumbnail's path goes under video_dir_path_key.
            return Data.Builder()
                .putString("video_path_key", videoTarget.absolutePath)
                .putString("video_dir_path_key", videoThumbFile.absolutePath)
                .build()
        } catch (exception: Exception) {
            // Any exception from thumbnail creation, copying or saving is logged through
            // CrashReporter instead of thrown, so control falls through to the empty Data below.
            CrashReporter.getInstance().logException(exception)
        }
        return Data.Builder().build()
    }

    /**
     * Registers the channel through createChannel first; id 90211 is the same foreground id
     * Convert360VideoWorker uses.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        createChannel()
        val context = applicationContext
        val contentTitle = context.getString(R.string.process_video_channel_name)
        val contentText = context.getString(R.string.downloading_video_channel_description)
        val notification = NotificationCompat.Builder(
            context,
            PROCESSING_VIDEO_CHANNEL_ID
        )
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setSmallIcon(R.drawable.vrst_splash_logo)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

        return ForegroundInfo(90211, notification)
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = applicationContext

            val name = context.getString(R.string.process_video_channel_name)
            val descriptionText = context.getString(R.string.downloading_video_channel_description)

            val importance = NotificationManagerCompat.IMPORTANCE_LOW
            val channel = NotificationChannel(PROCESSING_VIDEO_CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        /**
         * Same string as Convert360VideoWorker's CONVERTING_VIDEO_CHANNEL_ID, so every channel
         * registration in both workers targets one channel.
         */
        private const val PROCESSING_VIDEO_CHANNEL_ID = "process_video_channel"
    }
}
