package database;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * The media store of a project: the app's database.
 */
public final class MediaStoreFactory implements Factory<Database> {
    private final Provider<Context> context;

    private MediaStoreFactory(Provider<Context> context) {
        this.context = context;
    }

    public static MediaStoreFactory create(Provider<Context> context) {
        return new MediaStoreFactory(context);
    }

    @Override
    public Database get() {
        return Database.getInstance(context.get());
    }
}
