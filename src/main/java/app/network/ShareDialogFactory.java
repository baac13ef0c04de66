/*
 * Checks that sharing can proceed and, if so, builds a share menu for one floor image. A null or
 * offline profile, or a missing app config, ends the call with a short toast and a null result;
 * the missing-config case also sends a crash report. Otherwise the floor's fields and the current
 * listing name are packed into an ImageInfo that is passed, with the app state and API, to a
 * ShareMenu builder.
 */
package app.network;

import android.app.Activity;
import android.widget.Toast;

import app.api.ApiService;
import app.core.StringUtils;
import app.core.TimeUtils;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.UserProfile2;
import app.share2.ImageInfo;
import app.share2.ShareMenu;
import app.util2.DateFormatter;

import app.crash.CrashReporter;

public abstract class ShareDialogFactory {
    /**
     * Callers must check for null before showing the menu. The offline check runs first, so an
     * offline user with no config gets the online message and no crash report.
     */
    public static ShareMenu createShareDialog(final Activity activity, ApiService api, Floor floor) {
        UserProfile2 profile = UserProfile2.load(activity);
        final AppState appState = AppState.getInstance();        final String errorMsg;

        if (profile == null || !profile.isOnline()) {
            errorMsg = "Must be online to share.";
        } else if (appState.getConfig() == null) {
            errorMsg = createErrorMsg(profile);
        }  else {
            errorMsg = null;
        }

        if (errorMsg != null) {
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            return null;
        }

        // Runs only after both checks pass, since buildShareParams reads the listing from AppState
        // without a null check.
        final ImageInfo shareParams = buildShareParams(floor);
        return new ShareMenu.Builder().setActivity(activity)
                .setConfig(appState)
                .setApi(api)
                .setMedia(shareParams)
                .setFolderName("VRSiteTour")
                .setLocalOnly(true)
                .setCopyFile(true).build();
    }

    /**
     * Records a non-fatal exception whose message includes the username, which ties the missing
     * config to an account. The user sees only the generic support message.
     */
    private static String createErrorMsg(UserProfile2 profile) {
        String errorMsg = "";
        String username = profile.getUsername();
        String details = "Trying to open share options when config is null. \n"
                + "Username: " + username + "\n";
        errorMsg = "Error sharing image, Please contact technical support.";
        Exception ex = new Exception(details);
        CrashReporter.getInstance().recordException(ex);
        return errorMsg;
    }

    private static ImageInfo buildShareParams(Floor floor) {
        // getListing() is dereferenced directly, so a listing must already be loaded when sharing
        // starts.
        String summaryText = AppState.getInstance().getListing().getName();
        String date = "";
        String time = "";
        long timeData = TimeUtils.secondsToMillis(floor.getFileName());
        // Date and time stay empty unless the converted file name gives a positive value; for
        // example, 0 or a negative result leaves both blank.
        if (timeData > 0) {
            date = DateFormatter.formatDay(timeData);
            time = DateFormatter.formatTime(timeData);
        }

        // The pin id is empty unless the floor has a video path, which is then used as the id.
        String pinId = "";
        if (StringUtils.isPresent(floor.getVideoPath()))
            pinId = floor.getVideoPath();

        // Falls back to the floor URL as the title when the image path is null.
        String title;
        if (floor.getImagePath() == null || floor.getImagePath() == null)
            title = floor.getUrl();
        else
            title = floor.getImagePath();

        return new ImageInfo.Builder()
                .setTitle(title)
                .setPinId(pinId)
                .setMapId(floor.getMapId())
                .setDate(date)
                .setTime(time)
                .setSourceId(floor.getTargetId())
                .setSummaryText(summaryText)
                .setScope(floor.getScope())
                .setCaption("")
                .setSource("")
                .build();
    }
}
