/*
 * Remote contract that returns a Single for removing by camera id.
 */
package app.remote;

import vm.Single;

public interface IdRemove {
  Single removeById(String cameraId);
}
