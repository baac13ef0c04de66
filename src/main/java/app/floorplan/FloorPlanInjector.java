/*
 * Assigns FloorPlanLoader's package-private dependency fields from outside its constructor, with
 * one static setter per field. The loader reads these fields without null checks, so each must be
 * set before the loading step that uses it runs. For example, loadFloorPlan reads cacheStore
 * first.
 */
package app.floorplan;

import app.image.dao.AppState;
import app.image.dao.UserProfile2;
import app.images.ImageLoader;
import app.query.StoreApi;
import app.remote.CatalogLookup;
import app.source2.ObservableSource;

public abstract class FloorPlanInjector {
   public static void setImageRepo(FloorPlanLoader loader, StoreApi imageRepo) {
      loader.imageRepo = imageRepo;
   }

   public static void setMapConfig(FloorPlanLoader loader, UserProfile2 mapConfig) {
      loader.mapConfig = mapConfig;
   }

   public static void setMarkerSource(FloorPlanLoader loader, ObservableSource markerSource) {
      loader.markerSource = markerSource;
   }

   public static void setCacheStore(FloorPlanLoader loader, CatalogLookup cacheStore) {
      loader.cacheStore = cacheStore;
   }

   public static void setTileSource(FloorPlanLoader loader, ImageLoader tileSource) {
      loader.tileSource = tileSource;
   }

   public static void setLayerSource(FloorPlanLoader loader, AppState layerSource) {
      loader.layerSource = layerSource;
   }
}
