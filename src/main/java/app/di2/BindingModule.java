/*
 * Maps concrete implementations onto the interfaces the rest of the app asks for, and each factory
 * in this package calls exactly one method here when its get() runs. Every binder returns its
 * argument unchanged, so the object the caller's provider built becomes the interface instance and
 * nothing new is created. The one exception is provideLogger, which fetches an existing AppState
 * instead of taking an argument.
 */
package app.di2;

import app.data.provider.ClientBackedRepository;
import app.data.provider.MarkerGroupRepository;
import app.data.provider.MarkerIdRepository;
import app.data.provider.PlainRepository;
import database.DatabaseStore;
import app.domain.ClientRepository;
import app.domain.EntryRepository;
import app.domain.GroupedMarkerRepository;
import app.domain.ItemRepository;
import app.domain.MarkerRepository;
import app.domain.Repository;
import app.entry.EntrySource;
import app.extra.ExtraSourceInput;
import app.image.dao.AppState;
import app.images.ImageDownloader;
import app.images.ImageLoader;
import app.lookup2.ObservableLookup;
import app.lookup2.RemoteLookup;
import app.lookup2.WrappedSource;
import app.presentation.ExtraSource;
import app.presentation.PresentationAdapter;
import app.presentation.PresentationSource;
import app.presentation.data.PresentationAdapterSource;
import app.presentation.data.PresentationSourceInput;
import proxy.DelegatingSource;
import proxy.DelegatingWrapper;
import app.remote.IdFetch;
import app.remote.IdRemove;
import app.remote.MediaRemote;
import app.remote.MediaRemoteAlt;
import app.remote.RemoteAdapter;
import app.remote.source.IdSource;
import app.remote.source.MediaSource;
import app.remote.source.RemoteAdapterSource;
import app.removal.RemovalSourceInput;
import app.repository.RemoteItemSource;
import app.source.MediaSourceFactory;
import app.source3.ObservableSource;
import app.upload.MediaUploader;

public class BindingModule {

    /**
     * Each return compiles without a cast, so every argument type implements or extends its return
     * type. A null argument comes back as null, because binders do no checking; the factories pass
     * each result through NullChecks.checkNotNull.
     */
    EntryRepository bindEntryRepository(EntrySource presenter) {
        return presenter;
    }

    PresentationAdapter bindPresentationAdapter(PresentationAdapterSource presenter) {
        return presenter;
    }

    ClientRepository bindClientRepository(ClientBackedRepository presenter) {
        return presenter;
    }

    RemoteAdapter bindRemoteAdapter(RemoteAdapterSource presenter) {
        return presenter;
    }

    ObservableLookup bindObservableLookup(DelegatingSource presenter) {
        return presenter;
    }

    /**
     * Static binders need no module instance, which is why ItemRepositoryFactory, IdRemoveFactory,
     * RemoteLookupFactory, MediaRemoteFactory and MediaRemoteAltFactory hold only a provider and
     * call these through the class name.
     */
    static ItemRepository bindItemRepository(RemoteItemSource remoteItemRepository) {
        return remoteItemRepository;
    }

    static IdRemove bindIdRemove(final RemovalSourceInput database) {
        return database;
    }

    static RemoteLookup bindRemoteLookup(final ObservableSource core) {
        return core;
    }

    MarkerRepository bindMarkerRepository(final MarkerIdRepository filter) {
        return filter;
    }

    IdFetch bindIdFetch(final IdSource repository) {
        return repository;
    }

    Repository bindRepository(final PlainRepository repository) {
        return repository;
    }

    static MediaRemote bindMediaRemote(final MediaSource source) {
        return source;
    }

    static MediaRemoteAlt bindMediaRemoteAlt(final DatabaseStore source) {
        return source;
    }

    WrappedSource bindWrappedSource(final DelegatingWrapper source) {
        return source;
    }

    /**
     * Takes no input: the value comes from AppState.getInstance() on every call, so LoggerFactory
     * needs the module but no provider.
     */
    AppState provideLogger(){
        return AppState.getInstance();
    }

    MediaSourceFactory bindMediaSourceFactory(final MediaUploader source) {
        return source;
    }

    ImageLoader bindImageLoader(final ImageDownloader source) {
        return source;
    }

    PresentationSource bindPresentationSource(final PresentationSourceInput source) {
        return source;
    }

    ExtraSource bindExtraSource(final ExtraSourceInput source) {
        return source;
    }

    GroupedMarkerRepository bindGroupedMarkerRepository(final MarkerGroupRepository controller) {
        return controller;
    }
}
