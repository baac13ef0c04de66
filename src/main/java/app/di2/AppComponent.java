/*
 * Declares what the component exposes: getStore yields a MediaSourceFactory, getSettings an
 * ImageLoader, getRepository a Repository, plus FloorPresenter injection and UseCase binding.
 */
package app.di2;

import app.domain.Repository;
import app.images.ImageLoader;
import app.presenter2.FloorPresenter;
import app.source.MediaSourceFactory;
import app.usecase.UseCase;
import app.usecase.UseCaseDependencies;

public interface AppComponent {
    MediaSourceFactory getStore();
    ImageLoader getSettings();
    Repository getRepository();
    void inject(FloorPresenter floorPresenter);
    UseCase bindUseCase(UseCaseDependencies presenter);
}
