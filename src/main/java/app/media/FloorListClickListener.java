/*
 * Keeps the ClientFloorList it was built with in a public final field, typed as a
 * FloorListAdapter.ClickListener.
 */
package app.media;

import com.cysatro.vrsitetour.activities.ClientFloorList;

import app.view.FloorListAdapter;

public final class FloorListClickListener implements FloorListAdapter.ClickListener {
    public final ClientFloorList floorList;

    public FloorListClickListener(ClientFloorList floorList) {
        this.floorList = floorList;
    }


}
