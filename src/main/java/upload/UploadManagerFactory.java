package upload;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import app.api.ApiService;
import app.repository.ItemRepository;

/**
 * Makes a project's UploadManager.
 */
public final class UploadManagerFactory implements Factory<UploadManager> {
    private final Provider<Context> context;
    private final Provider<ApiService> api;
    private final Provider<ItemRepository> items;

    private UploadManagerFactory(Provider<Context> context, Provider<ApiService> api, Provider<ItemRepository> items) {
        this.context = context;
        this.api = api;
        this.items = items;
    }

    public static UploadManagerFactory create(Provider<Context> context, Provider<ApiService> api, Provider<ItemRepository> items) {
        return new UploadManagerFactory(context, api, items);
    }

    @Override
    public UploadManager get() {
        return new UploadManager(context.get(), api.get(), items.get());
    }
}
