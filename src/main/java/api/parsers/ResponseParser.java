/*
 * Turns the JSON bodies of camera and plug-in calls into the app's result types: theta id, image
 * list with capture window, images remaining, plug-in state, interval task status and stop
 * outcome. Each static parser walks the body key by key and returns an empty or failure value as
 * soon as the data or a needed key is missing. Status strings go through parseStatusCode, which
 * maps an unknown name to null, so an unrecognized status is never taken as success. The methods
 * share no state, and logErrors forwards each error object of a body to ErrorLogger.
 */
package api.parsers;

import entities.CameraState;
import entities.ImagesRemainingResult;
import entities.IntervalResult;
import entities.PluginState;
import entities.StatusCode;
import entities.ThetaIdResult;
import entities.VoidResult;

import java.util.ArrayList;
import java.util.List;

import model.Capture;

import app.api.ApiResult;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.TextUtils2;

abstract class ResponseParser {
    static VoidResult createDefault() {
        return new VoidResult(true);
    }

    /**
     * Enum.valueOf needs the exact constant name, so an empty, lower-case or unknown string gives
     * null instead of an exception, and callers compare the result with constants.
     */
    private static StatusCode parseStatusCode(String value) {
        try {
            return StatusCode.valueOf(value);
        } catch(IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Returns false when the call failed, carried no data or has no errors array; otherwise it
     * logs each object entry and returns true, even for an empty array. For errors [{"code":1},
     * "x"], one entry is logged and true is returned. The cast runs before the success check, so
     * the data must be a JSONObject or null.
     */
    static Boolean logErrors(ApiResult result) {
        JSONObject root = (JSONObject) result.getData();
        if(!result.isSuccessful() || root == null) {
            return false;
        }
        JSONArray errorsArr = root.optJSONArray("errors");
        if(errorsArr == null) {
            return false;
        }

        for(int i = 0; i < errorsArr.length(); i += 1) {
            JSONObject errorObj = errorsArr.optJSONObject(i);
            if(errorObj == null) {
                continue;
            }
            String errorStr = errorObj.toString();
            ErrorLogger.logError(errorStr);
        }
        return true;
    }

    /* MARK: parse theta id operation */
    static ThetaIdResult parseThetaId(ApiResult result) {
        // Unlike the other ApiResult parsers, isSuccessful is not checked here: only the
        // statusCode and a non-blank thetaId decide.
        if(result == null) {
            return ThetaIdResult.empty();
        }
        JSONObject dataObj = (JSONObject) result.getData();
        if(dataObj == null) {
            return ThetaIdResult.empty();
        }

        String statusCode = dataObj.optString("statusCode", "");
        String thetaId = dataObj.optString("thetaId", "");
        // An unknown or empty status gives null. A missing statusCode therefore gives an empty
        // result.
        if(parseStatusCode(statusCode) != StatusCode.SUCCESS || !TextUtils2.isNotBlank(thetaId)) {
            return ThetaIdResult.empty();
        }

        return ThetaIdResult.of(thetaId);
    }

    /* MARK: parse images operation */
    static CameraState parseImages(JSONObject dataObj) {
        List<Capture> captures = new ArrayList<>();
        // A missing body or images array gives CameraState.empty(), while an array whose entries
        // are all dropped still gives CameraState.of with an empty list.
        if(dataObj == null) {
            return CameraState.empty();
        }

        JSONArray capturesArray = dataObj.optJSONArray("images");
        if(capturesArray == null) {
            return CameraState.empty();
        }

        for(int i = 0; i < capturesArray.length(); i += 1) {
            JSONObject captureObj = capturesArray.optJSONObject(i);
            if(captureObj == null) {
                continue;
            }

            // A missing id or path reads as an empty string and a missing takenAt or fileSize as
            // 0, while markerId, thetaId and batchId default to null and stay null in the Capture.
            String name = captureObj.optString("id");
            String url = captureObj.optString("path");
            long timestamp = captureObj.optLong("takenAt");
            String markerId = captureObj.optString("markerId", null);
            String thetaId = captureObj.optString("thetaId", null);
            long fileSize = captureObj.optLong("fileSize");
            String batchId = captureObj.optString("batchId", null);
            // An entry is kept only when path and id pass TextUtils2.isNotBlank and fileSize is at
            // least 1, so {"id":"a","path":"/p"} with no fileSize reads 0 and is skipped.
            if(!TextUtils2.isNotBlank(url)) {
                continue;
            }
            if(!TextUtils2.isNotBlank(name)) {
                continue;
            }
            if(fileSize < 1) {
                continue;
            }
            Capture capture = Capture
                    .builder()
                    .id(name)
                    .path(url)
                    .takenAt(timestamp)
                    .markerId(markerId)
                    .thetaId(thetaId)
                    .fileSize(fileSize)
                    .batchId(batchId)
                    .build();
            captures.add(capture);
        }

        // Without photoIntervalDetails, or with its keys missing, both capture-window values stay
        // 0.
        JSONObject intervalDetailsObj = dataObj.optJSONObject("photoIntervalDetails");
        long capturingSinceSec = 0L;
        long capturingForSec = 0L;
        if(intervalDetailsObj != null) {
            capturingSinceSec = intervalDetailsObj.optLong("startTimeSec");
            capturingForSec = intervalDetailsObj.optLong("durationSec");
        }
        return CameraState.of(captures, capturingSinceSec, capturingForSec);
    }

    /* MARK: parse images-remaining operation */
    static ImagesRemainingResult parseImagesRemaining(ApiResult result) {
        // There is no null check on result, and the cast runs before isSuccessful, so callers must
        // pass a result whose data is a JSONObject or null.
        JSONObject dataObj = (JSONObject) result.getData();
        if(result.isSuccessful() && dataObj != null) {
            // A missing or unknown statusCode gives an empty result. A missing
            // imagesRemaining on success is passed on as -1.
            String statusCode = dataObj.optString("statusCode", StatusCode.ERROR.toString());
            int imagesRemaining = dataObj.optInt("imagesRemaining", -1);
            if(parseStatusCode(statusCode) != StatusCode.SUCCESS) {
                return ImagesRemainingResult.empty();
            }
            return ImagesRemainingResult.of(imagesRemaining);
        }
        return ImagesRemainingResult.empty();
    }


    /* MARK: parse plugin state */
    static PluginState parsePluginState(JSONObject dataObject) {
        // A missing body, a missing results object or an empty plugins array each give
        // PLUGIN_NOT_FOUND.
        if(dataObject == null) {
            return PluginState.PLUGIN_NOT_FOUND;
        }

        JSONObject resultsObject = dataObject.optJSONObject("results");
        if(resultsObject == null) {
            return PluginState.PLUGIN_NOT_FOUND;
        }

        JSONArray deviceDataArray = resultsObject.optJSONArray("plugins");
        if(deviceDataArray == null || deviceDataArray.length() < 1) {
            return PluginState.PLUGIN_NOT_FOUND;
        }

        // Only the first entry whose packageName matches the literal decides the state, since
        // every branch inside returns; entries that are not objects or have a blank packageName
        // are skipped.
        for(int i = 0; i < deviceDataArray.length(); i += 1) {
            JSONObject dataObj = deviceDataArray.optJSONObject(i);
            if(dataObj == null) {
                continue;
            }
            //enabled plugin state
            String packageName = dataObj.optString("packageName");
            if(!TextUtils2.isNotBlank(packageName)) {
                continue;
            }
            if(packageName.equals("com.cysatro.vrsitetourtimelapse")) {
                // optBoolean reads a missing key as false. boot false gives PLUGIN_FOUND, boot
                // true with running true gives PLUGIN_STARTED, and boot true with running false or
                // absent gives PLUGIN_SET.
                boolean isBootEnabled = dataObj.optBoolean("boot");
                if(!isBootEnabled) {
                    return PluginState.PLUGIN_FOUND;
                }
                boolean isPluginRunning = dataObj.optBoolean("running");
                if(isPluginRunning) {
                    return PluginState.PLUGIN_STARTED;
                }
                return PluginState.PLUGIN_SET;
            }
        }
        return PluginState.PLUGIN_NOT_FOUND;
    }

    static PluginState parseSetPluginResult(JSONObject root) {
        // Success needs both name "camera._setPlugin" and state "done"; a null body, another
        // command name or a state such as "error" gives PLUGIN_FAILED_TO_START.
        if(root == null) {
            return PluginState.PLUGIN_FAILED_TO_START;
        }

        String name = root.optString("name");
        String state = root.optString("state");
        if(!"camera._setPlugin".equals(name) || !"done".equals(state)) {
            return PluginState.PLUGIN_FAILED_TO_START;
        }
        return PluginState.PLUGIN_SET;
    }

    static IntervalResult parseTaskStatus(ApiResult result) {
        // No null check on result, and the cast comes before isSuccessful.
        JSONObject rootObj = (JSONObject) result.getData();
        if(!result.isSuccessful() || rootObj == null) {
            return IntervalResult.empty();
        }

        // status is required while photoIntervalDetails is optional; only a missing status gives
        // an empty result.
        JSONObject statusObj = rootObj.optJSONObject("status");
        JSONObject intervalDetailsObj = rootObj.optJSONObject("photoIntervalDetails");
        if(statusObj == null) {
            return IntervalResult.empty();
        }

        // An absent or unknown statusCode gives an empty result.
        StatusCode statusCode = parseStatusCode(statusObj.optString("statusCode"));
        if(statusCode == null) {
            return IntervalResult.empty();
        }
        String taskId = statusObj.optString("taskId");
        IntervalResult.Builder builder = IntervalResult.builder()
                .taskId(taskId).status(statusCode).taskId(taskId);
        // Interval fields are set only when the details object exists. Missing numbers read as 0
        // and a missing batchId as an empty string, unlike parseImages, where batchId defaults to
        // null.
        if(intervalDetailsObj != null) {
            long startedTimeSec = intervalDetailsObj.optLong("startedTimeSec");
            long durationForSec = intervalDetailsObj.optLong("durationSec");
            long intervalSec = intervalDetailsObj.optLong("intervalSec");
            String batchId = intervalDetailsObj.optString("batchId");
            builder
                    .startedTimeSec(startedTimeSec)
                    .durationSec(durationForSec)
                    .intervalSec(intervalSec)
                    .batchId(batchId);
        }
        return builder.build();
    }

    static PluginState parseControlResult(JSONObject root) {
        // Same check as parseSetPluginResult but for the "camera._pluginControl" command, and
        // success maps to PLUGIN_STARTED.
        if(root == null) {
            return PluginState.PLUGIN_FAILED_TO_START;
        }

        String name = root.optString("name");
        String state = root.optString("state");
        if(!"camera._pluginControl".equals(name) || !"done".equals(state)) {
            return PluginState.PLUGIN_FAILED_TO_START;
        }
        return PluginState.PLUGIN_STARTED;
    }

    static Boolean isStopSuccessful(ApiResult result) {
        if(!result.isSuccessful()) {
            return false;
        }

        JSONObject dataObj = (JSONObject) result.getData();
        if(dataObj == null) {
            return false;
        }

        JSONObject statusObj = dataObj.optJSONObject("status");
        if(statusObj == null) {
            return false;
        }

        StatusCode statusCode = parseStatusCode(statusObj.optString("statusCode", ""));
        // ALREADY_STOPPED also counts as success, so stopping a capture that is not running
        // reports true; an unknown or missing statusCode gives false.
        return statusCode == StatusCode.SUCCESS || statusCode == StatusCode.ALREADY_STOPPED;
    }
}
