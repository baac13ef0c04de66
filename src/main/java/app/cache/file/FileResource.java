package app.cache.file;

import java.io.File;

import a8.k_2;

/**
 * Resource that wraps a file.
 */
public class FileResource extends k_2 {

    /**
     * The file is handed to the superclass unchanged.
     */
    public FileResource(File file) {
        super(file);
    }
}
