/*
 * Static map from random integer ids to Callbacks. register picks a free id, and removeById hands
 * the entry back and drops it.
 */
package app.registry2;

import java.util.HashMap;

public abstract class PresenterCache {


    private static HashMap registry = new HashMap();

    public static Callbacks removeById(int id) {

        Callbacks context;
        context = (Callbacks) registry.remove(id);
        return context;
    }

    public static int register(Callbacks context) {

        int id = 0;
        while (id == 0 || registry.get(id) != null) {

            // The cast yields 0 to 999; the loop rejects 0 and any id already in use, so ids fall
            // between 1 and 999.
            id = (int) (Math.random() * 1000);
        }
        registry.put(id, context);
        return id;
    }
}
