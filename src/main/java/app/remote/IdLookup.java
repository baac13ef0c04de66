/*
 * CatalogLookup extended with a Single-returning fetch by camera id.
 */
package app.remote;

import vm.Single;

public interface IdLookup extends CatalogLookup {
  Single fetchById(String cameraId);
}
