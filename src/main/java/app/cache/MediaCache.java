package app.cache;

import android.content.Context;

import com.cysatro.vrsitetour.data_manager.local.Database;

import java.io.File;

import app.image.dao.Floor;
import vm.s_2;

/**
 * The downloaded media kept on the device: stores a media row with its local file paths and tells
 * whether its file is present.
 */
public class MediaCache {
    private final Context context;

    public MediaCache(Context context) {
        this.context = context;
    }

    public s_2 isCached(Floor media, boolean insert) {
        return new s_2<>(io.reactivex.Single.fromCallable(() -> {
            if (insert) Database.getInstance(context).smcImageDao().insert(media);
            else Database.getInstance(context).smcImageDao().update(media);
            return media.getImagePath() != null && new File(media.getImagePath()).exists();
        }));
    }
}
