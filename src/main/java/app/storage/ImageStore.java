package app.storage;

/**
 * Where app/images/ImageDownloader keeps what it downloads.
 */
public interface ImageStore {
}
