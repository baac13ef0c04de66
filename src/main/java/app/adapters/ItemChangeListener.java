/*
 * Callback that takes the MenuItem whose state changed.
 */
package app.adapters;

import menu.MenuItem;

public interface ItemChangeListener {
    void onItemChanged(MenuItem item);
}
