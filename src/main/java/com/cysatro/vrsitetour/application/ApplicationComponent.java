/*
 * Builds the app's object graph in layers and caches shared objects with Dagger's DoubleCheck.
 * Builder.build supplies default modules, requires an AppModule and creates
 * ApplicationComponentImpl, which sets up the app-wide providers once. Factory methods then open
 * child components. One chain is MapComponentImpl, then UserComponentImpl or ProjectComponentImpl,
 * then FloorPlanComponentImpl, then FloorPlanModeComponentImpl; another is FeatureComponentImpl,
 * then MapViewComponentImpl. Each child keeps references to its ancestors and reads their provider
 * fields directly, so a DoubleCheck binding yields one instance per component object that owns it,
 * shared with every component below it. Inside each initialize method the providers are assigned
 * in dependency order, because every create call receives a field's current value and an
 * unassigned field is still null.
 */
package com.cysatro.vrsitetour.application;

import activity.ActivityComponent;
import activity.ActivityModule;
import activity.ActivityModuleActivityHostFactory;
import activity.ActivityModuleSyncManagerFactory;
import activity.AnalyticsTrackerFactory;

import analytics.AnalyticsTracker;

import android.content.Context;

import annotations.AnnotationRepositoryFactory;
import annotations.AnnotationStoreFactory;

import annotationstore.AnnotationStore;

import api.ApiClient;

import api.parsers.TimelapseApi;
import app.floorplan.FloorPlanInjector;
import app.floorplan.FloorPlanLoader;
import app.image.dao.AppState;
import app.image.dao.UserProfile2;
import app.images.ImageDownloaderProvider;
import app.network.WifiConnector2;
import app.network.auth.AuthTokenStore;
import app.provider.PublisherFactory;
import app.provider.TourRepositoryFactory;
import app.remote.IdLookup;
import app.remote.MediaRemote;
import app.store.DatabaseStoreFactory;

import authorization.UploadAuthorizer;

import camera.CameraFactory;

import capacity.StorageSpace;

import capture.CaptureController;
import capture.CaptureControllerFactory;

import client.ClientDataSourceFactory;
import client.ClientModule;
import client.ClientRepositoryFactory;

import com.cysatro.vrsitetour.activities.AssignPhoto;
import com.cysatro.vrsitetour.activities.AssignPhotoInjector;
import com.cysatro.vrsitetour.activities.MarkerManagementActivity;
import com.cysatro.vrsitetour.activities.MarkerManagementActivityInjector;
import com.cysatro.vrsitetour.activities.ec_user_search.RecentUsersPresenter;
import com.cysatro.vrsitetour.activities.ec_user_search.RecentUsersPresenterFactory;
import com.cysatro.vrsitetour.activities.ec_user_search.UserSearchPresenter;
import com.cysatro.vrsitetour.activities.ec_user_search.UserSearchPresenterFactory;
import com.cysatro.vrsitetour.activities.floor_plan_activity.AnnotationMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.BasicCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.BurstCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.CaptureModeInjector;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FilePhotoPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanModeInjector;
import com.cysatro.vrsitetour.activities.floor_plan_activity.IdleMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.MarkerDragMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.MeasureMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.MeasureModeInjector;
import com.cysatro.vrsitetour.activities.floor_plan_activity.MediaCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.MediaCaptureSetters;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PanoramaDownloadPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PanoramaDownloadPresenterInjector;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PhotoCameraMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PhotoSphereCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PlacementMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PlacementModeInjector;
import com.cysatro.vrsitetour.activities.floor_plan_activity.SelectMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.StillCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.ThetaViewerPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.ThetaViewerPresenterInjector;
import com.cysatro.vrsitetour.activities.floor_plan_activity.TimeLapseCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.TimeLapseSetters;
import com.cysatro.vrsitetour.activities.floor_plan_activity.Video360CapturePresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.VideoRecordPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.ViewMode;

import common.ActivityHost;
import common.DialogHelper;
import common.FeatureState;
import common.PhotoHelper;

import com.cysatro.vrsitetour.application.AppModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.database.AppDatabaseFactory;
import app.database.DatabaseBindingFactory;
import app.database.DatabaseModule;
import app.license.LicenseChecker;
import app.license.LicenseCheckerFactory;
import database.MediaStoreFactory;

import download.DownloadManagerFactory;

import downloads.DownloadManager;

import floordata.FloorRepositoryFactory;
import floordata.LevelRepositoryFactory;
import floordata.MarkerIconRepositoryFactory;
import floordata.MarkerRepositoryFactory;
import floordata.MarkerSyncRepositoryFactory;
import floordata.MarkerTimelineRepositoryFactory;
import floordata.TimelineRepositoryFactory;

import floorplan.FloorPlanComponent;
import floorplan.FloorPlanModule;
import floorplan.FloorPlanModuleDialogHelperFactory;
import floorplan.FloorPlanModuleLocationSourceFactory;
import floorplan.FloorPlanModuleLocationTrackerFactory;
import floorplan.FloorPlanModuleMarkerIconRepositoryFactory;
import floorplan.FloorPlanModuleMarkerLoaderFactory;
import floorplan.FloorPlanModuleMarkerRepositoryFactory;
import floorplan.FloorPlanModuleMarkerSaverFactory;
import floorplan.FloorPlanModuleMarkerSyncRepositoryFactory;
import floorplan.FloorPlanModuleMarkerTimelineRepositoryFactory;
import floorplan.FloorPlanModulePhotoHelperFactory;

import floorplanmode.FloorPlanModeComponent;
import floorplanmode.FloorPlanModeModule;
import floorplanmode.FloorPlanModeModuleCaptureControllerFactory;
import floorplanmode.FloorPlanModeModuleFloorIdFactory;
import floorplanmode.FloorPlanModeModuleImageCacheFactory;
import floorplanmode.FloorPlanModeModuleImageProcessorFactory;
import floorplanmode.FloorPlanModeModuleProjectIdFactory;
import floorplanmode.FloorPlanModeModuleThumbnailCacheFactory;
import floorplanmode.FloorPlanModeModuleThumbnailSourceFactory;
import floorplanmode.FloorPlanModeModuleUploadAuthorizerFactory;

import floors.FloorRepository;
import floors.LevelRepository;
import floors.MarkerRepository;
import floors.TimelineRepository;

import gallery.GalleryInteractorFactory;
import gallery.GalleryRepositoryFactory;

import graph.ApplicationGraph;

import imaging.DefaultImageProcessorFactory;
import imaging.ImageProcessor;

import interactor.InviteUserInteractorFactory;
import interactor.SearchUsersInteractorFactory;
import interactor.UserListInteractorFactory;

import item.ItemDataSourceFactory;
import item.ItemModule;
import app.repository.ItemRepositoryFactory;

import location.LocationSourceFactory;
import location.LocationTrackerFactory;

import lookup.UserHistoryFactory;
import lookup.UserLookupFactory;

import map.MapComponent;
import map.MapModule;
import map.MapModuleCacheFactory;
import map.MapModuleDataSourceFactory;

import mapcache.MapCacheFactory;

import mapcontrol.MapController;
import mapcontrol.MapControllerImplFactory;

import mapdata.MapDataSourceFactory;

import mapview.MapViewComponent;
import mapview.MapViewModule;
import mapview.MapViewModuleMapControllerFactory;
import mapview.MapViewModuleMapSyncFactory;

import markeraccess.MarkerLoader;
import markeraccess.MarkerSaver;

import markerio.MarkerLoaderFactory;
import markerio.MarkerSaverFactory;

import markers.MarkerListFragment;
import markers.MarkerListFragmentInjector;

import media.MediaLoaderFactory;

import mediafiles.MediaUseCaseFactory;

import members.MembersPresenter;
import members.MembersPresenterFactory;

import membership.MembersComponent;

import modes.ContextAwareModeInjector;

import app.api.ApiService;

import positioning.LocationTracker;

import presenter.PresenterDataFactory;
import presenter.PresenterModule;
import presenter.PresenterProviderFactory;

import project.ClientDataSourceBindingFactory;
import project.ItemDataSourceBindingFactory;
import project.PresenterDataBindingFactory;
import project.ProjectComponent;
import project.ProjectModule;
import project.ProjectModuleAnnotationRepositoryFactory;
import project.ProjectModuleAnnotationStoreFactory;
import project.ProjectModuleDownloadManagerFactory;
import project.ProjectModuleFeatureStateFactory;
import project.ProjectModuleFloorRepositoryFactory;
import project.ProjectModuleGalleryInteractorFactory;
import project.ProjectModuleGalleryRepositoryFactory;
import project.ProjectModuleGalleryUseCaseFactory;
import project.ProjectModuleLevelRepositoryFactory;
import project.ProjectModuleLevelUseCaseFactory;
import project.ProjectModuleMediaLoaderFactory;
import project.ProjectModuleMediaUseCaseFactory;
import project.ProjectModulePanoramaUseCaseFactory;
import project.ProjectModulePhotoUseCaseFactory;
import project.ProjectModuleUploadManagerFactory;
import project.TimelineDataSourceBindingFactory;
import project.TimelineRepositoryBindingFactory;

import remote.ApiClientFactory;

import repository.RepositoryModule;
import repository.RepositoryProviderFactory;
import repository.UserRepositoryFactory;
import repository.UserServiceFactory;

import searchview.UserSearchViewComponent;

import session.Session;
import session.SessionFactory;

import app.storage.StorageSpaceProviderFactory;

