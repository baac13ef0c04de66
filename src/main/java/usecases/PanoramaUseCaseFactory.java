package usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.ItemRepository;
import usecase.MediaUseCase;
import usecase.PanoramaUseCase;

/**
 * Makes a project's PanoramaUseCase.
 */
public final class PanoramaUseCaseFactory implements Factory<PanoramaUseCase> {
    private final Provider<MediaUseCase> media;
    private final Provider<ItemRepository> items;

    private PanoramaUseCaseFactory(Provider<MediaUseCase> media, Provider<ItemRepository> items) {
        this.media = media;
        this.items = items;
    }

    public static PanoramaUseCaseFactory create(Provider<MediaUseCase> media, Provider<ItemRepository> items) {
        return new PanoramaUseCaseFactory(media, items);
    }

    @Override
    public PanoramaUseCase get() {
        return new PanoramaUseCase(media.get(), items.get());
    }
}
