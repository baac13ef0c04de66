/*
 * Stand-in for the app's time-lapse plug-in on the THETA (V and later): its entry in the camera's plug-in list
 * (camera._listPlugins, camera._setPlugin, camera._pluginControl, reached through OscApi) and its HTTP API, which
 * the app calls at http://<camera>:8888/<command> (camera/BaseCamera.sendGet, api/parsers/CaptureView) and which
 * runs here on its own loopback port, answering only while the plug-in runs. An interval takes a picture every
 * intervalSec from its start for durationSec while the plug-in runs, following the camera's clock; the pictures are
 * files on the camera tagged with the interval's marker or theta id and batch.
 */
package standin.camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import standin.camera.OscApi.Fail;
import standin.camera.ThetaCamera.CamFile;
import standin.camera.ThetaCamera.Interval;

final class TimelapsePlugin implements HttpHandler {
    static final String PACKAGE = "com.cysatro.vrsitetourtimelapse";   // the package name the app looks for

    private final ThetaCamera cam;
    boolean installed = true, boot, running;
    final List<Interval> intervals = new ArrayList<>();
    private final JsonArray errors = new JsonArray();

    TimelapsePlugin(ThetaCamera cam) {
        this.cam = cam;
    }

    // ---- the camera's plug-in commands (called by OscApi with the camera's lock held) ----

    JsonObject listPlugins() {
        JsonArray plugins = new JsonArray();
        if (installed) {
            JsonObject o = new JsonObject();
            o.addProperty("name", "Time-lapse");
            o.addProperty("packageName", PACKAGE);
            o.addProperty("version", "1.0.0");
            o.addProperty("type", "user");
            o.addProperty("running", running);
            o.addProperty("foreground", running);
            o.addProperty("boot", boot);
            o.addProperty("force", false);
            o.addProperty("hasWebServer", true);
            plugins.add(o);
        }
        JsonObject results = new JsonObject();
        results.add("plugins", plugins);
        return results;
    }

    void setPlugin(JsonObject p) {
        String pkg = ThetaCamera.str(p, "packageName");
        if (pkg == null || !p.has("boot")) {
            throw Fail.missing(pkg == null ? "packageName" : "boot");
        }
        if (!installed || !pkg.equals(PACKAGE)) {
            throw Fail.invalid(pkg + " is not installed");
        }
        boot = p.get("boot").getAsBoolean();
    }

    void control(JsonObject p) {
        String action = ThetaCamera.str(p, "action");
        if (action == null) {
            throw Fail.missing("action");
        }
        catchUp();
        if (action.equals("boot")) {
            String pkg = ThetaCamera.str(p, "plugin");
            if (!installed || (pkg == null ? !boot : !pkg.equals(PACKAGE))) {
                throw Fail.disabled("no installed plug-in is set to boot");
            }
            running = true;
        } else if (action.equals("finish")) {
            running = false;
        } else {
            throw Fail.invalid("action " + action + " is not boot or finish");
        }
    }

    /** Takes the frames that fell due on the camera's clock since the last look (skipped while not running). */
    void catchUp() {
        long now = cam.now() / 1000;
        for (Interval iv : intervals) {
            long end = iv.startSec + iv.durationSec;
            while (iv.isActive() && iv.nextSec <= now && iv.nextSec < end) {
                if (running) {
                    frame(iv, iv.nextSec);
                }
                iv.nextSec += iv.intervalSec;
            }
            if (iv.isActive() && now >= end) {
                iv.stoppedSec = end;
            }
        }
    }

    private void frame(Interval iv, long sec) {
        if (cam.remainingPictures() < 1) {
            JsonObject e = new JsonObject();
            e.addProperty("timeSec", sec);
            e.addProperty("taskId", iv.taskId);
            e.addProperty("message", "the storage is full");
            errors.add(e);
            return;
        }
        byte[] jpeg = Placeholders.jpeg(ThetaCamera.PICTURE_W, ThetaCamera.PICTURE_H, iv.frames++);
        cam.store(".JPG", false, jpeg, sec * 1000, iv.markerId, iv.thetaId, iv.batchId);
    }

    // ---- the plug-in's HTTP API ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            JsonObject body = ThetaCamera.readJson(ex);
            String command = ex.getRequestURI().getPath().substring(1);
            JsonObject reply;
            int status = 200;
            synchronized (cam) {
                cam.log("plugin", ex, command, body);
                catchUp();
                if (!running) {
                    status = 503;
                    reply = code("ERROR", "the plug-in is not running");
                } else if (body == null) {
                    status = 400;
                    reply = code("ERROR", "the body is not a JSON object");
                } else {
                    reply = answer(ex, command, body);
                    if (reply == null) {
                        status = 404;
                        reply = code("ERROR", command + " is not a command of the plug-in");
                    }
                }
            }
            ThetaCamera.sendJson(ex, status, reply);
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(HttpExchange ex, String command, JsonObject body) {
        Interval last = intervals.isEmpty() ? null : intervals.get(intervals.size() - 1);
        JsonObject o = code("SUCCESS", null);
        switch (command) {
            case "checkRemainingImageCount":
                o.addProperty("imagesRemaining", cam.remainingPictures());
                return o;
            case "startVrInterval":
                return startInterval(body, last);
            case "status":
                return task(last != null && last.isActive() ? "SHOOTING_IN_PROGRESS" : "SUCCESS", last, null);
            case "stopInterval":
                if (last == null || !last.isActive()) {
                    return task("ALREADY_STOPPED", last, null);
                }
                last.stoppedSec = cam.now() / 1000;
                return task("SUCCESS", last, null);
            case "generateThetaId":
                o.addProperty("thetaId", UUID.randomUUID().toString());
                return o;
            case "getImages":
                return images(ex, body, o);
            case "deleteImages":
                return deleteImages(body, o);
            case "getErrors":
                o.add("errors", errors.deepCopy());
                return o;
            default:
                return null;
        }
    }

