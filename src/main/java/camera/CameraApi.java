/*
 * Contract for a camera client: status, info and battery readings, stream polling, file download
 * and delete, the host, command results, and connection and storage state, each returned as a
 * reactive value.
 */
package camera;

import java.io.File;

import model.CameraInfo;
import model.StorageInfo;

import vm.Observable;
import vm.Single;

public interface CameraApi extends CameraAPI {

  Single<CameraInfo> getStatus();

  Single<StorageInfo> getInfo();
  Single<Double> getBattery();

  Single poll();
  Observable<CommandResponse> download(String fileUri);
  Observable downloadTo(String fileUrl, File targetFile);

  Observable delete(String fileUri);

  String getHost();

  Single getConnectionState();

  Single<CommandResult> getCommandResult();

  Single getStoreState();

  enum CommandStatus {
    SUCCESS,
    FAIL_CAMERA_DISCONNECTED,
    FAIL_STORE_FULL,
    FAIL_DEVICE_BUSY
  }
}
