/*
 * Loads a floor plan's media and returns an ItemsResult naming the files whose images loaded.
 * loadFloorPlan fetches a CatalogSnapshot by id, passes its names to executor.createTimelapse, and
 * takes the media files of the returned CameraState. loadWithinLimit checks their total duration
 * against the quota from markerSource. Within the limit, mergeResults turns each file into a Floor
 * and loads it through tileSource, then sends the names of successful entries to
 * executor.deleteImages before handing back that same batch.
 */
package app.floorplan;

import api.parsers.TimelapseApi;

import app.api.ApiResult;
import app.catalog.CatalogSnapshot;
import app.core.DateUtils2;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.Marker;
import app.image.dao.MediaFile;
import app.image.dao.UserProfile2;
import app.images.ImageLoader;
import app.query.StoreApi;
import app.remote.CatalogLookup;
import app.source2.ObservableSource;
import app.util2.TextUtils2;

import app.space.StorageSpace;

import entities.CameraState;
import results.ItemsResult;
import entities.VoidResult;

import upload.UploadRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import vm.m_2;
import vm.p_2;
import vm.s_2;
import vm.w_2;

public class FloorPlanLoader {
   /**
    * Package-private so that FloorPlanInjector can assign these six fields; each is read without a
    * null check on the loading path.
    */
   UserProfile2 mapConfig;
   AppState layerSource;
   StoreApi imageRepo;
   CatalogLookup cacheStore;
   ObservableSource markerSource;
   ImageLoader tileSource;
   /**
    * Reset to false at the start of each non-empty batch and read for each file in loadFloorImage,
    * where true skips the tile load.
    */
   private final AtomicBoolean imageFailed = new AtomicBoolean(false);
   private final TimelapseApi executor;

   public FloorPlanLoader(TimelapseApi executor) {
      this.executor = executor;
   }

   private s_2 loadAllImages(List files, CatalogSnapshot snapshot) {
      return this.markerSource.getObservableSource().o(quota -> this.validateBatch(files, snapshot, (StorageSpace)quota));
   }

   /**
    * returnBatch drops the delete result, so the caller receives the batch it passed in.
    */
   private s_2 loadBatch(ItemsResult batch) {
      return this.executor.deleteImages(batch.getItems()).u(deleteResult -> returnBatch(batch, (VoidResult)deleteResult));
   }

   /**
    * Part number 0, or a failed request without a part, returns the request without a lookup.
    * Otherwise the id for path and part is looked up first and the same request is returned.
    */
   private s_2 loadTiles(String path, UploadRequest request) {
      int partNumber = request.getPart() == null ? 0 : request.getPart().getLocalId();
      return partNumber == 0 ? s_2.t(request) : this.imageRepo.findIdByKey(path, partNumber).o(id -> keepRequest(request, (Long)id));
   }

   /**
    * An empty file list yields an empty ItemsResult without resetting imageFailed or calling
    * deleteImages.
    */
   private s_2 mergeResults(List files, CatalogSnapshot snapshot) {
      if (!files.isEmpty()) {
         this.imageFailed.set(false);
         // Each file becomes an ImageEntry through loadFloorImage; the collected list goes to
         // filterVisible, and the resulting names go to loadBatch.
         return m_2.y(files).c(file -> this.loadFloorImage(snapshot, (MediaFile)file)).S().u(entries -> filterVisible((List)entries)).o(result -> this.loadBatch((ItemsResult)result));
      } else {
         return s_2.t(ItemsResult.of(new ArrayList()));
      }
   }

   public s_2 loadFloorPlan(String id) {
      return this.cacheStore.fetchById(id).o(snapshot -> this.loadLayer((CatalogSnapshot)snapshot));
   }

   /**
    * createTimelapse receives the snapshot's valid names and its full list; the returned
    * CameraState and the same snapshot then go to loadAllFor.
    */
   private s_2 loadLayer(CatalogSnapshot snapshot) {
      List validNames = snapshot.getValidNames();
      List all = snapshot.getAll();
      return this.executor.createTimelapse(validNames, all).o(state -> this.loadAllFor(snapshot, (CameraState)state));
   }

   private w_2 validateBatch(List files, CatalogSnapshot snapshot, StorageSpace quota) {
      return this.loadWithinLimit(files, quota, snapshot);
   }

   private static ItemsResult returnBatch(ItemsResult batch, VoidResult deleteResult) {
      return batch;
   }

   private static w_2 keepRequest(UploadRequest request, Long id) {
      return s_2.t(request);
   }

   private w_2 loadTilesFor(MediaFile file, UploadRequest request) {
      return this.loadTiles(file.getPath(), request);
   }

   private static ImageEntry toEntry(MediaFile file, UploadRequest request) {
      return new ImageEntry(file.getName(), request);
   }

