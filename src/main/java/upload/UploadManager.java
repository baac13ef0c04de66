package upload;

import android.content.Context;
import app.api.ApiService;
import app.repository.ItemRepository;

/**
 * Uploads of one project: the items sent with the API service.
 */
public class UploadManager {
    private final Context context;
    private final ApiService api;
    private final ItemRepository items;

    public UploadManager(Context context, ApiService api, ItemRepository items) {
        this.context = context;
        this.api = api;
        this.items = items;
    }
}
