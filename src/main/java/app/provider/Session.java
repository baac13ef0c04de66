/*
 * Keeps an IdRemove passed in by SessionFactory.create and declares no methods itself.
 */
package app.provider;

import app.remote.IdRemove;
import app.remote.SessionSource;

public class Session implements SessionSource {

    private final IdRemove source;


    Session(IdRemove source) {
        this.source = source;

    }

}
