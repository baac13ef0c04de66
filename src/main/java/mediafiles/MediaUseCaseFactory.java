package mediafiles;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cysatro.vrsitetour.data_manager.local.Database;
import usecase.MediaUseCase;

/**
 * Makes a project's MediaUseCase.
 */
public final class MediaUseCaseFactory implements Factory<MediaUseCase> {
    private final Provider<Database> media;

    private MediaUseCaseFactory(Provider<Database> media) {
        this.media = media;
    }

    public static MediaUseCaseFactory create(Provider<Database> media) {
        return new MediaUseCaseFactory(media);
    }

    @Override
    public MediaUseCase get() {
        return new MediaUseCase(media.get());
    }
}
