package app.view;

/**
 * The list adapter's callback type, as ClientServerListCallback implements it; it has no members.
 */
public final class ItemAdapter {
    public interface Callback {
    }
}
