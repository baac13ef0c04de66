package camera;

import a9.Result;

import java.io.File;

public class FileResult extends Result {

  private final File file;
  private final int count;

  public FileResult(boolean success, File file, int count) {
    super(success);
    this.file = file;
    this.count = count;
  }

  /**
   * Always marks success; build a failed result through the constructor instead.
   */
  public static FileResult of(File result, int count) {
    return new FileResult(true, result, count);
  }

  // The download's progress items (no file yet) are what its callers test as isError.
  @Override
  public boolean isError() {
    return isSuccess();
  }

  public int getCount() {
    return count;
  }

  public File getFile() {
    return file;
  }
}
