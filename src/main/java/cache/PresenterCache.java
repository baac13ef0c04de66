package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps presenters across an activity's recreation under ids from 0 up.
 */
public final class PresenterCache {
    private static final Map<Integer, Object> presenters = new HashMap<>();
    private static int nextId;

    public static synchronized int store(Object presenter) {
        presenters.put(nextId, presenter);
        return nextId++;
    }

    public static synchronized Object get(int id) {
        return presenters.remove(id);
    }
}
