// Stand-in for Maps' OnMapReadyCallback (play-services-maps), under the code's name maps.MapReadyListener.
package maps;

public interface MapReadyListener {
    void onMapReady(SiteMap map);
}
