/*
 * Supplies the HeaderProvider stored in ApiModule at construction, read through getSession and
 * passed through um.b_2.d. It takes no provider input, so each get() reads the same module field.
 */
package app.api;

public final class SessionFactory implements um.c_2 {
    private final ApiModule module;

    public SessionFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public HeaderProvider get() {
        return provideSession(this.module);
    }

    public static HeaderProvider provideSession(ApiModule instance) {
        return (HeaderProvider) um.b_2.d(instance.getSession());
    }

    public static SessionFactory create(ApiModule module) {
        return new SessionFactory(module);
    }
}
