package presenter;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 *      Keeps presenter instances in memory under integer ids,
 *      so they can be picked up again when their activity is recreated.
 */
abstract class PresenterCache {

    /**
     * Static, so entries outlive a single activity instance but not the process.
     */
    private static final Map presenters = new HashMap<Integer, Presenter>();

    static synchronized int store(Presenter presenter) {
        // Ids start at 1 and skip 0, because the activity uses 0 to mean no cached presenter.
        int presenterId = 1;
        // The lowest free id is taken, so an id freed by remove may be handed out again.
        while (presenters.containsKey(presenterId) || presenterId == 0) {
            presenterId++;
        }
        presenters.put(presenterId, presenter);
        return presenterId;
    }

    static synchronized Object get(int presenterId, Class presenterClass) {
        if (presenters.isEmpty()) {
            return null;
        }
        Presenter presenter = (Presenter) presenters.get(presenterId);
        // Throws ClassCastException if the stored presenter is not of the given class.
        return presenter == null ? null : presenterClass.cast(presenter);
    }

    static synchronized void remove(int presenterId) {
        if (!presenters.isEmpty() && presenters.containsKey(presenterId)) {
            // Removing an id that is not present does nothing.
            presenters.remove(presenterId);
        }
    }
}
