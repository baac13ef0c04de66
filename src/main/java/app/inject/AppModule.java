/*
 * Holds two values, an Item and a Settings, handed in at construction and exposes them through
 * getters. Every bind method returns its argument unchanged, only widened to an interface type.
 * The Provide*Factory classes call these package-private methods to turn a concrete object into
 * the type a consumer asks for. The module keeps no state beyond the two final fields.
 */
package app.inject;

import app.image.dao.Item;
import app.image.dao.Settings;
import app.provider.LocalStore;
import app.provider.Session;
import app.provider.SyncCoordinator;
import app.provider.TourRepository;
import app.remote.IdLookup;
import app.remote.SessionGateway;
import app.remote.StoreGateway;
import app.remote.SyncGateway;
import app.stream.StreamPair;
import app.stream.StreamSource;
import contracts.Presenter;
import contracts.Service;
import di.factories.PresenterFactory;
import di.factories.ServiceFactory;
import sources.ImageSource;
import sources.PhotoSource;

public class AppModule {
    private final Item firstDependency;
    private final Settings secondDependency;

    /**
     * Both values are stored as given, with no check here; ProvideItemFactory and
     * ProvideSettingsFactory pass them through NullChecks.checkNotNull when they read them.
     */
    public AppModule(Item firstDependency2, Settings secondDependency2) {
        this.firstDependency = firstDependency2;
        this.secondDependency = secondDependency2;
    }

    StreamSource bindPhotoSource(PhotoSource photoSource) {
        return photoSource;
    }

    StreamPair bindImageSource(ImageSource imageSource) {
        return imageSource;
    }

    Item getFirstDependency() {
        return this.firstDependency;
    }

    Settings getSecondDependency() {
        return this.secondDependency;
    }

    IdLookup bindIdLookup(TourRepository tourRepository) {
        return tourRepository;
    }

    Presenter bindPresenter(PresenterFactory presenterFactory) {
        return presenterFactory;
    }

    StoreGateway bindStoreGateway(LocalStore localTourStore) {
        return localTourStore;
    }

    SessionGateway bindSessionGateway(Session tourSessionState) {
        return tourSessionState;
    }

    Service bindService(ServiceFactory serviceFactory) {
        return serviceFactory;
    }

    SyncGateway bindSyncGateway(SyncCoordinator syncCoordinator) {
        return syncCoordinator;
    }
}
