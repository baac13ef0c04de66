/*
 * Outcome of starting a camera command. A success holds the command name and a live flag; a
 * failure holds a CameraError and no name. BaseCamera polls only successful results whose live
 * flag is false.
 */
package camera;

import a9.Result;

public class CommandResult extends Result {

  private final boolean live;
  private final CameraError error;
  private final String name;

  public CommandResult(boolean success, boolean live, CameraError error, String name) {
    super(success);
    this.live = live;
    this.error = error;
    this.name = name;
  }

  public static CommandResult failure(CameraError error) {
    return new CommandResult(false, false, error, null);
  }

  /**
   * The tracking argument is stored as the live flag.
   */
  public static CommandResult success(String name, boolean tracking) {
    return new CommandResult(true, tracking, null, name);
  }

  public String getName() {
    return name;
  }

  public boolean isLive() {
    return live;
  }
}
