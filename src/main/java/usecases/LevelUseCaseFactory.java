package usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.ItemRepository;
import usecase.LevelUseCase;

/**
 * Makes a project's LevelUseCase.
 */
public final class LevelUseCaseFactory implements Factory<LevelUseCase> {
    private final Provider<ItemRepository> items;

    private LevelUseCaseFactory(Provider<ItemRepository> items) {
        this.items = items;
    }

    public static LevelUseCaseFactory create(Provider<ItemRepository> items) {
        return new LevelUseCaseFactory(items);
    }

    @Override
    public LevelUseCase get() {
        return new LevelUseCase(items.get());
    }
}
