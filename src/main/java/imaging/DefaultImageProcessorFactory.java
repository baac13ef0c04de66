package imaging;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.io.File;

/**
 * Makes a mode's ImageProcessor over its image cache.
 */
public final class DefaultImageProcessorFactory implements Factory<ImageProcessor> {
    private final Provider<File> cacheDir;

    private DefaultImageProcessorFactory(Provider<File> cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static DefaultImageProcessorFactory create(Provider<File> cacheDir) {
        return new DefaultImageProcessorFactory(cacheDir);
    }

    @Override
    public ImageProcessor get() {
        return new ImageProcessor(cacheDir.get());
    }
}
