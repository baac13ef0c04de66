package app.query;

import vm.s_2;

/**
 * In loadMapFor, the parameter named action holds the task key, which the store matches with
 * getByKey.
 */
public interface StoreApi {

    /**
     * Sets the end value of every upload task stored under the given key to 1.
     *
     * @param readFlagsKey Key of the upload tasks to update.
     */
    s_2 markAllRead(String readFlagsKey);

    /**
     * Stores a new upload task for the key and action and emits its row id,
     * or 0 when the key is blank and the action is below 1.
     */
    s_2 findIdByKey(String key, int action);

    /**
     * Loads a map of name to start value for the upload tasks stored under the given key.
     */
    s_2 loadMapFor(String action);

    /**
     * Loads a map of name to start value for all upload tasks.
     */
    s_2 loadAllMap();
}
