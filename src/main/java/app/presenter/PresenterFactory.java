/*
 * Creates a b_2 presenter for one ImageInfo; PresenterFactoryImpl delegates this call.
 */
package app.presenter;

import app.share2.ImageInfo;
import vm.b_2;

public interface PresenterFactory {
    b_2 createPresenter(ImageInfo image);
}
