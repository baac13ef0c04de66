// Stand-in for Play services' LocationSettingsResponse (play-services-location), under the code's name: the
// settings states the check found.
package location;

public class LocationSettingsResponse {
    private final LocationSettingsStates states;

    public LocationSettingsResponse(LocationSettingsStates states) {
        this.states = states;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
