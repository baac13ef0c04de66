package app.image.dao;

import androidx.lifecycle.LiveData;
import java.util.List;
import vm.s_2;

/**
 * Storage for Settings sessions, reachable by id, by index, by tag and by page offset.
 */
public interface SessionStore {
    /**
     * Returns a long produced by the store for the inserted entity.
     */
    long insertSession(Settings entity);
    void updateSession(Settings entity);
    s_2 openStream(Settings entity);
    Settings findSession(String id);
    List<Settings> listSessions();
    Settings sessionAt(int index);
    int sessionCount();
    void clear();
    LiveData<Settings> observeSession(int index);
    /**
     * Takes a CodeValue, not a Settings.
     */
    void removeItem(CodeValue entity);
    int countMatches(String title);
    List<Settings> listByTag(String tag);
    List<Settings> listPage(int offset);
    List<Settings> searchSessions(String query, String newTxt);

}
