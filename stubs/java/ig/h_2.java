// Stand-in (see location.LocationSettingsRequest): the minified name ig.h_2 for LocationSettingsRequest; its
// builder a_2: a = addLocationRequest, c = setAlwaysShow, b = build.
package ig;

import com.google.android.gms.location.LocationRequest;

public class h_2 extends location.LocationSettingsRequest {
    private h_2() {
        super(java.util.Collections.emptyList(), false);
    }

    public static class a_2 extends location.LocationSettingsRequest.Builder {
        public a_2 a(LocationRequest request) {
            addLocationRequest(request);
            return this;
        }

        public a_2 c(boolean alwaysShow) {
            setAlwaysShow(alwaysShow);
            return this;
        }

        public location.LocationSettingsRequest b() {
            return build();
        }
    }
}
