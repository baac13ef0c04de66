/*
 * Implements PresenterFactory by handing each ImageInfo straight to the wrapped PresenterProvider
 * and returning its b_2. of() is the only way to build one, since the constructor is private.
 */
package app.presenter;

import app.injection.PresenterProvider;
import app.share2.ImageInfo;
import vm.b_2;

public class PresenterFactoryImpl implements PresenterFactory {

    private final PresenterProvider provider;

    private PresenterFactoryImpl(PresenterProvider provider) {
        this.provider = provider;
    }

    public static PresenterFactoryImpl of(PresenterProvider provider) {
        return new PresenterFactoryImpl(provider);
    }

    @Override
    public b_2 createPresenter(ImageInfo image) {
        return provider.createPresenter(image);
    }
}
