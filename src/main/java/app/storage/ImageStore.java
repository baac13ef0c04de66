package app.storage;

/**
 * Where the image downloader keeps what it fetched; the downloader writes into the per-server
 * folders itself, so this carries no members yet.
 */
public class ImageStore {
}
