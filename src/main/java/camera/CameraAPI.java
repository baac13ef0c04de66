package camera;

import java.io.File;

import vm.Observable;

/**
 * CameraApi as the video download worker names it.
 */
public interface CameraAPI {
    Observable downloadTo(String fileUrl, File targetFile);
}
