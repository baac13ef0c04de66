package session;

import android.content.Context;

/**
 * Session dispatcher of the application graph: one per graph.
 */
public class Session {
    private final Context context;

    public Session(Context context) {
        this.context = context;
    }
}
