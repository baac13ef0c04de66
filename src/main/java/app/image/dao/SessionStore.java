/*
 * Declares storage operations over Settings rows: insert returning a long, update, delete
 * returning s_2<Void>, lookups by String or int id, counts, listings and searches, a LiveData list
 * observer, and removeItem taking a CodeValue.
 */
package app.image.dao;

import androidx.lifecycle.LiveData;
import java.util.List;
import vm.s_2;

public interface SessionStore {
    long insert(Settings entity);
    void update(Settings entity);
    s_2<Void> delete(Settings entity);
    Settings getById(String id);
    List<Settings> getAll();
    Settings getById(int index);
    int countModified();
    void deleteAll();
    LiveData<List<Settings>> observeFloors(int index);
    void removeItem(CodeValue entity);
    int countById(String title);
    List<Settings> listByTag(String tag);
    List<Settings> getByListing(int offset);
    List<Settings> searchSessions(String query, String newTxt);

}
