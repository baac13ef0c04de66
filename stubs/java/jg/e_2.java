// Stand-in for Maps' OnMapReadyCallback (play-services-maps), under the minified name jg.e_2: a5 = onMapReady.
package jg;

public interface e_2 extends maps.MapReadyListener {
    void a5(c_2 map);

    @Override
    default void onMapReady(maps.SiteMap map) {
        a5((c_2) map);
    }
}
