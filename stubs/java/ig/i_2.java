// Stand-in (see location.LocationSettingsResponse): the minified name ig.i_2 for LocationSettingsResponse;
// b = getLocationSettingsStates.
package ig;

public class i_2 extends location.LocationSettingsResponse {
    public i_2(k_2 states) {
        super(states);
    }

    public k_2 b() {
        return (k_2) getLocationSettingsStates();
    }
}
