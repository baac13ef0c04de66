/*
 * Local database side of a mapping from marker ids to Theta ids. Each operation runs through a
 * Single built from a lambda, with Schedulers.background() passed to it. uploadAll returns
 * marker-to-Theta pairs for a list of marker ids, fetchMedia returns Credentials from the first
 * row for one marker id, and fetchMediaPage inserts a new entry.
 */
package database;

import app.catalog.Credentials;
import app.database.SmcDbHelper;
import app.image.dao.StoredEntry;
import app.remote.MediaRemoteAlt;
import app.util2.TextUtils2;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import a9.Schedulers;

import vm.Single;

public class DatabaseStore implements MediaRemoteAlt {

  private final SmcDbHelper config;
  /**
   * Database instance
   */
  private Database database;

  /**
   * The Database instance is fetched from the app component's context once, when the store is
   * built, not on each query.
   */
  DatabaseStore(SmcDbHelper config) {
    this.config = config;
    this.database = Database.getInstance(App.getInstance().getComponent().getContext());
  }

  @Override
  public Single uploadAll(List matchers) {
    return Single.r(() -> findAllMatching(matchers))
        .D(Schedulers.background());
  }

  @Override
  public Single fetchMedia(String login) {
    return Single.r(() -> findFirst(login))
        .D(Schedulers.background());
  }

  @Override
  public Single fetchMediaPage(String apiKey, String entryApi) {
    return Single.r(() -> exists(apiKey, entryApi))
        .D(Schedulers.background());
  }

  /**
   * Rows come from a single getByMarkerIds call. If two rows share a marker id, the later one in
   * the list overwrites the earlier in the map, and no rows give an empty map.
   */
  private Map<String, String> findAllMatching(List<String> authHeaders) {
    Map<String, String> result = new HashMap<>();
    List<StoredEntry> entries = database.getNoteDao().getByMarkerIds(authHeaders);
    for (int i = 0; i < entries.size(); i++) {
      result.put(entries.get(i).getMarkerId(), entries.get(i).getThetaId());
    }
    return result;
  }

  /**
   * Inserts the pair and reports whether a row was written; blank input is rejected.
   */
  private Boolean exists(String apiKey, String entryApi) {
    if (!TextUtils2.allNotBlank(apiKey, entryApi)) {
      return false;
    }
    StoredEntry entry = new StoredEntry(apiKey, entryApi);
    // Any insert return value above 0 counts as true; 0 or a negative value counts as false.
    return (database.getNoteDao().insert(entry)) > 0;
  }

  /**
   * With several rows for the marker id, only the first one in the list is used; with none,
   * Credentials.empty() is returned.
   */
  private Credentials findFirst(String apiKey) {
    List<StoredEntry> notes = database.getNoteDao().getByMarkerId(apiKey);
    if (notes.isEmpty()) {
      return Credentials.empty();
    }
    return Credentials.of(notes.get(0).getMarkerId(), notes.get(0).getThetaId());
  }
}
