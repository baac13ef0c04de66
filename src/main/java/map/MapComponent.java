package map;

import mapview.MapViewComponent;

/**
 * Component of the map feature.
 */
public interface MapComponent {
    MapViewComponent mapViewComponent();
}
