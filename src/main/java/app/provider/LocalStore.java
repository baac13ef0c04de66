/*
 * Keeps an IdRemove passed in by LocalStoreFactory.create and declares no methods itself.
 */
package app.provider;

import app.remote.IdRemove;
import app.remote.StoreSource;

public class LocalStore implements StoreSource {

    private final IdRemove source;


    LocalStore(IdRemove source) {
        this.source = source;

    }

}
