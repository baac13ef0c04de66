package observers;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import targets.Target;
import util.Util;

/**
 * A group of listeners that proxies calls to those listeners.
 */
public final class ListenerGroup implements Listener {
    // Note: This set holds its elements weakly, so listeners are not kept
    // alive by this group.
    private final Set listeners
        = Collections.newSetFromMap(new WeakHashMap());


    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        // Iterates over a snapshot list, so a listener may add or remove listeners during the
        // callback without disturbing this loop. Entries already collected stay alive until the
        // loop ends.
        for (Target target : (List<Target>) Util.toList(listeners)) {
            target.onStart();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        for (Target target : (List<Target>) Util.toList(listeners)) {
            target.onDestroy();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        for (Target target : (List<Target>) Util.toList(listeners)) {
            target.onStop();
        }
    }

    /**
     * Drops every listener at once; later calls reach no one until listeners are added again.
     */
    public void clear() {
        listeners.clear();
    }
    public List getListeners() {
        return Util.toList(listeners);
    }

    /**
     * Adding the same listener twice keeps one entry, so it is called once per event.
     */
    public void addListener(Target listener) {
        listeners.add(listener);
    }

    public void removeListener(Target listener) {
        listeners.remove(listener);
    }
}
