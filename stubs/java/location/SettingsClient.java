// Stand-in for Play services' SettingsClient (play-services-location): checks a location settings request against
// this device's settings (LocationServices.settingsStatus). Satisfied: the task succeeds with the settings states;
// RESOLUTION_REQUIRED: it fails with a real ResolvableApiException whose resolution starts the settings screen;
// otherwise it fails with a real ApiException of that status. The task is a real Task (play-services-tasks).
package location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    protected final Context context;

    public SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public tasks.Task<LocationSettingsResponse> checkSettings(LocationSettingsRequest request) {
        return new tasks.Task(check(request));
    }

    protected com.google.android.gms.tasks.Task<ig.i_2> check(LocationSettingsRequest request) {
        if (request == null) throw new NullPointerException("request");
        int status = LocationServices.settingsStatus;
        if (status == CommonStatusCodes.SUCCESS) {
            return Tasks.forResult(new ig.i_2(new ig.k_2(status)));
        }
        if (status == CommonStatusCodes.RESOLUTION_REQUIRED) {
            Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(new Status(status, "Location settings are off", resolution)));
        }
        return Tasks.forException(new ApiException(new Status(status, "Location settings can't be met")));
    }
}
