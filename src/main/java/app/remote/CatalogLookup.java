package app.remote;

import vm.Single;

/**
 * Looks up a catalog snapshot by id, as the floor-plan loader names IdLookup.
 */
public interface CatalogLookup {
  Single fetchById(String cameraId);
}
