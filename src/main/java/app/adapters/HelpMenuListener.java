/*
 * Callback invoked with the help menu item that was selected.
 */
package app.adapters;

public interface HelpMenuListener {
    void onHelpMenuItemSelected(app.image.dao.HelpMenuItem item);
}
