package mapview;

import mapcontrol.MapController;

/**
 * Component of one map view.
 */
public interface MapViewComponent {
    MapController mapController();
}