import sync.SyncManager;
import sync.SyncManagerFactory;

import thumbnailcache.ThumbnailCacheFactory;

import thumbnails.ThumbnailSourceFactory;

import timeline.TimelineDataSourceFactory;

import upload.UploadManager;
import upload.UploadManagerFactory;

import usecase.GalleryUseCase;
import usecase.LevelUseCase;
import usecase.MediaUseCase;
import usecase.PanoramaUseCase;
import usecase.PhotoUseCase;

import usecases.GalleryUseCaseFactory;
import usecases.LevelUseCaseFactory;
import usecases.PanoramaUseCaseFactory;
import usecases.PhotoUseCaseFactory;

import users.SearchUsersBindingFactory;
import users.UserComponent;
import users.UserListBindingFactory;
import users.UserModule;
import users.UserModuleInviteUserFactory;
import users.UserModuleSchedulerFactory;
import users.UserRepositoryBindingFactory;
import users.UserServiceBindingFactory;

import usersearch.UserSearchComponent;
import usersearch.UserSearchModule;
import usersearch.UserSearchModuleHistoryFactory;
import usersearch.UserSearchModuleLookupFactory;

import viewer.FloorPlanView;
import viewer.FloorPlanViewInjector;

public abstract class ApplicationComponent {
  /**
   * Each call returns a fresh Builder. Each build() creates a separate graph, and that graph has
   * its own cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects modules until build(). Only the AppModule has a setter here, so the other six modules
   * always come from their no-argument constructors inside build().
   */
  public static final class Builder {
    private DatabaseModule databaseModule;

    private RepositoryModule repositoryModule;

    private ClientModule clientModule;

    private ItemModule itemModule;

    private PresenterModule presenterModule;

    private ApplicationModule applicationModule;

    /**
     * Stays null until appModule(...) is called. build() stops without it because this is the one
     * module that has no default.
     */
    private AppModule app;

    /**
     * Creates any missing module on the spot and stores it in the Builder. A second build() on the
     * same Builder therefore reuses those module objects. Each resulting graph still wraps them in
     * its own DoubleCheck providers, so the two graphs cache separately.
     */
    public ApplicationGraph build() {
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      if (itemModule == null) {
        this.itemModule = new ItemModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      // Dagger's checkBuilderRequirement throws IllegalStateException, naming AppModule, when
      // appModule(...) was never called. The graph needs this module because it reads Context,
      // ApiClient, ApiService and AuthTokenStore from it.
      Preconditions.checkBuilderRequirement(app, AppModule.class);
      return new ApplicationComponentImpl(databaseModule, repositoryModule, clientModule, itemModule, presenterModule, applicationModule, app);
    }

    public Builder appModule(AppModule module) {
      // checkNotNull throws NullPointerException here when given null, so a null module fails at
      // this call and not later in build(). Returning this lets calls chain, as in
      // builder().appModule(m).build().
      this.app = Preconditions.checkNotNull(module);
      return this;
    }

    private Builder() {}
  }

  /**
   * The root component, which holds app-wide providers. Child components reach these providers
   * through their applicationComponentImpl reference. The DoubleCheck-wrapped providers (session,
   * API client source, analytics, database, repositories, storage) give one instance for as long
   * as this object lives. Providers left unwrapped add no caching here, so each of their get()
   * calls goes back to its factory or to the AppModule.
   */
  private static final class ApplicationComponentImpl implements ApplicationGraph {
    /**
     * Wraps AppModule.context() and calls the module on every get(). It is the Context input for
     * factories at every layer, from the session and database bindings down to capture controllers
     * and image caches.
     */
    private Provider contextProvider;

    private Provider sessionFactory;

    /**
     * Session binding cached through ApplicationModule. dispatcher() returns its single instance.
     */
    private Provider sessionProvider;

    private Provider apiClientProvider;

    /**
     * Holds a SessionProvider, whose get() returns the ApiService from AppModule.sessionManager().
     * The user, user search, map data, upload and download bindings are all built on it.
     */
    private Provider apiServiceProvider;

    private Provider apiClientFactory;

    /**
     * Cached ApplicationModule binding over apiClientFactory. It is separate from
     * apiClientProvider, which hands out the AppModule's own ApiClient, and both the sync manager
     * and the map sync take both of them.
     */
    private Provider apiClientSource;

    private Provider analyticsProvider;

    private Provider analyticsSource;

    /**
     * Not cached itself. Each DoubleCheck consumer built on it (database, item, client, presenter
     * and user repository bindings) caches its own result, so caching here is per consumer and not
     * per helper.
     */
    private Provider databaseHelper;

    private Provider databaseProvider;

    private Provider itemRepository;

    private Provider clientRepository;

    private Provider presenterProvider;

    private Provider storageSpaceProvider;

    /**
     * Cached storage binding that MarkerListFragment receives through FloorPlanComponentImpl.
     */
    private Provider storageProvider;

    /**
     * Holds an AnalyticsProvider instance, whose get() returns AppModule.authTokenStore().
     * FloorPlanModeComponentImpl passes it to the upload authorizer binding.
     */
    private Provider authTokenProvider;

    private Provider repositoryProvider;

    /**
     * Self-reference handed to child components so they can read this object's provider fields.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Read by the direct accessors below and by child inject methods that need a Context or
     * ApiService without going through a provider.
     */
    private final AppModule app;

    /**
     * Assigns the root providers in dependency order. Each create call receives the current field
     * value, so moving a line above the line that assigns its input would pass null. For example,
     * sessionFactory must follow contextProvider, and apiClientFactory must follow
     * apiServiceProvider. Unchecked warnings are suppressed because the Provider fields are raw.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DatabaseModule databaseModuleParam,
        final RepositoryModule repositoryModuleParam, final ClientModule clientModuleParam,
        final ItemModule itemModuleParam, final PresenterModule presenterModuleParam,
        final ApplicationModule applicationModuleParam, final AppModule appParam) {
      this.contextProvider = new ContextProvider(appParam);
      this.sessionFactory = SessionFactory.create(contextProvider);
      // sessionFactory stays uncached. The ApplicationModule binding over it is wrapped in
      // DoubleCheck, so the first Session it yields is reused for the life of this graph.
      this.sessionProvider = DoubleCheck.provider(ApplicationModuleSessionFactory.create(applicationModuleParam, sessionFactory));
      this.apiClientProvider = new ApiClientProvider(appParam);
      this.apiServiceProvider = new SessionProvider(appParam);
      this.apiClientFactory = ApiClientFactory.create(apiServiceProvider);
      // The ApplicationModule binding here wraps the concrete client factory, which itself reads
      // the ApiService through apiServiceProvider. Both inputs must already be assigned.
      this.apiClientSource = DoubleCheck.provider(ApplicationModuleApiClientFactory.create(applicationModuleParam, apiClientFactory));
      this.analyticsProvider = DoubleCheck.provider(ApplicationModuleAnalyticsFactory.create(applicationModuleParam, contextProvider));
      // analyticsSource is derived from the cached analyticsProvider. MapComponentImpl also builds
      // its AnalyticsTracker straight from analyticsProvider, so both paths start from the same
      // analytics object.
      this.analyticsSource = DoubleCheck.provider(ApplicationModuleAnalyticsSourceFactory.create(applicationModuleParam, analyticsProvider));
      this.databaseHelper = AppDatabaseFactory.create(contextProvider);
      // The database, item, client and presenter bindings, plus the repository binding at the end,
      // all take the same databaseHelper. Each is cached in its own DoubleCheck.
      this.databaseProvider = DoubleCheck.provider(DatabaseBindingFactory.create(databaseModuleParam, databaseHelper));
      this.itemRepository = DoubleCheck.provider(ItemRepositoryFactory.create(itemModuleParam, databaseHelper));
      this.clientRepository = DoubleCheck.provider(ClientRepositoryFactory.create(clientModuleParam, databaseHelper));
      this.presenterProvider = DoubleCheck.provider(PresenterProviderFactory.create(presenterModuleParam, databaseHelper));
      // The method reference contextProvider::get gives the factory a lambda that delegates to
      // contextProvider, so the Context is still read from AppModule whenever the factory asks.
      // storageProvider on the next line caches the ApplicationModule result.
      this.storageSpaceProvider = StorageSpaceProviderFactory.create(contextProvider::get);
      this.storageProvider = DoubleCheck.provider(ApplicationModuleStorageFactory.create(applicationModuleParam, storageSpaceProvider));
      this.authTokenProvider = new AnalyticsProvider(appParam);
      // Feeds UserComponentImpl's user repository, so every user component in this graph builds on
      // this one cached object.
      this.repositoryProvider = DoubleCheck.provider(RepositoryProviderFactory.create(repositoryModuleParam, databaseHelper));
    }

    @Override
    public ApiService sessionManager() {
      // Reads from AppModule on every call, with no caching. Dagger's checkNotNullFromComponent
      // throws NullPointerException if the module returns null, so callers never receive null.
      return Preconditions.checkNotNullFromComponent(app.sessionManager());
    }

    @Override
    public Context context() {
      // Same pattern as sessionManager(): a direct AppModule read per call, with a null result
      // turned into NullPointerException.
      return Preconditions.checkNotNullFromComponent(app.context());
    }

    @Override
    public ApiClient apiClient() {
      // Returns the AppModule's ApiClient, not the cached apiClientSource binding.
      return Preconditions.checkNotNullFromComponent(app.apiClient());
    }

    /** The camera's Wi-Fi join, a new connector each time. */
    @Override
    public camera.CameraSubscriber cameraSubscriber() {
      // Only the Context comes from AppModule. No provider field or DoubleCheck is involved.
      return camera.CameraConnectorFactory.create(new WifiConnector2(), app.context());
    }

