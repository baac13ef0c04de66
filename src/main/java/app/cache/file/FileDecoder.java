package app.cache.file;

import java.io.File;

import r7.g_2;
import r7.i_2;

import u7.c_2;

/**
 * Decoder that returns the given file as a {@link FileResource}.
 */
public class FileDecoder implements i_2 {

    /**
     * The argument must be a File; any other type fails the cast with ClassCastException.
     */
    @Override
    public boolean a(Object o, g_2 opts) {
        return isDecodable((File) o, opts);
    }

    @Override
    public c_2 b(Object o, int width, int height, g_2 opts) {
        // Width, height and options are passed on but never change the result.
        return buildResource((File) o, width, height, opts);
    }

    /**
     * Check if decodable
     * @return always returns true
     */
    public boolean isDecodable(File source, g_2 opts) {
        // Every file is accepted, so a caller never falls back to another decoder.
        return true;
    }

    /**
     * Creates a {@link FileResource} from the provided file
     */
    public c_2 buildResource(File file, int width, int height, g_2 opts) {
        return new FileResource(file);
    }
}
