// Stand-in for Play services' LocationRequest (play-services-location, which needs Play services on the device):
// keeps the priority and interval it is given, for the settings check.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("interval " + millis);
        this.interval = millis;
        return this;
    }
}