    /** Pulls the time-lapse frames on the camera into the floor's markers, with the storage check. */
    @Override
    public FloorPlanLoader floorPlanLoader(TimelapseApi camera) {
      // The loader wraps the camera API passed in. Six static FloorPlanInjector setters then fill
      // it, all before it is returned, so a caller never holds a partly set loader.
      FloorPlanLoader loader = new FloorPlanLoader(camera);
      // UserProfile2.load runs on every floorPlanLoader call. Nothing in the graph caches the
      // profile.
      FloorPlanInjector.setMapConfig(loader, UserProfile2.load(app.context()));
      // The layer source is whatever AppState.getInstance returns at this moment.
      FloorPlanInjector.setLayerSource(loader, AppState.getInstance());
      // Uses app.store.DatabaseStoreFactory, a different class from the
      // database.DatabaseStoreFactory that mediaRemote() calls. A new store is created per loader,
      // with null as the argument.
      FloorPlanInjector.setImageRepo(loader, DatabaseStoreFactory.createStore(null));
      // Calls idLookup(), which calls mediaRemote() in turn. One floorPlanLoader call therefore
      // creates two stores: the one above and the one behind the lookup.
      FloorPlanInjector.setCacheStore(loader, idLookup());
      // The marker source comes from a direct StorageSpaceProviderFactory.provide call with the
      // current Context. It does not come from the cached storageProvider.
      FloorPlanInjector.setMarkerSource(loader, StorageSpaceProviderFactory.provide(app.context()));
      // The tile source is built from the Context and the ApiService read from AppModule now, with
      // null as the third argument.
      FloorPlanInjector.setTileSource(loader, ImageDownloaderProvider.newInstance(app.context(), app.sessionManager(), null));
      return loader;
    }

    /** The floor's markers with their camera ids, as the camera-connect presenter looks them up (no session read). */
    @Override
    public IdLookup idLookup() {
      // Wraps a fresh mediaRemote() result, with null as the first argument. Nothing is cached, so
      // each call produces a new lookup over a new store.
      return TourRepositoryFactory.create(null, mediaRemote());
    }

    /** The markers' camera ids kept on the device, as the time-lapse presenter looks them up. */
    @Override
    public MediaRemote mediaRemote() {
      // Creates a new store through database.DatabaseStoreFactory on every call, passing null, and
      // hands it to PublisherFactory.
      return PublisherFactory.create(database.DatabaseStoreFactory.createStore(null));
    }

    @Override
    public ActivityComponent activityComponent(ActivityModule activityModuleParam) {
      // Throws NullPointerException for a null module before any child provider is built.
      Preconditions.checkNotNull(activityModuleParam);
      // MapComponentImpl fulfils the ActivityComponent contract. Every call creates a new one, so
      // its activity host, analytics tracker and sync manager are cached per returned component,
      // not per app.
      return new MapComponentImpl(applicationComponentImpl, activityModuleParam);
    }

    @Override
    public MapComponent mapComponent() {
      // FeatureComponentImpl fulfils the MapComponent contract. Each call builds new map data
      // source and map cache bindings, although the cache sits on the shared root
      // databaseProvider.
      return new FeatureComponentImpl(applicationComponentImpl);
    }

    @Override
    public Session dispatcher() {
      // The cast is needed because the fields are raw Provider. The Session returned is the single
      // instance cached in sessionProvider.
      return (Session) sessionProvider.get();
    }

    /** A new licence checker on each call, looking companies up in the shared database. */
    @Override
    public LicenseChecker licenseChecker() {
      // Builds a new factory around the shared databaseProvider on each call and asks it for a
      // checker immediately. Only the database underneath is reused between calls.
      return LicenseCheckerFactory.create(databaseProvider).get();
    }

    private ApplicationComponentImpl(DatabaseModule databaseModuleParam,
        RepositoryModule repositoryModuleParam, ClientModule clientModuleParam,
        ItemModule itemModuleParam, PresenterModule presenterModuleParam,
        ApplicationModule applicationModuleParam, AppModule appParam) {
      // this.app serves the accessors above and the child components' inject methods. initialize
      // itself works from appParam.
      this.app = appParam;

      // Runs after app is set. Everything the graph can hand out relies on the providers assigned
      // here.
      initialize(databaseModuleParam, repositoryModuleParam, clientModuleParam, itemModuleParam, presenterModuleParam, applicationModuleParam, appParam);

    }

    /**
     * Adapts AppModule.context() to the Provider interface with no caching. If the module returns
     * null, every get() throws NullPointerException.
     */
    private static final class ContextProvider implements Provider {
      private final AppModule app;

      ContextProvider(AppModule app) {
        this.app = app;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(app.context());
      }
    }

    /**
     * Adapts AppModule.apiClient() the same way. It feeds the sync manager and the map sync as
     * their raw ApiClient input.
     */
    private static final class ApiClientProvider implements Provider {
      private final AppModule app;

      ApiClientProvider(AppModule app) {
        this.app = app;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(app.apiClient());
      }
    }

    /**
     * Adapts AppModule.sessionManager(), so its get() returns an ApiService read afresh on each
     * call.
     */
    private static final class SessionProvider implements Provider {
      private final AppModule app;

      SessionProvider(AppModule app) {
        this.app = app;
      }

      @Override
      public ApiService get() {
        return Preconditions.checkNotNullFromComponent(app.sessionManager());
      }
    }

    /**
     * Adapts AppModule.authTokenStore(), so get() yields an AuthTokenStore. Only the upload
     * authorizer binding consumes it.
     */
    private static final class AnalyticsProvider implements Provider {
      private final AppModule app;

      AnalyticsProvider(AppModule app) {
        this.app = app;
      }

      @Override
      public AuthTokenStore get() {
        return Preconditions.checkNotNullFromComponent(app.authTokenStore());
      }
    }
  }

  /**
   * Component that fulfils ActivityComponent and holds one ActivityModule's bindings.
   * UserComponentImpl, ProjectComponentImpl and the floor plan layers below read its
   * activityHostProvider and analyticsTrackerProvider directly, so everything opened from one
   * instance shares that host and tracker.
   */
  private static final class MapComponentImpl implements ActivityComponent {
    private Provider activityHostProvider;

    private Provider analyticsTrackerProvider;

    private Provider syncManagerImplProvider;

    private Provider syncManagerProvider;

    private final MapComponentImpl mapComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam) {
      // The host comes only from the ActivityModule passed in. Because it is cached, every
      // fragment, mode and presenter injected below this component receives the same ActivityHost.
      this.activityHostProvider = DoubleCheck.provider(ActivityModuleActivityHostFactory.create(activityModuleParam));
      // The tracker is built over the root analyticsProvider. Each MapComponentImpl caches its own
      // result.
      this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(applicationComponentImpl.analyticsProvider));
      // The sync manager takes four inputs: the AppModule ApiClient adapter, the cached root
      // apiClientSource and analyticsSource, and this component's tracker. The tracker is assigned
      // on the line above so that a value, not null, is passed here.
      this.syncManagerImplProvider = DoubleCheck.provider(SyncManagerFactory.create(applicationComponentImpl.apiClientProvider, applicationComponentImpl.apiClientSource, applicationComponentImpl.analyticsSource, analyticsTrackerProvider));
      // ActivityModule binds the concrete sync manager to SyncManager. The inner and outer
      // providers are both cached, so syncManager() returns one object per component.
      this.syncManagerProvider = DoubleCheck.provider(ActivityModuleSyncManagerFactory.create(activityModuleParam, syncManagerImplProvider));
    }

    @Override
    public ActivityHost activityHost() {
      return (ActivityHost) activityHostProvider.get();
    }

    @Override
    public UserComponent userComponent(UserModule userModuleParam) {
      // Throws NullPointerException for a null UserModule before anything is built.
      Preconditions.checkNotNull(userModuleParam);
      // Each call creates an independent user component, with its own repository binding,
      // interactors and scheduler.
      return new UserComponentImpl(applicationComponentImpl, mapComponentImpl, userModuleParam);
    }

    @Override
    public SyncManager syncManager() {
      return (SyncManager) syncManagerProvider.get();
    }

    @Override
    public ProjectComponent projectComponent() {
      // Takes no module, because ProjectComponentImpl builds its own ProjectModule. Two calls
      // therefore give two project components whose upload managers, download managers and
      // repositories are separate.
      return new ProjectComponentImpl(applicationComponentImpl, mapComponentImpl);
    }

    private MapComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        ActivityModule activityModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;

