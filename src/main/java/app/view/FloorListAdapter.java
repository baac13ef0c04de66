package app.view;

/**
 * The floor list's menu callbacks.
 */
public final class FloorListAdapter {

    /** The callback of the menu's update switch. */
    public interface ClickListener {
    }
}
