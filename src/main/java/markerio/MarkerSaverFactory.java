package markerio;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.ItemRepository;
import markeraccess.MarkerSaver;

/**
 * Makes a floor's MarkerSaver.
 */
public final class MarkerSaverFactory implements Factory<MarkerSaver> {
    private final Provider<ItemRepository> items;

    private MarkerSaverFactory(Provider<ItemRepository> items) {
        this.items = items;
    }

    public static MarkerSaverFactory create(Provider<ItemRepository> items) {
        return new MarkerSaverFactory(items);
    }

    @Override
    public MarkerSaver get() {
        return new MarkerSaver(items.get());
    }
}
