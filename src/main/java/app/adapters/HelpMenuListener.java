package app.adapters;

/**
 * Receives the HelpMenuItem of the clicked help menu entry.
 */
public interface HelpMenuListener {
    void onHelpMenuClick(app.image.dao.HelpMenuItem item);
}