    private JsonObject startInterval(JsonObject body, Interval last) {
        long interval = ThetaCamera.num(body, "intervalSec", 0);
        long duration = ThetaCamera.num(body, "durationSec", 0);
        long start = ThetaCamera.num(body, "startTimeSec", -1);
        String markerId = ThetaCamera.str(body, "markerId"), thetaId = ThetaCamera.str(body, "thetaId");
        if (interval < 1 || duration < 1 || start < 0 || (blank(markerId) && blank(thetaId))) {
            return task("ERROR", null, "intervalSec, durationSec, startTimeSec and a markerId or thetaId are needed");
        }
        if (last != null && last.isActive()) {
            return task("SHOOTING_IN_PROGRESS", last, "an interval is already running");
        }
        long now = cam.now() / 1000;
        // an epoch time, or else a delay from now
        long startSec = start > 1_000_000_000L ? start : now + start;
        Interval iv = new Interval(String.valueOf(intervals.size() + 1), UUID.randomUUID().toString(),
                blank(markerId) ? null : markerId, blank(markerId) ? thetaId : null, interval, duration, startSec);
        intervals.add(iv);
        catchUp();
        return task("SUCCESS", iv, null);
    }

    /** {status: {statusCode, taskId}, photoIntervalDetails: {startedTimeSec, durationSec, intervalSec, batchId}} */
    private static JsonObject task(String statusCode, Interval iv, String message) {
        JsonObject status = code(statusCode, message);
        status.addProperty("taskId", iv == null ? "" : iv.taskId);
        JsonObject o = new JsonObject();
        o.add("status", status);
        if (iv != null) {
            JsonObject d = new JsonObject();
            d.addProperty("startedTimeSec", iv.startSec);
            d.addProperty("durationSec", iv.durationSec);
            d.addProperty("intervalSec", iv.intervalSec);
            d.addProperty("batchId", iv.batchId);
            d.addProperty("framesTaken", iv.frames);
            o.add("photoIntervalDetails", d);
        }
        return o;
    }

    /** The frames taken for the given marker ids or theta ids, with the newest matching interval's window. */
    private JsonObject images(HttpExchange ex, JsonObject body, JsonObject o) {
        Set<String> markerIds = strings(body, "markerIds"), thetaIds = strings(body, "thetaIds");
        JsonArray images = new JsonArray();
        for (CamFile f : cam.files.values()) {
            if (f.batchId != null && (markerIds.contains(f.markerId) || thetaIds.contains(f.thetaId))) {
                JsonObject e = new JsonObject();
                e.addProperty("id", f.name());
                e.addProperty("path", cam.fileUrl(ex, f));
                e.addProperty("takenAt", f.takenAt / 1000);
                if (f.markerId != null) {
                    e.addProperty("markerId", f.markerId);
                }
                if (f.thetaId != null) {
                    e.addProperty("thetaId", f.thetaId);
                }
                e.addProperty("fileSize", f.bytes.length);
                e.addProperty("batchId", f.batchId);
                images.add(e);
            }
        }
        o.add("images", images);
        for (int i = intervals.size() - 1; i >= 0; i--) {
            Interval iv = intervals.get(i);
            if (markerIds.contains(iv.markerId) || thetaIds.contains(iv.thetaId)) {
                JsonObject d = new JsonObject();
                d.addProperty("startTimeSec", iv.startSec);
                d.addProperty("durationSec", iv.durationSec);
                o.add("photoIntervalDetails", d);
                break;
            }
        }
        return o;
    }

    /** Deletes frames named by URL, path or name, or all frames of a marker id, theta id or batch id. */
    private JsonObject deleteImages(JsonObject body, JsonObject o) {
        Set<String> refs = strings(body, "images");
        List<CamFile> doomed = new ArrayList<>();
        for (CamFile f : cam.files.values()) {
            boolean named = refs.contains(f.markerId) || refs.contains(f.thetaId) || refs.contains(f.batchId);
            for (String ref : refs) {
                named |= cam.find(ref) == f;
            }
            if (f.batchId != null && named) {
                doomed.add(f);
            }
        }
        for (CamFile f : doomed) {
            cam.files.remove(f.path);
        }
        o.addProperty("deleted", doomed.size());
        return o;
    }

    private static JsonObject code(String statusCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        if (message != null) {
            o.addProperty("message", message);
        }
        return o;
    }

    private static Set<String> strings(JsonObject body, String key) {
        Set<String> out = new HashSet<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement s : e.getAsJsonArray()) {
                if (s.isJsonPrimitive()) {
                    out.add(s.getAsString());
                }
            }
        }
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
