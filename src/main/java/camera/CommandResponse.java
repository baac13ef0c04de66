/*
 * Result of a command that, on success, carries a BatteryInfo payload and an index, and on failure
 * a CameraError. failure() sets the index to 0 and the payload to null, so check success before
 * reading either.
 */
package camera;

import a9.Result;

import media.BatteryInfo;

public class CommandResponse extends Result {

  private final BatteryInfo payload;
  private final CameraError error;
  private final int index;

  public CommandResponse(boolean success, CameraError error, int index, BatteryInfo payload) {
    super(success);
    this.error = error;
    this.index = index;
    this.payload = payload;
  }

  public static CommandResponse failure(CameraError error) {
    return new CommandResponse(false, error, 0, null);
  }

  public static CommandResponse success(BatteryInfo payload, int index) {
    return new CommandResponse(true, null, index, payload);
  }

  public BatteryInfo getPayload() {
    return payload;
  }

  public int getIndex() {
    return index;
  }
}
