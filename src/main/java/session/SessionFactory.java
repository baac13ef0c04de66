package session;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

/**
 * Makes the graph's Session from the application context.
 */
public final class SessionFactory implements Factory<Session> {
    private final Provider<Context> context;

    private SessionFactory(Provider<Context> context) {
        this.context = context;
    }

    public static SessionFactory create(Provider<Context> context) {
        return new SessionFactory(context);
    }

    @Override
    public Session get() {
        return new Session(context.get());
    }
}
