/*
 * Records a captured 360 video in the local database as a WorkManager RxWorker. Input data is
 * checked first. A quick tap creates a new marker, passes it through the note step and then stores
 * the video record against it; otherwise the video is stored against a marker whose fields come
 * from the input. Every branch ends in a CaptureState: success returns the two video paths as
 * output data, and failure deletes the video files. The worker can also run in the foreground
 * under a low-priority notification.
 */
package com.cysatro.vrsitetour.workmanager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.cysatro.sitemapcamcontrolcenter.R
import com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanMarker
import com.cysatro.vrsitetour.data_manager.local.Database

import app.capture.CaptureState
import app.capture.CaptureType

import app.core.DateUtils2

import app.image.dao.JournalEntry
import app.image.dao.Floor
import app.image.dao.Marker
import app.image.dao.UserProfile2

import app.lookup2.ObservableLookup

import app.mapicons.MapIcons

import app.util2.TextUtils2

import io.reactivex.Single

import java.io.File

import javax.inject.Inject

class Save360VideoWorker(context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {

    /**
     * Database handle taken when the worker is built; the marker, video and note inserts below are
     * synchronous calls on it, made on the thread that subscribes to createWork's Single.
     */
    private val database = Database.getInstance(context)

    /**
     * lateinit, so reading it before injection throws UninitializedPropertyAccessException; only
     * attachNote reads it, and only for a non-blank note.
     */
    @Inject
    lateinit var createSMCNoteInteractor: ObservableLookup

    /**
     * Checks the input, picks one of two chains by the quick_tapped flag, then maps the final
     * CaptureState to a WorkManager Result.
     */
    override fun createWork(): Single<Result> {
        val name = inputData.getString("marker_name")
        val mediaType = inputData.getString("media_type")
        val creatorId = inputData.getString("creator_id_key")
        val localFloorId = inputData.getInt("floor_local_id", -1)
        val remoteFloorId = inputData.getString("floor_remote_id")
        val localFacilityId = inputData.getInt("server_local_id", -1)
        val remoteFacilityId = inputData.getString("server_remote_id")
        val lat = inputData.getDouble("latitude", Double.POSITIVE_INFINITY)
        val lng = inputData.getDouble("longitude", Double.POSITIVE_INFINITY)
        val xOffset = inputData.getDouble("x_offset", Double.POSITIVE_INFINITY)
        val yOffset = inputData.getDouble("y_offset", Double.POSITIVE_INFINITY)
        val fromQuickTap = inputData.getBoolean("quick_tapped", false)

        // Missing inputs come back as empty strings, -1 or POSITIVE_INFINITY
        if (name.isNullOrEmpty() || mediaType.isNullOrEmpty() || creatorId.isNullOrEmpty() || remoteFloorId.isNullOrEmpty() || remoteFacilityId.isNullOrEmpty() || localFloorId == -1 || localFacilityId == -1 || lat == Double.POSITIVE_INFINITY || lng == Double.POSITIVE_INFINITY || xOffset == Double.POSITIVE_INFINITY || yOffset == Double.POSITIVE_INFINITY) {
            // Returns before any file is touched, so a worker rejected here leaves the video files
            // on disk; for example, an absent latitude key yields POSITIVE_INFINITY and lands
            // here.
            return Single.just(Result.failure())
        }

        var floorPlanMarker: Single<CaptureState>
        if (fromQuickTap) {
            // defer postpones the database inserts until subscription, and an exception thrown
            // inside createMarker becomes an error signal for onErrorReturn below.
            floorPlanMarker = Single.defer { createMarker() }
        } else {
            val id = inputData.getString("selected_marker_local_id")
            val hasImages = inputData.getBoolean("selected_marker_has_images", false)
            val title = inputData.getString("selected_marker_title")
            val imageUrl = inputData.getString("selected_marker_color")
            val label = inputData.getString("selected_marker_icon")
            // Rebuilds the chosen marker from the selected_marker_* keys, with x_offset and
            // y_offset as its latitude and longitude.
            val marker = FloorPlanMarker.FloorPlanMarkerBuilder()
                .setItemId(id)
                .setSelected(hasImages)
                .setTitle(title)
                .setImageUrl(imageUrl)
                .setLabel(label)
                .setLatitude(xOffset)
                .setLongitude(yOffset)
                .build()

            val createdAt = DateUtils2.currentEpochSeconds()
            // The itemId set from selected_marker_local_id must parse as an Int, because saveVideo
            // calls toInt on it.
            val response = CaptureState.create(true, false, marker)
            floorPlanMarker = Single.defer { saveVideo(createdAt, response) }
        }

        // Any error in either chain becomes a state with false flags and no marker, so the Single
        // itself never fails and the map step always chooses the Result.
        return floorPlanMarker.onErrorReturn { CaptureState.create(false, false, null) }.map {
            if (it.isSuccess) {
                // The output data repeats the input paths unchanged for whoever observes this
                // work.
                val videoPath = inputData.getString("video_path_key")
                val videoDirectoryPath = inputData.getString("video_dir_path_key")
                val result = Data.Builder()
                    .put("video_path_key", videoPath)
                    .put("video_dir_path_key", videoDirectoryPath)
                    .build()
                Result.success(result)
            } else {
                // Files are deleted only on this branch, after the chain ran and reported no
                // success.
                cleanUpVideoFiles()
                Result.failure()
            }
        }
    }

    /**
     * Reads the input again instead of receiving it from createWork; it is only reached when
     * quick_tapped is true.
     */
    private fun createMarker(): Single<CaptureState> {
        val createdAt = DateUtils2.currentEpochSeconds()
        val name = inputData.getString("marker_name")
        val mediaType = inputData.getString("media_type")
        val creatorId = inputData.getString("creator_id_key")
        val localFloorId = inputData.getInt("floor_local_id", -1)
        val remoteFloorId = inputData.getString("floor_remote_id")
        val localFacilityId = inputData.getInt("server_local_id", -1)
        val remoteFacilityId = inputData.getString("server_remote_id")
        val latitude = inputData.getDouble("latitude", Double.POSITIVE_INFINITY)
        val longitude = inputData.getDouble("longitude", Double.POSITIVE_INFINITY)
        val xOffset = inputData.getDouble("x_offset", Double.POSITIVE_INFINITY)
        val yOffset = inputData.getDouble("y_offset", Double.POSITIVE_INFINITY)
        val fromQuickTap = inputData.getBoolean("quick_tapped", false)

        // For example, media_type "VIDEO_360" gives CUSTOM_6 and any other value gives CUSTOM_0;
        // the icon's key and color both go on the marker.
        val mapIcon = if (mediaType == CaptureType.VIDEO_360.name) MapIcons.CUSTOM_6 else MapIcons.CUSTOM_0
        val marker = Marker()
        marker.setFloorLocalId(localFloorId)
        marker.setFloorRemoteId(remoteFloorId)
        marker.setServerLocalId(localFacilityId)
        marker.setServerRemoteId(remoteFacilityId)
        // Percent offsets start at zero, while the x and y offsets from the input are stored as
        // altitude and zoom.
        marker.setOffsetXPercent(0.0)
        marker.setOffsetYPercent(0.0)
        marker.setIcon(mapIcon.key)
        marker.setLabel(MapIcons.ADD_MARKER_ICON.altKey)
        marker.setColor(mapIcon.color)
        marker.setName(name)
        marker.setPublished(false)
        marker.setLevel(0)
        marker.setLatitude(latitude)
        marker.setLongitude(longitude)
        marker.setAltitude(xOffset)
        marker.setZoom(yOffset)
        marker.setCreatedAt(createdAt)
        marker.setUpdatedAt(createdAt)
        marker.setSortOrder(0)
        marker.setDeletedAt(null)
        marker.setAddress(null)
        marker.setMarkerType(null)
        marker.setOwner(creatorId)
        // Always true here, since this method runs only on the quick-tap path.
        marker.setVisible(fromQuickTap)
        database.videoDao.insert(marker)
        // The inserted row is read back as the last row, and its index becomes the id carried in
        // the response.
        val last = database.videoDao.getLast()
        // Marker first, then the optional note, then the video record
        return buildCreateResponse(last, last.getIndex())
            .flatMap { state ->
                attachNote(state, null, createdAt)
            }.flatMap { state ->
                if (state.isSuccess) {
                    saveVideo(createdAt, state)
                } else {
                    Single.just(state)
                }
            }
    }

    /**
     * An id below 1 counts as a failed insert: 0 gives a failed state with no marker, while 12
     * gives a marker state with itemId "12".
     */
    private fun buildCreateResponse(marker: Marker, insertedId: Int): Single<CaptureState> {
        if (insertedId < 1) {
            return Single.just(CaptureState.create(false, false, null))
        }

        val markerId = insertedId.toString()
        // For example, a marker named "Lobby" is labelled "Lobby", but one with an empty name
        // falls back to the ADD_MARKER_ICON label set in createMarker.
        val label = if (!marker.getName().isNullOrEmpty()) marker.getName() else marker.getLabel()
        return Single.just(
            CaptureState.create(
                true, true, FloorPlanMarker.FloorPlanMarkerBuilder()
                    .setItemId(markerId)
                    .setTitle(marker.getName())
                    .setImageUrl(marker.getImageUrl())
                    .setLabel(label)
                    .setSelected(true)
                    .setLatitude(marker.getLatitude())
                    .setLongitude(marker.getLongitude())
                    .build()
            )
        )
    }

    /**
     * Builds the video row from the input and the marker in data, inserts it, and passes the row
     * id to buildMediaResponse.
     */
    private fun saveVideo(createdAt: String, data: CaptureState): Single<CaptureState> {
        val timelapse = Floor()
        val creatorId = inputData.getString("creator_id_key")
        val floorLocalId = inputData.getInt("floor_local_id", -1)
        val localFacilityId = inputData.getInt("server_local_id", -1)
        val remoteFacilityId = inputData.getString("server_remote_id")
        val lat = inputData.getDouble("latitude", Double.POSITIVE_INFINITY)
        val lng = inputData.getDouble("longitude", Double.POSITIVE_INFINITY)
        val videoPath = inputData.getString("video_path_key")
        val videoDirPath = inputData.getString("video_dir_path_key")
        // The video file's name serves as both thumbnail and label, and the directory's absolute
        // path fills the image and thumbnail paths.
        val file = File(videoPath)
        val directoryFile = File(videoDirPath)
        timelapse.setThumbnail(file.name)
        timelapse.setServerLocalId(localFacilityId)
        timelapse.setServerRemoteId(remoteFacilityId)
        timelapse.setFloorLocalId(floorLocalId)
        timelapse.setFileName(createdAt)
        timelapse.setLatitude(0.0)
        timelapse.setUrl(null)
        timelapse.setWidth(0.0)
        timelapse.setHeight(0.0)
        timelapse.setLongitude(lat)
        timelapse.setAltitude(lng)
        timelapse.setImagePath(directoryFile.getAbsolutePath())
        timelapse.setVisible(false)
        timelapse.setSubtitle(createdAt)
        timelapse.setRemoteID(null)
        timelapse.setThumbnailPath(directoryFile.getAbsolutePath())
        timelapse.setCode(createdAt)
        timelapse.setDeletedAt(null)
        timelapse.setScope("floor_marker")
        // Links the video to its marker; a non-numeric itemId throws NumberFormatException, which
        // createWork turns into a failed result.
        timelapse.setTargetLocalId(data.getDevice().itemId.toInt())
        timelapse.setState(null)
        timelapse.setVenueId(creatorId)
        timelapse.setPublished(true)
        timelapse.setLocked(false)
        timelapse.setLabel(file.name)
        timelapse.setMapId(null)
        timelapse.setFloorId("video")
        timelapse.setVideoPath(file.getAbsolutePath())
        timelapse.setImageUrl(UserProfile2.load(applicationContext).name)
        timelapse.setSmallUrl(null)
        if (timelapse.getFloorId() == "youtube") timelapse.setThumbnailPath(timelapse.getImagePath())
        // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
        // allocated; if decoding fails they are -1, and those values are stored.
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(timelapse.getImagePath(), bitmapOptions)
        timelapse.setWidth(bitmapOptions.outWidth.toDouble())
        timelapse.setHeight(bitmapOptions.outHeight.toDouble())
        // The insert's returned row id decides whether the marker is marked selected.
        val id = database.timelapseDao.insert(timelapse)
        return buildMediaResponse(data, id)
    }

    /**
     * A null or blank note returns the state unchanged; createMarker passes null.
     */
    private fun attachNote(data: CaptureState, note: String?, createdAt: String): Single<CaptureState> {
        if (!TextUtils2.isNotBlank(note)) {
            return Single.just(data)
        }
        val journal = JournalEntry()
        // The marker id is stored as the entry's count and also used to look up that marker's
        // color.
        val count = data.getDevice().itemId.toInt()
        journal.setCount(count)
        journal.setIcon("floor_marker")
        journal.setNote(note)
        journal.setSummary(createdAt)
        journal.setCategory(null)
        journal.setTag(UserProfile2.load(applicationContext).name)
        journal.setColor(database.videoDao.getById(count).getColor())
        database.settingsDao.insert(journal)
        // The lookup's result is discarded and the original state is emitted; the cast is needed
        // because query's declared type is not Single<CaptureState>.
        return createSMCNoteInteractor.query(journal, true).flatMap {
            Single.just(
                data
            )
        } as Single<CaptureState>
    }

    /**
     * Both branches build a state with a true first flag and keep isEnabled; only the selected
     * flag records whether the video insert worked.
     */
    private fun buildMediaResponse(data: CaptureState, id: Long): Single<CaptureState> {
        var response: CaptureState
        val device = data.getDevice()
        // A positive row id means the video record was stored
        if (id > 0) {
            device.setSelected(true)
            response = CaptureState.create(true, data.isEnabled, device)
        } else {
            // A copy with selected false is built rather than changing the incoming marker object.
            val state = FloorPlanMarker.FloorPlanMarkerBuilder()
                .setItemId(device.itemId)
                .setTitle(device.title)
                .setImageUrl(device.imageUrl)
                .setLabel(device.label)
                .setSelected(false)
                .setLatitude(device.latitude)
                .setLongitude(device.longitude)
                .build()
            response = CaptureState.create(true, data.isEnabled, state)
        }
        return Single.just(response)
    }

    /**
     * Deletes the directory before the video file; File.delete returns false rather than throwing,
     * and both results are ignored.
     */
    private fun cleanUpVideoFiles() {
        val videoDirectoryPath = inputData.getString("video_dir_path_key")
        val videoDirectoryFile = File(videoDirectoryPath)
        if (videoDirectoryFile.exists()) videoDirectoryFile.delete()
        val videoPath = inputData.getString("video_path_key")
        val videoFile = File(videoPath)
        if (videoFile.exists()) videoFile.delete()
    }

    /**
     * Registers the channel before building the notification, because on API 26+ a notification
     * must name a channel that exists.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        createNotificationChannel2()
        val title =
            applicationContext.getString(R.string.process_video_channel_name)
        val cancel =
            applicationContext.getString(R.string.saving_video_channel_description)
        val notification: Notification =
            NotificationCompat.Builder(applicationContext, "process_video_channel")
                .setContentTitle(title)
                .setContentText(cancel)
                .setSmallIcon(R.drawable.vrst_splash_logo)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build()
        // The notification id is a constant, so repeated runs reuse the same notification.
        return ForegroundInfo(90213, notification)
    }

    /**
     * WorkManager calls this when the work runs in the foreground; the info is built eagerly and
     * wrapped in a Single.
     */
    override fun getForegroundInfo(): Single<ForegroundInfo?> {
        return Single.just<ForegroundInfo?>(createForegroundInfo())
    }

    private fun createNotificationChannel2() {
        // Channels exist only from Android O; creating a channel that already exists with the same
        // id updates its name and description instead of duplicating it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = applicationContext.getString(R.string.process_video_channel_name)
            val description = applicationContext
                .getString(R.string.saving_video_channel_description)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel("process_video_channel", name, importance)
            channel.setDescription(description)
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object
}
