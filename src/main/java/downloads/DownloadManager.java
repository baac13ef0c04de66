package downloads;

import android.content.Context;
import app.api.ApiService;
import app.repository.ItemRepository;

/**
 * Downloads of one project: the items fetched with the API service.
 */
public class DownloadManager extends com.cysatro.vrsitetour.data_manager.download.DownloadManager {
    private final Context context;
    private final ApiService api;
    private final ItemRepository items;

    public DownloadManager(Context context, ApiService api, ItemRepository items) {
        super(context, api);
        this.context = context;
        this.api = api;
        this.items = items;
    }
}
