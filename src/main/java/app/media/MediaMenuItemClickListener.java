/*
 * Receives the MediaMenuItem of a tapped row from MediaMenuAdapter.
 */
package app.media;

import app.image.dao.MediaMenuItem;

public interface MediaMenuItemClickListener {
    void onMediaMenuItemClick(MediaMenuItem mediaMenuObject);
}