      initialize(activityModuleParam);

    }
  }

  /**
   * User-list, invitation and user-search bindings. All three interactors share this instance's
   * one cached user repository, and its child components read the interactor providers directly.
   */
  private static final class UserComponentImpl implements UserComponent {
    private Provider userRepositoryImplProvider;

    private Provider userRepositoryProvider;

    private Provider userListInteractorImplProvider;

    private Provider userListInteractorProvider;

    private Provider userServiceImplProvider;

    private Provider userServiceProvider;

    private Provider schedulerProvider;

    private Provider inviteUserInteractorImplProvider;

    private Provider inviteUserInteractorProvider;

    private Provider searchUsersInteractorImplProvider;

    private Provider searchUsersInteractorProvider;

    private final UserComponentImpl userComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MapComponentImpl mapComponentImpl;

    @SuppressWarnings("unchecked")
    private void initialize(final UserModule userModuleParam) {
      // The concrete repository reads the root repositoryProvider, which is shared by every user
      // component in the graph. The binding on the next line caches it for this component.
      this.userRepositoryImplProvider = UserRepositoryFactory.create(applicationComponentImpl.repositoryProvider);
      this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryBindingFactory.create(userRepositoryImplProvider));
      // The user-list interactor depends only on the cached repository. MembersComponentImpl
      // consumes it.
      this.userListInteractorImplProvider = UserListInteractorFactory.create(userRepositoryProvider);
      this.userListInteractorProvider = DoubleCheck.provider(UserListBindingFactory.create(userListInteractorImplProvider));
      // The user service reads the ApiService adapter, so sessionManager() is called whenever the
      // service factory asks for it.
      this.userServiceImplProvider = UserServiceFactory.create(applicationComponentImpl.apiServiceProvider);
      this.userServiceProvider = DoubleCheck.provider(UserServiceBindingFactory.create(userServiceImplProvider));
      // The scheduler comes from UserModule alone. Within this component only the invite
      // interactor takes it.
      this.schedulerProvider = DoubleCheck.provider(UserModuleSchedulerFactory.create(userModuleParam));
      // The invite interactor is the one binding with three inputs: repository, service and
      // scheduler. All three must be assigned above this line.
      this.inviteUserInteractorImplProvider = InviteUserInteractorFactory.create(userRepositoryProvider, userServiceProvider, schedulerProvider);
      this.inviteUserInteractorProvider = DoubleCheck.provider(UserModuleInviteUserFactory.create(userModuleParam, inviteUserInteractorImplProvider));
      // The search interactor shares the repository. UserSearchViewComponentImpl passes it to the
      // recent-users presenter.
      this.searchUsersInteractorImplProvider = SearchUsersInteractorFactory.create(userRepositoryProvider);
      this.searchUsersInteractorProvider = DoubleCheck.provider(SearchUsersBindingFactory.create(searchUsersInteractorImplProvider));
    }

    @Override
    public MembersComponent membersComponent() {
      // A new members component on each call, reusing this component's cached interactors.
      return new MembersComponentImpl(applicationComponentImpl, mapComponentImpl, userComponentImpl);
    }

    @Override
    public UserSearchComponent userSearchComponent(UserSearchModule userSearchModuleParam) {
      // Throws NullPointerException for a null UserSearchModule before anything is built.
      Preconditions.checkNotNull(userSearchModuleParam);
      return new UserSearchComponentImpl(applicationComponentImpl, mapComponentImpl, userComponentImpl, userSearchModuleParam);
    }

    private UserComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        MapComponentImpl mapComponentImplParam, UserModule userModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.mapComponentImpl = mapComponentImplParam;

      initialize(userModuleParam);

    }
  }

  /**
   * Lookup and history bindings for user search, shaped by the UserSearchModule. Each is cached
   * once per instance, so every view component opened from it shares them.
   */
  private static final class UserSearchComponentImpl implements UserSearchComponent {
    private Provider userLookupImplProvider;

    private Provider userLookupProvider;

    private Provider userHistoryImplProvider;

    private Provider userHistoryProvider;

    private final UserSearchComponentImpl userSearchComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MapComponentImpl mapComponentImpl;

    private final UserComponentImpl userComponentImpl;

    @SuppressWarnings("unchecked")
    private void initialize(final UserSearchModule userSearchModuleParam) {
      // The lookup and history factories each read the ApiService adapter independently, and each
      // result is cached through the module.
      this.userLookupImplProvider = UserLookupFactory.create(applicationComponentImpl.apiServiceProvider);
      this.userLookupProvider = DoubleCheck.provider(UserSearchModuleLookupFactory.create(userSearchModuleParam, userLookupImplProvider));
      this.userHistoryImplProvider = UserHistoryFactory.create(applicationComponentImpl.apiServiceProvider);
      this.userHistoryProvider = DoubleCheck.provider(UserSearchModuleHistoryFactory.create(userSearchModuleParam, userHistoryImplProvider));
    }

    @Override
    public UserSearchViewComponent userSearchViewComponent() {
      // Each call creates a view component with new presenters but the same cached lookup and
      // history.
      return new UserSearchViewComponentImpl(applicationComponentImpl, mapComponentImpl, userComponentImpl, userSearchComponentImpl);
    }

    private UserSearchComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        MapComponentImpl mapComponentImplParam, UserComponentImpl userComponentImplParam,
        UserSearchModule userSearchModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.mapComponentImpl = mapComponentImplParam;
      this.userComponentImpl = userComponentImplParam;

      initialize(userSearchModuleParam);

    }
  }

  /**
   * Holds the two search-screen presenters, cached per instance. Opening a new view component
   * yields new presenters.
   */
  private static final class UserSearchViewComponentImpl implements UserSearchViewComponent {
    private Provider userSearchPresenterProvider;

    private Provider recentUsersPresenterProvider;

    private final UserSearchViewComponentImpl userSearchViewComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MapComponentImpl mapComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final UserSearchComponentImpl userSearchComponentImpl;

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The search presenter depends only on the parent search component's lookup.
      this.userSearchPresenterProvider = DoubleCheck.provider(UserSearchPresenterFactory.create(userSearchComponentImpl.userLookupProvider));
      // The recent-users presenter combines the history from UserSearchComponentImpl with the
      // search interactor from UserComponentImpl, so it draws on two ancestor layers.
      this.recentUsersPresenterProvider = DoubleCheck.provider(RecentUsersPresenterFactory.create(userSearchComponentImpl.userHistoryProvider, userComponentImpl.searchUsersInteractorProvider));
    }

    @Override
    public UserSearchPresenter userSearchPresenter() {
      // Returns the same presenter on every call for this view component.
      return (UserSearchPresenter) userSearchPresenterProvider.get();
    }

    @Override
    public RecentUsersPresenter recentUsersPresenter() {
      return (RecentUsersPresenter) recentUsersPresenterProvider.get();
    }

    private UserSearchViewComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        MapComponentImpl mapComponentImplParam, UserComponentImpl userComponentImplParam,
        UserSearchComponentImpl userSearchComponentImplParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.mapComponentImpl = mapComponentImplParam;
      this.userComponentImpl = userComponentImplParam;
      this.userSearchComponentImpl = userSearchComponentImplParam;

      initialize();

    }
  }

  /**
   * Holds one cached MembersPresenter built from the parent user component's interactors.
   */
  private static final class MembersComponentImpl implements MembersComponent {
    private Provider membersPresenterProvider;

    private final MembersComponentImpl membersComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MapComponentImpl mapComponentImpl;

    private final UserComponentImpl userComponentImpl;

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The presenter receives the list and invite interactors, which are cached in
      // UserComponentImpl. Sibling members components opened from the same user component
      // therefore share those interactors.
      this.membersPresenterProvider = DoubleCheck.provider(MembersPresenterFactory.create(userComponentImpl.userListInteractorProvider, userComponentImpl.inviteUserInteractorProvider));
    }

    @Override
    public MembersPresenter membersPresenter() {
      return (MembersPresenter) membersPresenterProvider.get();
    }

    private MembersComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        MapComponentImpl mapComponentImplParam, UserComponentImpl userComponentImplParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.mapComponentImpl = mapComponentImplParam;
      this.userComponentImpl = userComponentImplParam;

      initialize();

    }
  }

  /**
   * Project-level data bindings: items, uploads, downloads, media, gallery, floors, annotations,
   * timelines and levels. Most of them are cached through a ProjectModule created here.
   * FloorPlanComponentImpl and FloorPlanModeComponentImpl read many of these provider fields
   * directly.
   */
  private static final class ProjectComponentImpl implements ProjectComponent {
    private Provider featureStateProvider;

    private Provider itemDataSourceImplProvider;

    private Provider itemDataSourceProvider;

    private Provider uploadManagerImplProvider;

    private Provider uploadManagerProvider;

    private Provider downloadManagerImplProvider;

    private Provider downloadManagerProvider;

    private Provider mediaStoreProvider;

    private Provider mediaLoaderImplProvider;

    private Provider mediaLoaderProvider;

    private Provider galleryRepositoryImplProvider;

    private Provider galleryRepositoryProvider;

    private Provider galleryInteractorImplProvider;

    private Provider galleryInteractorProvider;

    private Provider galleryUseCaseImplProvider;

    private Provider galleryUseCaseProvider;

    private Provider mediaUseCaseImplProvider;

    private Provider mediaUseCaseProvider;

    private Provider photoUseCaseImplProvider;

    private Provider photoUseCaseProvider;

    private Provider clientDataSourceImplProvider;

    private Provider clientDataSourceProvider;

    private Provider floorRepositoryImplProvider;

    private Provider floorRepositoryProvider;

    private Provider presenterDataImplProvider;

    private Provider presenterDataProvider;

    private Provider annotationRepositoryImplProvider;

    private Provider annotationRepositoryProvider;

    private Provider timelineDataSourceImplProvider;

    private Provider timelineDataSourceProvider;

    private Provider timelineRepositoryImplProvider;

    private Provider timelineRepositoryProvider;

    private Provider annotationStoreImplProvider;

    private Provider annotationStoreProvider;

    private Provider levelRepositoryImplProvider;

    private Provider levelRepositoryProvider;

    private Provider levelUseCaseImplProvider;

    private Provider levelUseCaseProvider;

    private Provider panoramaUseCaseImplProvider;

    private Provider panoramaUseCaseProvider;

    private final ProjectComponentImpl projectComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MapComponentImpl mapComponentImpl;

    /**
     * Created in the constructor, not passed in. It must exist before initialize runs, because
     * every ProjectModule factory takes it.
     */
    private final ProjectModule projectModule;

    /**
     * First half of the project chain. The constructor calls initialize and then initialize2, and
     * initialize2 reads providers set here (media store, client data source, item data source,
     * media use case and the unscoped presenter data), so swapping the calls would pass nulls.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.featureStateProvider = DoubleCheck.provider(ProjectModuleFeatureStateFactory.create(projectModule));
      this.itemDataSourceImplProvider = ItemDataSourceFactory.create(applicationComponentImpl.itemRepository);
      // The item data source is the hub of this component. The upload and download managers,
      // gallery repository, gallery use case and the photo, level and panorama use cases all take
      // this cached instance.
      this.itemDataSourceProvider = DoubleCheck.provider(ItemDataSourceBindingFactory.create(itemDataSourceImplProvider));
      this.uploadManagerImplProvider = UploadManagerFactory.create(applicationComponentImpl.contextProvider, applicationComponentImpl.apiServiceProvider, itemDataSourceProvider);
      // The cast relies on UploadManagerFactory.create returning that concrete class, which is the
      // type ProjectModule's factory expects. If create returned another Provider type, the cast
      // would throw ClassCastException while the component is being built. The same applies to
      // every cast of this form below.
      this.uploadManagerProvider = DoubleCheck.provider(ProjectModuleUploadManagerFactory.create(projectModule, (UploadManagerFactory) uploadManagerImplProvider));
      this.downloadManagerImplProvider = DownloadManagerFactory.create(applicationComponentImpl.contextProvider, applicationComponentImpl.apiServiceProvider, itemDataSourceProvider);
      // The download manager is built like the upload manager, from the Context adapter, the
      // ApiService adapter and the shared item data source.
      this.downloadManagerProvider = DoubleCheck.provider(ProjectModuleDownloadManagerFactory.create(projectModule, (DownloadManagerFactory) downloadManagerImplProvider));
      // Not wrapped in DoubleCheck. The media loader, media use case, timeline data source and
      // FloorPlanModeComponentImpl's thumbnail source each call this same provider.
      this.mediaStoreProvider = MediaStoreFactory.create(applicationComponentImpl.contextProvider);
      this.mediaLoaderImplProvider = MediaLoaderFactory.create(mediaStoreProvider);
      this.mediaLoaderProvider = DoubleCheck.provider(ProjectModuleMediaLoaderFactory.create(projectModule, (MediaLoaderFactory) mediaLoaderImplProvider));
      // The gallery repository needs the cached media loader assigned just above, plus the item
      // data source.
      this.galleryRepositoryImplProvider = GalleryRepositoryFactory.create(mediaLoaderProvider, itemDataSourceProvider);
      this.galleryRepositoryProvider = DoubleCheck.provider(ProjectModuleGalleryRepositoryFactory.create(projectModule, (GalleryRepositoryFactory) galleryRepositoryImplProvider));
      this.galleryInteractorImplProvider = GalleryInteractorFactory.create(galleryRepositoryProvider);
      this.galleryInteractorProvider = DoubleCheck.provider(ProjectModuleGalleryInteractorFactory.create(projectModule, (GalleryInteractorFactory) galleryInteractorImplProvider));
      // The gallery use case takes the item data source and the gallery interactor.
      // FloorPlanComponentImpl's marker sync repository later consumes it.
      this.galleryUseCaseImplProvider = GalleryUseCaseFactory.create(itemDataSourceProvider, galleryInteractorProvider);
      this.galleryUseCaseProvider = DoubleCheck.provider(ProjectModuleGalleryUseCaseFactory.create(projectModule, (GalleryUseCaseFactory) galleryUseCaseImplProvider));
      this.mediaUseCaseImplProvider = MediaUseCaseFactory.create(mediaStoreProvider);
      this.mediaUseCaseProvider = DoubleCheck.provider(ProjectModuleMediaUseCaseFactory.create(projectModule, (MediaUseCaseFactory) mediaUseCaseImplProvider));
      // The photo use case reads the cached media use case from the line above and the item data
      // source.
      this.photoUseCaseImplProvider = PhotoUseCaseFactory.create(mediaUseCaseProvider, itemDataSourceProvider);
      this.photoUseCaseProvider = DoubleCheck.provider(ProjectModulePhotoUseCaseFactory.create(projectModule, (PhotoUseCaseFactory) photoUseCaseImplProvider));
      // Built over the root clientRepository. The cached result feeds the floor and level
      // repositories here and the marker and marker icon repositories in FloorPlanComponentImpl.
      this.clientDataSourceImplProvider = ClientDataSourceFactory.create(applicationComponentImpl.clientRepository);
      this.clientDataSourceProvider = DoubleCheck.provider(ClientDataSourceBindingFactory.create(clientDataSourceImplProvider));
      this.floorRepositoryImplProvider = FloorRepositoryFactory.create(clientDataSourceProvider);
      this.floorRepositoryProvider = DoubleCheck.provider(ProjectModuleFloorRepositoryFactory.create(projectModule, (FloorRepositoryFactory) floorRepositoryImplProvider));
      // Only the unscoped factory is made here. Its cached binding is assigned first thing in
      // initialize2.
      this.presenterDataImplProvider = PresenterDataFactory.create(applicationComponentImpl.presenterProvider);
    }

    /**
     * Second half of the chain. Each line depends on fields assigned earlier in this method or in
     * initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2() {
      this.presenterDataProvider = DoubleCheck.provider(PresenterDataBindingFactory.create(presenterDataImplProvider));
      // The annotation repository and the annotation store below both take the same cached
      // presenter data.
      this.annotationRepositoryImplProvider = AnnotationRepositoryFactory.create(presenterDataProvider);
      this.annotationRepositoryProvider = DoubleCheck.provider(ProjectModuleAnnotationRepositoryFactory.create(projectModule, (AnnotationRepositoryFactory) annotationRepositoryImplProvider));
      // The timeline chain starts from the uncached media store. Its cached repository is used by
      // FloorPlanComponentImpl and by two capture modes.
      this.timelineDataSourceImplProvider = TimelineDataSourceFactory.create(mediaStoreProvider);
      this.timelineDataSourceProvider = DoubleCheck.provider(TimelineDataSourceBindingFactory.create(timelineDataSourceImplProvider));
      this.timelineRepositoryImplProvider = TimelineRepositoryFactory.create(timelineDataSourceProvider);
      this.timelineRepositoryProvider = DoubleCheck.provider(TimelineRepositoryBindingFactory.create(timelineRepositoryImplProvider));
      this.annotationStoreImplProvider = AnnotationStoreFactory.create(presenterDataProvider);
      this.annotationStoreProvider = DoubleCheck.provider(ProjectModuleAnnotationStoreFactory.create(projectModule, (AnnotationStoreFactory) annotationStoreImplProvider));
      // The level repository shares the client data source with the floor repository.
      this.levelRepositoryImplProvider = LevelRepositoryFactory.create(clientDataSourceProvider);
      this.levelRepositoryProvider = DoubleCheck.provider(ProjectModuleLevelRepositoryFactory.create(projectModule, (LevelRepositoryFactory) levelRepositoryImplProvider));
      this.levelUseCaseImplProvider = LevelUseCaseFactory.create(itemDataSourceProvider);
      this.levelUseCaseProvider = DoubleCheck.provider(ProjectModuleLevelUseCaseFactory.create(projectModule, (LevelUseCaseFactory) levelUseCaseImplProvider));
      // The panorama use case needs the media use case and item data source from initialize. Only
      // ThetaViewerPresenter receives it.
      this.panoramaUseCaseImplProvider = PanoramaUseCaseFactory.create(mediaUseCaseProvider, itemDataSourceProvider);
      this.panoramaUseCaseProvider = DoubleCheck.provider(ProjectModulePanoramaUseCaseFactory.create(projectModule, (PanoramaUseCaseFactory) panoramaUseCaseImplProvider));
    }

    /**
     * Fills four members of the view. Three come from this component's cached providers. The
     * ApiService is read straight from AppModule, with a null result turned into
     * NullPointerException.
     */
    private FloorPlanView injectFloorPlanView(FloorPlanView instance) {
      FloorPlanViewInjector.injectMediaUseCase(instance, (MediaUseCase) mediaUseCaseProvider.get());
      FloorPlanViewInjector.injectPhotoUseCase(instance, (PhotoUseCase) photoUseCaseProvider.get());
      FloorPlanViewInjector.injectApiService(instance, Preconditions.checkNotNullFromComponent(applicationComponentImpl.app.sessionManager()));
      FloorPlanViewInjector.injectFloorRepository(instance, (FloorRepository) floorRepositoryProvider.get());
      return instance;
    }

    @Override
    public FloorPlanComponent floorPlanComponent(FloorPlanModule floorPlanModuleParam) {
      // Throws NullPointerException for a null FloorPlanModule before anything is built.
      Preconditions.checkNotNull(floorPlanModuleParam);
      // Each call builds a new floor plan component, with its own marker, location and helper
      // bindings, on top of this project's cached data.
      return new FloorPlanComponentImpl(applicationComponentImpl, mapComponentImpl, projectComponentImpl, floorPlanModuleParam);
    }

    @Override
    public GalleryUseCase galleryUseCase() {
      // Returns this component's cached gallery use case, the same one the marker sync repository
      // receives.
      return (GalleryUseCase) galleryUseCaseProvider.get();
    }

    @Override
    public DownloadManager downloadManager() {
      return (DownloadManager) downloadManagerProvider.get();
    }

    @Override
    public void inject(FloorPlanView floorPlanView) {
      injectFloorPlanView(floorPlanView);
    }

    @Override
    public UploadManager uploadManager() {
      // Returns the same cached upload manager that MarkerListFragment receives.
      return (UploadManager) uploadManagerProvider.get();
    }

    private ProjectComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        MapComponentImpl mapComponentImplParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.mapComponentImpl = mapComponentImplParam;
      // The module is assigned before the two initialize calls because both read it.
      this.projectModule = new ProjectModule();

      // These two calls must stay in this order. See initialize.
      initialize();
      initialize2();

    }
  }

  /**
   * Per-floor-plan bindings for markers, helpers and location. They build on the parent project's
   * data sources, and FloorPlanModeComponentImpl reads their cached providers directly.
   */
  private static final class FloorPlanComponentImpl implements FloorPlanComponent {
    private Provider markerRepositoryImplProvider;

    private Provider markerRepositoryProvider;

    private Provider markerIconRepositoryImplProvider;

    private Provider markerIconRepositoryProvider;

    private Provider markerSyncRepositoryImplProvider;

    private Provider markerSyncRepositoryProvider;

    private Provider dialogHelperProvider;

    private Provider photoHelperProvider;

    private Provider markerTimelineRepositoryImplProvider;

    private Provider markerTimelineRepositoryProvider;

    private Provider markerLoaderImplProvider;

    private Provider markerLoaderProvider;

    private Provider markerSaverImplProvider;

    private Provider markerSaverProvider;

    private Provider locationSourceImplProvider;

    private Provider locationSourceProvider;

    private Provider locationTrackerImplProvider;

    private Provider locationTrackerProvider;

    private final FloorPlanComponentImpl floorPlanComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MapComponentImpl mapComponentImpl;

    private final ProjectComponentImpl projectComponentImpl;

    @SuppressWarnings("unchecked")
    private void initialize(final FloorPlanModule floorPlanModuleParam) {
      // The marker repository and the marker icon repository below both start from the project's
      // cached client data source, and each is then bound through the FloorPlanModule.
      this.markerRepositoryImplProvider = MarkerRepositoryFactory.create(projectComponentImpl.clientDataSourceProvider);
      this.markerRepositoryProvider = DoubleCheck.provider(FloorPlanModuleMarkerRepositoryFactory.create(floorPlanModuleParam, markerRepositoryImplProvider));
      this.markerIconRepositoryImplProvider = MarkerIconRepositoryFactory.create(projectComponentImpl.clientDataSourceProvider);
      this.markerIconRepositoryProvider = DoubleCheck.provider(FloorPlanModuleMarkerIconRepositoryFactory.create(floorPlanModuleParam, markerIconRepositoryImplProvider));
      // Marker sync takes the marker repository cached just above, plus the project's gallery use
      // case and annotation repository.
      this.markerSyncRepositoryImplProvider = MarkerSyncRepositoryFactory.create(markerRepositoryProvider, projectComponentImpl.galleryUseCaseProvider, projectComponentImpl.annotationRepositoryProvider);
      this.markerSyncRepositoryProvider = DoubleCheck.provider(FloorPlanModuleMarkerSyncRepositoryFactory.create(floorPlanModuleParam, markerSyncRepositoryImplProvider));
      // The dialog and photo helpers come from the FloorPlanModule alone, with no graph inputs.
      this.dialogHelperProvider = DoubleCheck.provider(FloorPlanModuleDialogHelperFactory.create(floorPlanModuleParam));
      this.photoHelperProvider = DoubleCheck.provider(FloorPlanModulePhotoHelperFactory.create(floorPlanModuleParam));
      // The marker timeline repository combines this component's marker repository with the
      // project's timeline repository.
      this.markerTimelineRepositoryImplProvider = MarkerTimelineRepositoryFactory.create(markerRepositoryProvider, projectComponentImpl.timelineRepositoryProvider);
      this.markerTimelineRepositoryProvider = DoubleCheck.provider(FloorPlanModuleMarkerTimelineRepositoryFactory.create(floorPlanModuleParam, markerTimelineRepositoryImplProvider));
      // The loader needs both marker repositories, so it comes after them. Every mode injected
      // below shares this one cached loader.
      this.markerLoaderImplProvider = MarkerLoaderFactory.create(markerRepositoryProvider, markerIconRepositoryProvider);
      this.markerLoaderProvider = DoubleCheck.provider(FloorPlanModuleMarkerLoaderFactory.create(floorPlanModuleParam, markerLoaderImplProvider));
      // The saver reads the root itemRepository directly, not the project's item data source.
      this.markerSaverImplProvider = MarkerSaverFactory.create(applicationComponentImpl.itemRepository);
      this.markerSaverProvider = DoubleCheck.provider(FloorPlanModuleMarkerSaverFactory.create(floorPlanModuleParam, markerSaverImplProvider));
      // The location source reads the Context adapter. The tracker on the next line is built over
      // the cached source, and every mode receives that tracker.
      this.locationSourceImplProvider = LocationSourceFactory.create(applicationComponentImpl.contextProvider);
      this.locationSourceProvider = DoubleCheck.provider(FloorPlanModuleLocationSourceFactory.create(floorPlanModuleParam, locationSourceImplProvider));
      this.locationTrackerImplProvider = LocationTrackerFactory.create(locationSourceProvider);
      this.locationTrackerProvider = DoubleCheck.provider(FloorPlanModuleLocationTrackerFactory.create(floorPlanModuleParam, locationTrackerImplProvider));
    }

    /**
     * Sets the two helpers, which are cached per floor plan component.
     */
    private AssignPhoto injectAssignPhoto(AssignPhoto instance) {
      AssignPhotoInjector.injectDialogHelper(instance, (DialogHelper) dialogHelperProvider.get());
      AssignPhotoInjector.injectPhotoHelper(instance, (PhotoHelper) photoHelperProvider.get());
      return instance;
    }

    /**
     * Sets the same two helpers plus the project's feature state.
     */
    private MarkerManagementActivity injectMarkerManagementActivity(MarkerManagementActivity instance) {
      MarkerManagementActivityInjector.injectDialogHelper(instance, (DialogHelper) dialogHelperProvider.get());
      MarkerManagementActivityInjector.injectPhotoHelper(instance, (PhotoHelper) photoHelperProvider.get());
      MarkerManagementActivityInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      return instance;
    }

    /**
     * Draws from four layers: the activity host from MapComponentImpl, feature state, media use
     * case and upload manager from the project, the storage binding from the root, and the marker
     * timeline repository from this component.
     */
    private MarkerListFragment injectMarkerListFragment(MarkerListFragment instance) {
      MarkerListFragmentInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      MarkerListFragmentInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      MarkerListFragmentInjector.injectMediaUseCase(instance, (MediaUseCase) projectComponentImpl.mediaUseCaseProvider.get());
      // The MarkerRepository slot is given the cached object from
      // markerTimelineRepositoryProvider, not from markerRepositoryProvider. The cast is checked
      // at run time against MarkerRepository.
      MarkerListFragmentInjector.injectMarkerRepository(instance, (MarkerRepository) markerTimelineRepositoryProvider.get());
      MarkerListFragmentInjector.injectStorageSpace(instance, (StorageSpace) applicationComponentImpl.storageProvider.get());
      MarkerListFragmentInjector.injectUploadManager(instance, (UploadManager) projectComponentImpl.uploadManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(MarkerListFragment markerListFragment) {
      // The return value of the helper is not needed, because the members are set on the instance
      // passed in.
      injectMarkerListFragment(markerListFragment);
    }

    @Override
    public void inject(AssignPhoto assignPhoto) {
      injectAssignPhoto(assignPhoto);
    }

    @Override
    public void inject(MarkerManagementActivity markerManagementActivity) {
      injectMarkerManagementActivity(markerManagementActivity);
    }

    @Override
    public FloorPlanModeComponent floorPlanModeComponent(FloorPlanModeModule floorPlanModeModuleParam) {
      // Throws NullPointerException for a null FloorPlanModeModule before anything is built.
      Preconditions.checkNotNull(floorPlanModeModuleParam);
      // Each call creates a mode component with its own project and floor ids, capture controller,
      // image processor and upload authorizer.
      return new FloorPlanModeComponentImpl(applicationComponentImpl, mapComponentImpl, projectComponentImpl, floorPlanComponentImpl, floorPlanModeModuleParam);
    }

    private FloorPlanComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        MapComponentImpl mapComponentImplParam, ProjectComponentImpl projectComponentImplParam,
        FloorPlanModule floorPlanModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.mapComponentImpl = mapComponentImplParam;
      this.projectComponentImpl = projectComponentImplParam;

      initialize(floorPlanModuleParam);

    }
  }

  /**
   * Per-mode bindings and the injection of floor plan modes, presenters and capture activities.
   * Every inject method here first makes the same ten FloorPlanModeInjector calls in the same
   * order, then adds type-specific members. All the values are cached, so every object injected
   * through one instance shares them.
   */
  private static final class FloorPlanModeComponentImpl implements FloorPlanModeComponent {
    private Provider projectIdProvider;

    private Provider floorIdProvider;

    private Provider captureControllerImplProvider;

    private Provider captureControllerProvider;

    private Provider imageCacheProvider;

    private Provider imageProcessorImplProvider;

    private Provider imageProcessorProvider;

    private Provider thumbnailSourceImplProvider;

    private Provider thumbnailSourceProvider;

    private Provider thumbnailCacheImplProvider;

    private Provider thumbnailCacheProvider;

    private Provider uploadAuthorizerProvider;

    private final FloorPlanModeComponentImpl floorPlanModeComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MapComponentImpl mapComponentImpl;

    private final ProjectComponentImpl projectComponentImpl;

    private final FloorPlanComponentImpl floorPlanComponentImpl;

    private final FloorPlanModeModule floorPlanModeModule;

    /**
     * Ten base members plus the Context.
     */
    private PanoramaDownloadPresenter injectPanoramaDownloadPresenter(PanoramaDownloadPresenter instance) {
      // Floor repository, feature state and annotation store come from the project, the tracker
      // and activity host from MapComponentImpl, the loader, saver and location tracker from the
      // floor plan, and the ids from this component.
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      // The project id and floor id come from FloorPlanModeModule and are cast to String. Being
      // cached, they tie each mode component to one project and floor pair.
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      // The Context is read from AppModule now. A null result throws NullPointerException.
      PanoramaDownloadPresenterInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(applicationComponentImpl.app.context()));
      return instance;
    }

    /**
     * Base members only.
     */
    private PhotoCameraMode injectPhotoCameraMode(PhotoCameraMode instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private MarkerDragMode injectMarkerDragMode(MarkerDragMode instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private Video360CapturePresenter injectVideo360CapturePresenter(Video360CapturePresenter instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private VideoRecordPresenter injectVideoRecordPresenter(VideoRecordPresenter instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      return instance;
    }

    /**
     * Base members plus six CaptureModeInjector members. The annotation store and activity host
     * are set by both injectors, and both times they receive the same cached objects.
     */
    private PhotoSphereCaptureActivity injectPhotoSphereCaptureActivity(PhotoSphereCaptureActivity instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      CaptureModeInjector.injectLevelRepository(instance, (LevelRepository) projectComponentImpl.levelRepositoryProvider.get());
      CaptureModeInjector.injectLevelUseCase(instance, (LevelUseCase) projectComponentImpl.levelUseCaseProvider.get());
      CaptureModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      // The image processor is this component's cached binding, built over its image cache.
      CaptureModeInjector.injectImageProcessor(instance, (ImageProcessor) imageProcessorProvider.get());
      CaptureModeInjector.injectMediaUseCase(instance, (MediaUseCase) projectComponentImpl.mediaUseCaseProvider.get());
      CaptureModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      return instance;
    }

    /**
     * Same members as PhotoSphereCaptureActivity, in the same order.
     */
    private StillCaptureActivity injectStillCaptureActivity(StillCaptureActivity instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      CaptureModeInjector.injectLevelRepository(instance, (LevelRepository) projectComponentImpl.levelRepositoryProvider.get());
      CaptureModeInjector.injectLevelUseCase(instance, (LevelUseCase) projectComponentImpl.levelUseCaseProvider.get());
      CaptureModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      CaptureModeInjector.injectImageProcessor(instance, (ImageProcessor) imageProcessorProvider.get());
      CaptureModeInjector.injectMediaUseCase(instance, (MediaUseCase) projectComponentImpl.mediaUseCaseProvider.get());
      CaptureModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      return instance;
    }

    /**
     * Same members as the other capture activities, plus a timeline repository.
     */
    private TimeLapseCaptureActivity injectTimeLapseCaptureActivity(TimeLapseCaptureActivity instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      CaptureModeInjector.injectLevelRepository(instance, (LevelRepository) projectComponentImpl.levelRepositoryProvider.get());
      CaptureModeInjector.injectLevelUseCase(instance, (LevelUseCase) projectComponentImpl.levelUseCaseProvider.get());
      CaptureModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      CaptureModeInjector.injectImageProcessor(instance, (ImageProcessor) imageProcessorProvider.get());
      CaptureModeInjector.injectMediaUseCase(instance, (MediaUseCase) projectComponentImpl.mediaUseCaseProvider.get());
      CaptureModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      // Receives the project's cached timeline repository, the same one behind the marker timeline
      // repository.
      TimeLapseSetters.injectTimelineRepository(instance, (TimelineRepository) projectComponentImpl.timelineRepositoryProvider.get());
      return instance;
    }

    /**
     * Same base and capture members as the still capture activity.
     */
    private FilePhotoPresenter injectFilePhotoPresenter(FilePhotoPresenter instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      CaptureModeInjector.injectLevelRepository(instance, (LevelRepository) projectComponentImpl.levelRepositoryProvider.get());
      CaptureModeInjector.injectLevelUseCase(instance, (LevelUseCase) projectComponentImpl.levelUseCaseProvider.get());
      CaptureModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      CaptureModeInjector.injectImageProcessor(instance, (ImageProcessor) imageProcessorProvider.get());
      CaptureModeInjector.injectMediaUseCase(instance, (MediaUseCase) projectComponentImpl.mediaUseCaseProvider.get());
      CaptureModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      return instance;
    }

    /**
     * Same base and capture members as the still capture activity.
     */
    private BurstCaptureActivity injectBurstCaptureActivity(BurstCaptureActivity instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      CaptureModeInjector.injectLevelRepository(instance, (LevelRepository) projectComponentImpl.levelRepositoryProvider.get());
      CaptureModeInjector.injectLevelUseCase(instance, (LevelUseCase) projectComponentImpl.levelUseCaseProvider.get());
      CaptureModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      CaptureModeInjector.injectImageProcessor(instance, (ImageProcessor) imageProcessorProvider.get());
      CaptureModeInjector.injectMediaUseCase(instance, (MediaUseCase) projectComponentImpl.mediaUseCaseProvider.get());
      CaptureModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      return instance;
    }

    /**
     * Base members plus three MediaCaptureSetters members. This is the only injection that
     * receives the upload authorizer.
     */
    private MediaCaptureActivity injectMediaCaptureActivity(MediaCaptureActivity instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      MediaCaptureSetters.injectUploadAuthorizer(instance, (UploadAuthorizer) uploadAuthorizerProvider.get());
      // The floor repository is set a second time, through MediaCaptureSetters. Both calls pass
      // the one cached object.
      MediaCaptureSetters.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      MediaCaptureSetters.injectTimelineRepository(instance, (TimelineRepository) projectComponentImpl.timelineRepositoryProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private BasicCaptureActivity injectBasicCaptureActivity(BasicCaptureActivity instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      return instance;
    }

    /**
     * Base members plus the project's panorama use case and this floor plan's plain marker
     * repository.
     */
    private ThetaViewerPresenter injectThetaViewerPresenter(ThetaViewerPresenter instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      ThetaViewerPresenterInjector.injectPanoramaUseCase(instance, (PanoramaUseCase) projectComponentImpl.panoramaUseCaseProvider.get());
      ThetaViewerPresenterInjector.injectMarkerRepository(instance, (MarkerRepository) floorPlanComponentImpl.markerRepositoryProvider.get());
      return instance;
    }

    /**
     * Runs from the constructor before any inject call can happen. The order within it matters:
     * the image cache comes before both image processor bindings, and the thumbnail source comes
     * before the thumbnail cache.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FloorPlanModeModule floorPlanModeModuleParam) {
      // Both ids come from the module alone and are cached for this component.
      this.projectIdProvider = DoubleCheck.provider(FloorPlanModeModuleProjectIdFactory.create(floorPlanModeModuleParam));
      this.floorIdProvider = DoubleCheck.provider(FloorPlanModeModuleFloorIdFactory.create(floorPlanModeModuleParam));
      // The method reference CameraFactory::create is passed as the camera input, so a new camera
      // can come from CameraFactory.create each time the controller's factory asks. Only
      // PlacementMode receives the resulting controller.
      this.captureControllerImplProvider = CaptureControllerFactory.create(CameraFactory::create, applicationComponentImpl.contextProvider);
      this.captureControllerProvider = DoubleCheck.provider(FloorPlanModeModuleCaptureControllerFactory.create(floorPlanModeModuleParam, captureControllerImplProvider));
      // The image cache is built from the module and the Context adapter.
      this.imageCacheProvider = DoubleCheck.provider(FloorPlanModeModuleImageCacheFactory.create(floorPlanModeModuleParam, applicationComponentImpl.contextProvider));
      // The concrete processor is cached and then cached again through the module binding. Both
      // layers return one instance per component.
      this.imageProcessorImplProvider = DoubleCheck.provider(DefaultImageProcessorFactory.create(imageCacheProvider));
      this.imageProcessorProvider = DoubleCheck.provider(FloorPlanModeModuleImageProcessorFactory.create(floorPlanModeModuleParam, imageProcessorImplProvider));
      // The thumbnail source reads the project's uncached media store.
      this.thumbnailSourceImplProvider = ThumbnailSourceFactory.create(projectComponentImpl.mediaStoreProvider);
      this.thumbnailSourceProvider = DoubleCheck.provider(FloorPlanModeModuleThumbnailSourceFactory.create(floorPlanModeModuleParam, thumbnailSourceImplProvider));
      this.thumbnailCacheImplProvider = ThumbnailCacheFactory.create(thumbnailSourceProvider);
      this.thumbnailCacheProvider = DoubleCheck.provider(FloorPlanModeModuleThumbnailCacheFactory.create(floorPlanModeModuleParam, thumbnailCacheImplProvider));
      // Built from the module and the root AuthTokenStore adapter, so the token store is read from
      // AppModule whenever the factory asks for it.
      this.uploadAuthorizerProvider = DoubleCheck.provider(FloorPlanModeModuleUploadAuthorizerFactory.create(floorPlanModeModuleParam, applicationComponentImpl.authTokenProvider));
    }

    /**
     * Base members plus a Context set through two injectors.
     */
    private MeasureMode injectMeasureMode(MeasureMode instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      // ContextAwareModeInjector and MeasureModeInjector each read AppModule.context() separately.
      // Each read throws NullPointerException on null.
      ContextAwareModeInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(applicationComponentImpl.app.context()));
      MeasureModeInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(applicationComponentImpl.app.context()));
      return instance;
    }

    /**
     * Base members plus one Context set through ContextAwareModeInjector.
     */
    private AnnotationMode injectAnnotationMode(AnnotationMode instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      ContextAwareModeInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(applicationComponentImpl.app.context()));
      return instance;
    }

    /**
     * Base members only.
     */
    private ViewMode injectViewMode(ViewMode instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      return instance;
    }

    /**
     * Base members plus the capture controller and this floor plan's plain marker repository.
     */
    private PlacementMode injectPlacementMode(PlacementMode instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      // The only place the cached capture controller is handed out.
      PlacementModeInjector.injectCaptureController(instance, (CaptureController) captureControllerProvider.get());
      PlacementModeInjector.injectMarkerRepository(instance, (MarkerRepository) floorPlanComponentImpl.markerRepositoryProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private SelectMode injectSelectMode(SelectMode instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private IdleMode injectIdleMode(IdleMode instance) {
      FloorPlanModeInjector.injectFloorRepository(instance, (FloorRepository) projectComponentImpl.floorRepositoryProvider.get());
      FloorPlanModeInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) mapComponentImpl.analyticsTrackerProvider.get());
      FloorPlanModeInjector.injectFeatureState(instance, (FeatureState) projectComponentImpl.featureStateProvider.get());
      FloorPlanModeInjector.injectMarkerLoader(instance, (MarkerLoader) floorPlanComponentImpl.markerLoaderProvider.get());
      FloorPlanModeInjector.injectMarkerSaver(instance, (MarkerSaver) floorPlanComponentImpl.markerSaverProvider.get());
      FloorPlanModeInjector.injectLocationTracker(instance, (LocationTracker) floorPlanComponentImpl.locationTrackerProvider.get());
      FloorPlanModeInjector.injectAnnotationStore(instance, (AnnotationStore) projectComponentImpl.annotationStoreProvider.get());
      FloorPlanModeInjector.injectProjectId(instance, (String) projectIdProvider.get());
      FloorPlanModeInjector.injectFloorId(instance, (String) floorIdProvider.get());
      FloorPlanModeInjector.injectActivityHost(instance, (ActivityHost) mapComponentImpl.activityHostProvider.get());
      return instance;
    }

    /**
     * Each public inject overload forwards to its private helper and drops the returned instance.
     * The overload is chosen by the argument's declared type, so a subclass passed as its parent
     * type gets only the parent's members.
     */
    @Override
    public void inject(ThetaViewerPresenter instance) {
      injectThetaViewerPresenter(instance);
    }

    @Override
    public void inject(AnnotationMode instance) {
      injectAnnotationMode(instance);
    }

    @Override
    public void inject(PlacementMode instance) {
      injectPlacementMode(instance);
    }

    @Override
    public void inject(PhotoSphereCaptureActivity instance) {
      injectPhotoSphereCaptureActivity(instance);
    }

    @Override
    public void inject(BasicCaptureActivity instance) {
      injectBasicCaptureActivity(instance);
    }

    @Override
    public void inject(MarkerDragMode instance) {
      injectMarkerDragMode(instance);
    }

    @Override
    public void inject(IdleMode instance) {
      injectIdleMode(instance);
    }

    @Override
    public void inject(TimeLapseCaptureActivity instance) {
      injectTimeLapseCaptureActivity(instance);
    }

    @Override
    public void inject(ViewMode instance) {
      injectViewMode(instance);
    }

    @Override
    public void inject(PanoramaDownloadPresenter instance) {
      injectPanoramaDownloadPresenter(instance);
    }

    @Override
    public void inject(SelectMode instance) {
      injectSelectMode(instance);
    }

    @Override
    public void inject(Video360CapturePresenter instance) {
      injectVideo360CapturePresenter(instance);
    }

    @Override
    public void inject(PhotoCameraMode instance) {
      injectPhotoCameraMode(instance);
    }

    @Override
    public void inject(FilePhotoPresenter instance) {
      injectFilePhotoPresenter(instance);
    }

    @Override
    public void inject(VideoRecordPresenter instance) {
      injectVideoRecordPresenter(instance);
    }

    @Override
    public void inject(MediaCaptureActivity instance) {
      injectMediaCaptureActivity(instance);
    }

    @Override
    public void inject(StillCaptureActivity instance) {
      injectStillCaptureActivity(instance);
    }

    @Override
    public void inject(MeasureMode instance) {
      injectMeasureMode(instance);
    }

    @Override
    public void inject(BurstCaptureActivity instance) {
      injectBurstCaptureActivity(instance);
    }

    /**
     * The module is stored, then initialize builds every provider before the component can be
     * used.
     */
    private FloorPlanModeComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        MapComponentImpl mapComponentImplParam, ProjectComponentImpl projectComponentImplParam,
        FloorPlanComponentImpl floorPlanComponentImplParam,
        FloorPlanModeModule floorPlanModeModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.mapComponentImpl = mapComponentImplParam;
      this.projectComponentImpl = projectComponentImplParam;
      this.floorPlanComponentImpl = floorPlanComponentImplParam;
      this.floorPlanModeModule = floorPlanModeModuleParam;

      initialize(floorPlanModeModuleParam);

    }
  }

  /**
   * Fulfils MapComponent. It holds map data and map cache bindings over a MapModule created here,
   * and MapViewComponentImpl reads both cached providers directly.
   */
  private static final class FeatureComponentImpl implements MapComponent {
    private Provider mapDataSourceImplProvider;

    private Provider mapDataSourceProvider;

    private Provider mapCacheImplProvider;

    private Provider mapCacheProvider;

    private final FeatureComponentImpl featureComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MapModule mapModule;

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The data source reads the ApiService adapter. The cast on the next line relies on
      // MapDataSourceFactory.create returning that concrete class.
      this.mapDataSourceImplProvider = MapDataSourceFactory.create(applicationComponentImpl.apiServiceProvider);
      this.mapDataSourceProvider = DoubleCheck.provider(MapModuleDataSourceFactory.create(mapModule, (MapDataSourceFactory) mapDataSourceImplProvider));
      // The cache sits on the root databaseProvider, so every feature component uses the same
      // database object.
      this.mapCacheImplProvider = MapCacheFactory.create(applicationComponentImpl.databaseProvider);
      this.mapCacheProvider = DoubleCheck.provider(MapModuleCacheFactory.create(mapModule, (MapCacheFactory) mapCacheImplProvider));
    }

    @Override
    public MapViewComponent mapViewComponent() {
      // Each call returns a new view component, with its own sync and controller, over this
      // component's data source and cache.
      return new MapViewComponentImpl(applicationComponentImpl, featureComponentImpl);
    }

    private FeatureComponentImpl(ApplicationComponentImpl applicationComponentImplParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.mapModule = new MapModule();

      initialize();

    }
  }

  /**
   * Holds the map sync and MapController, each cached once per instance.
   */
  private static final class MapViewComponentImpl implements MapViewComponent {
    private Provider mapSyncProvider;

    private Provider mapControllerImplProvider;

    private Provider mapControllerProvider;

    private final MapViewComponentImpl mapViewComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final FeatureComponentImpl featureComponentImpl;

    private final MapViewModule mapViewModule;

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The sync takes five inputs: the module, the AppModule ApiClient adapter, the parent's
      // cached data source, and the root apiClientSource and analyticsSource.
      this.mapSyncProvider = DoubleCheck.provider(MapViewModuleMapSyncFactory.create(mapViewModule, applicationComponentImpl.apiClientProvider, featureComponentImpl.mapDataSourceProvider, applicationComponentImpl.apiClientSource, applicationComponentImpl.analyticsSource));
      // The controller combines the cached sync from the line above with the root database and the
      // parent's map cache.
      this.mapControllerImplProvider = DoubleCheck.provider(MapControllerImplFactory.create(mapSyncProvider, applicationComponentImpl.databaseProvider, featureComponentImpl.mapCacheProvider));
      this.mapControllerProvider = DoubleCheck.provider(MapViewModuleMapControllerFactory.create(mapViewModule, mapControllerImplProvider));
    }

    @Override
    public MapController mapController() {
      // Returns the same controller for the life of this view component.
      return (MapController) mapControllerProvider.get();
    }

    private MapViewComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        FeatureComponentImpl featureComponentImplParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.featureComponentImpl = featureComponentImplParam;
      // The MapViewModule is created here, before initialize, because the sync and controller
      // bindings take it.
      this.mapViewModule = new MapViewModule();

      initialize();

    }
  }
}
