package download;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import app.api.ApiService;
import app.repository.ItemRepository;
import downloads.DownloadManager;

/**
 * Makes a project's DownloadManager.
 */
public final class DownloadManagerFactory implements Factory<DownloadManager> {
    private final Provider<Context> context;
    private final Provider<ApiService> api;
    private final Provider<ItemRepository> items;

    private DownloadManagerFactory(Provider<Context> context, Provider<ApiService> api, Provider<ItemRepository> items) {
        this.context = context;
        this.api = api;
        this.items = items;
    }

    public static DownloadManagerFactory create(Provider<Context> context, Provider<ApiService> api, Provider<ItemRepository> items) {
        return new DownloadManagerFactory(context, api, items);
    }

    @Override
    public DownloadManager get() {
        return new DownloadManager(context.get(), api.get(), items.get());
    }
}
