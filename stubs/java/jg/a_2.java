// Stand-in for Maps' CameraUpdate (play-services-maps), under the minified name jg.a_2: a camera move, worked out
// from the map it is applied to (its camera and size).
package jg;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.Function;

public class a_2 {
    private final Function<maps.SiteMap, CameraPosition> move;

    public a_2(Function<maps.SiteMap, CameraPosition> move) {
        this.move = move;
    }

    public CameraPosition resolve(maps.SiteMap map) {
        return move.apply(map);
    }
}
