package usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.ItemRepository;
import usecase.MediaUseCase;
import usecase.PhotoUseCase;

/**
 * Makes a project's PhotoUseCase.
 */
public final class PhotoUseCaseFactory implements Factory<PhotoUseCase> {
    private final Provider<MediaUseCase> media;
    private final Provider<ItemRepository> items;

    private PhotoUseCaseFactory(Provider<MediaUseCase> media, Provider<ItemRepository> items) {
        this.media = media;
        this.items = items;
    }

    public static PhotoUseCaseFactory create(Provider<MediaUseCase> media, Provider<ItemRepository> items) {
        return new PhotoUseCaseFactory(media, items);
    }

    @Override
    public PhotoUseCase get() {
        return new PhotoUseCase(media.get(), items.get());
    }
}