   /**
    * A missing marker, a set imageFailed flag or a blank path produces an entry carrying a failure
    * request instead of a tile load, so such a file still yields an entry.
    */
   private p_2 loadFloorImage(CatalogSnapshot snapshot, MediaFile file) {
      Floor floor = this.buildMarker(file, snapshot);
      if (floor != null && !this.imageFailed.get() && TextUtils2.isNotBlank(file.getPath())) {
         return this.tileSource.load(floor, false).o(request -> this.loadTilesFor(file, (UploadRequest)request)).u(request -> toEntry(file, (UploadRequest)request)).I();
      } else {
         UploadRequest failure = UploadRequest.createWithBody(ApiResult.ofMessage("SMCImage was null"));
         return m_2.D(new ImageEntry(file.getName(), failure));
      }
   }

   /**
    * Keeps names in input order for entries whose request reports success; an empty input gives an
    * ItemsResult with no names.
    */
   private static ItemsResult filterVisible(List entries) {
      List names = new ArrayList();

      for(ImageEntry entry : (List<ImageEntry>)entries) {
         if (entry.getImage().isSuccess()) {
            names.add(entry.getName());
         }
      }

      return ItemsResult.of(names);
   }

   private w_2 loadAllFor(CatalogSnapshot snapshot, CameraState state) {
      return this.loadAllImages(state.getMediaFiles(), snapshot);
   }

   /**
    * Worked case: files of 3,000,000 and 4,000,000 sum to 7,000,000, so required is 17,000,000. A
    * limit of 15,000,000 gives tooLarge, while a limit of 20,000,000 goes on to mergeResults.
    */
   private s_2 loadWithinLimit(List files, StorageSpace quota, CatalogSnapshot snapshot) {
      long total = 0L;

      for(MediaFile file : (List<MediaFile>)files) {
         total += file.getDurationMs();
      }

      // a fixed headroom is added on top of the files' total before checking the quota
      long required = total + 10000000L;
      // The enabled check comes first, so a disabled quota returns an empty result whatever the
      // total.
      if (!quota.isEnabled()) {
         return s_2.t(ItemsResult.empty());
      } else if (required > quota.getLimit()) {
         return s_2.t(ItemsResult.tooLarge());
      } else {
         return this.mergeResults(files, snapshot);
      }
   }

   private static class ImageEntry {
      private final String name;
      private final UploadRequest image;

      private UploadRequest getImage() {
         return this.image;
      }

      private String getName() {
         return this.name;
      }

      private ImageEntry(String name, UploadRequest image) {
         this.name = name;
         this.image = image;
      }
   }

   /**
    * The marker is looked up by getMimeType as a name, or else by getChecksum through
    * findKeyByValue. If neither is non-blank or nothing matches, the result is null and
    * loadFloorImage records a failure entry.
    */
   private Floor buildMarker(MediaFile file, CatalogSnapshot snapshot) {
      Marker marker;
      if (TextUtils2.isNotBlank(file.getMimeType())) {
         marker = snapshot.findByName(file.getMimeType());
      } else if (TextUtils2.isNotBlank(file.getChecksum())) {
         marker = snapshot.findKeyByValue(file.getChecksum());
      } else {
         marker = null;
      }

      if (marker == null) {
         return null;
      } else {
         String baseName;
         // The size as text names the image, and the current epoch seconds are used when that text
         // is blank. If the text "2048" is accepted, setFileName and setSubtitle get "2048", and
         // the thumbnail and label get "2048.JPG".
         if (TextUtils2.isNotBlank(file.getSizeBytes() + "")) {
            baseName = file.getSizeBytes() + "";
         } else {
            baseName = DateUtils2.currentEpochSeconds();
         }

         String fileName = baseName + ".JPG";
         Floor floor = new Floor();
         double longitude = marker.getLongitude();
         double altitude = marker.getAltitude();
         floor.setThumbnail(fileName);
         // Server ids and the floor scope come from layerSource, and the creator id and name come
         // from mapConfig, so both must be injected before any marker matches.
         floor.setServerRemoteId(this.layerSource.getListing().getRemoteId());
         floor.setServerLocalId(this.layerSource.getListing().getServerId());
         floor.setFloorLocalId(this.layerSource.getScope().getLocalId());
         floor.setFileName(baseName);
         floor.setLatitude(0.0);
         floor.setUrl(file.getDescription());
         floor.setWidth(0.0);
         floor.setHeight(0.0);
         floor.setLongitude(longitude);
         floor.setAltitude(altitude);
         floor.setImagePath(null);
         floor.setVisible(false);
         floor.setSubtitle(baseName);
         floor.setRemoteID(null);
         floor.setThumbnailPath("");
         floor.setCode(DateUtils2.currentEpochSeconds());
         floor.setDeletedAt(null);
         floor.setScope("floor_marker");
         floor.setTargetLocalId(marker.getIndex());
         floor.setState(null);
         floor.setVenueId(this.mapConfig.getCreatorId());
         floor.setPublished(true);
         floor.setLocked(false);
         floor.setLabel(fileName);
         floor.setMapId(null);
         floor.setFloorId("image");
         floor.setVideoPath(null);
         floor.setImageUrl(this.mapConfig.getName());
         floor.setNotes(null);
         return floor;
      }
   }
}
