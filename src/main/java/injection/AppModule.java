/*
 * Holds the preferences name and API key given at construction and maps concrete types onto the
 * interface types other code asks for. The four bind methods return their argument unchanged under
 * the interface type. provideStorage and provideFloorPlanRepo build new objects: a
 * BluetoothScanner from a Context, and a ProvidedSource wrapping an AuthTokenStore.
 */
package injection;

import android.content.Context;

import app.bluetooth.BluetoothScanner;
import app.network.auth.AuthTokenStore;
import app.scan.ScanSource;
import app.scan.ScanSourceAdapter;

import camera.CameraConnector;
import camera.CameraSubscriber;

import data.RepositoryImpl;

import repository.Repository;
import repository.SceneRepository;

import scenes.SceneRepositoryImpl;

import source.TokenSource;

public class AppModule {

  private final String prefsName;
  private final String apiKey;

  public AppModule(String prefsName, String apiKey) {
    this.prefsName = prefsName;
    this.apiKey = apiKey;
  }

  Repository bindRepository(RepositoryImpl repository) {
    return repository;
  }

  BluetoothScanner provideStorage(Context context) {
    return new BluetoothScanner(context);
  }

  ScanSource bindLocalStore(ScanSourceAdapter adapter) {
    return adapter;
  }

  CameraSubscriber bindRemoteStore(CameraConnector connector) {
    return connector;
  }

  String getPrefsName() {
    return prefsName;
  }

  String getApiKey() {
    return apiKey;
  }

  TokenSource provideFloorPlanRepo(AuthTokenStore tokenStore) {
    // A new wrapper is made on every call, so two calls return two distinct sources around the
    // same store.
    return new ProvidedSource(tokenStore);
  }

  SceneRepository bindSceneRepo(SceneRepositoryImpl sceneRepo) {
    return sceneRepo;
  }
}
