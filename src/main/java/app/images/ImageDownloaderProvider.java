/*
 * Injection factory for ImageDownloader. get pulls a context, an API service and an image store
 * from the three providers and builds a new downloader on every call. The static create and
 * newInstance helpers build the factory or a downloader directly, reaching the package-private
 * ImageDownloader constructor from within its package.
 */
package app.images;

import android.content.Context;

import app.api.ApiService;
import app.storage.ImageStore;

import um.Factory;

import un.Provider;

public final class ImageDownloaderProvider implements Factory<ImageDownloader> {
    private final Provider<Context> contextProvider;

    private final Provider<ApiService> downloaderProvider;

    private final Provider<ImageStore> storeProvider;

    public ImageDownloaderProvider(Provider<Context> contextProvider, Provider<ApiService> downloaderProvider, Provider<ImageStore> storeProvider) {
        this.contextProvider = contextProvider;
        this.downloaderProvider = downloaderProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public ImageDownloader get() {
        // Nothing is cached, so two get calls give two downloaders, each with its own thread pool.
        return newInstance(contextProvider.get(), downloaderProvider.get(), storeProvider.get());
    }

    public static ImageDownloaderProvider create(Provider<Context> contextProvider, Provider<ApiService> downloaderProvider, Provider<ImageStore> storeProvider) {
        return new ImageDownloaderProvider(contextProvider, downloaderProvider, storeProvider);
    }

    public static ImageDownloader newInstance(Context context, ApiService downloader, ImageStore store) {
        return new ImageDownloader(context, downloader, store);
    }
}
