package imaging;

import java.io.File;

/**
 * Image processor of one floor-plan mode component, over its image cache.
 */
public class ImageProcessor {
    private final File cacheDir;

    public ImageProcessor(File cacheDir) {
        this.cacheDir = cacheDir;
    }
}
