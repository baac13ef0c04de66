/*
 * Stand-in for the THETA's OSC web API (Open Spherical Camera), as app/osc/OscCamera (v1) and
 * api/parsers/CaptureView (v2) call it: GET /osc/info, POST /osc/state, POST /osc/commands/execute,
 * POST /osc/commands/status, and GET /files/<path> of the files the camera made. A THETA S speaks v1 with
 * sessions (camera.startSession, sessionId on the commands, fileUri) until a client sets clientVersion 2; a
 * V or X speaks v2 (fileUrl). takePicture and _convertVideoFormats answer "inProgress" with an id and are done
 * after some status polls or some time; the live preview is a bounded MJPEG stream. Errors are answered as OSC
 * does: {"name","state":"error","error":{"code","message"}} with a 4xx or 5xx status.
 */
package standin.camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.camera.ThetaCamera.CamFile;

final class OscApi implements HttpHandler {
    private static final Set<String> V1 = Set.of("camera.startSession", "camera.updateSession", "camera.closeSession",
            "camera.setOptions", "camera.getOptions", "camera.takePicture", "camera.getImage", "camera.listImages",
            "camera._listAll", "camera.delete", "camera._getLivePreview");
    private static final Set<String> V2 = Set.of("camera.setOptions", "camera.getOptions", "camera.takePicture",
            "camera.startCapture", "camera.stopCapture", "camera._convertVideoFormats", "camera.getLivePreview",
            "camera.listFiles", "camera.delete", "camera._listPlugins", "camera._setPlugin", "camera._pluginControl");
    private static final Set<String> V1_WITHOUT_SESSION = Set.of("camera.startSession", "camera.getImage",
            "camera.listImages", "camera._listAll", "camera.delete");
    private static final String BOUNDARY = "---osclivepreview---";
    private static final Object PREVIEW = new Object();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ssxxx");

    /** An OSC error answer; the plug-in commands throw it too. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        static Fail missing(String parameter) {
            return new Fail(400, "missingParameter", parameter + " is missing");
        }

        static Fail invalid(String message) {
            return new Fail(400, "invalidParameterValue", message);
        }

        static Fail disabled(String message) {
            return new Fail(403, "disabledCommand", message);
        }
    }

    /** A command that goes on after its first answer: a picture (no source) or a video conversion. */
    private static final class Command {
        final String id, name;
        final int api;
        final long started;
        final CamFile source;
        int polls;
        CamFile file;
        String error;

        Command(String id, String name, int api, long started, CamFile source) {
            this.id = id; this.name = name; this.api = api; this.started = started; this.source = source;
        }
    }

    private final ThetaCamera cam;
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, JsonElement> options = new HashMap<>();
    private String captureMode = "image";   // "image" or "video" (v1 calls it "_video")
    private int clientVersion = 1;
    private String sessionId;
    private long sessionExpires;
    private int sessions;
    private long recordingSince = -1;       // camera clock while a video is recorded
    private CamFile latest;

    OscApi(ThetaCamera cam) {
        this.cam = cam;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            JsonObject body = ThetaCamera.readJson(ex);
            String name = body == null ? null : ThetaCamera.str(body, "name");
            Object reply;
            int status = 200;
            synchronized (cam) {
                cam.log("osc", ex, path.equals("/osc/commands/execute") ? name : path, body);
                cam.plugin.catchUp();
                try {
                    reply = answer(ex, path, body, name);
                } catch (Fail f) {
                    JsonObject error = new JsonObject();
                    error.addProperty("code", f.code);
                    error.addProperty("message", f.getMessage());
                    JsonObject o = new JsonObject();
                    if (name != null) {
                        o.addProperty("name", name);
                    }
                    o.addProperty("state", "error");
                    o.add("error", error);
                    reply = o;
                    status = f.status;
                }
            }
            if (reply == PREVIEW) {
                streamPreview(ex);
            } else if (reply instanceof byte[]) {
                ThetaCamera.send(ex, 200, "image/jpeg", (byte[]) reply);
            } else {
                ThetaCamera.sendJson(ex, status, (JsonObject) reply);
            }
        } finally {
            ex.close();
        }
    }

    private Object answer(HttpExchange ex, String path, JsonObject body, String name) {
        switch (path) {
            case "/osc/info":
                return info();
            case "/osc/state":
                return state(ex);
            case "/osc/commands/execute":
                if (body == null) {
                    throw Fail.invalid("the body is not a JSON object");
                }
                return execute(ex, body, name);
            case "/osc/commands/status":
                if (body == null) {
                    throw Fail.invalid("the body is not a JSON object");
                }
                return status(ex, body);
            default:
                throw new Fail(404, "unknownCommand", path + " is not an OSC path");
        }
    }

    private int api() {
        return cam.series() == 'S' && clientVersion != 2 ? 1 : 2;
    }

    private JsonObject info() {
        JsonObject o = new JsonObject();
        o.addProperty("manufacturer", "RICOH");
        o.addProperty("model", cam.model());
        o.addProperty("serialNumber", cam.serialNumber());
        o.addProperty("firmwareVersion", cam.series() == 'S' ? "01.82" : cam.series() == 'X' ? "2.30.0" : "3.82.1");
        o.addProperty("gps", cam.series() == 'X');
        o.addProperty("gyro", true);
        o.addProperty("uptime", cam.uptimeSec());
        JsonArray api = new JsonArray();
        for (String p : List.of("/osc/info", "/osc/state", "/osc/commands/execute", "/osc/commands/status")) {
            api.add(p);
        }
        o.add("api", api);
        JsonObject endpoints = new JsonObject();
        endpoints.addProperty("httpPort", cam.oscPort());
        endpoints.addProperty("httpUpdatesPort", cam.oscPort());
        o.add("endpoints", endpoints);
        JsonArray levels = new JsonArray();
        if (cam.series() == 'S') {
            levels.add(1);
        }
        levels.add(2);
        o.add("apiLevel", levels);
        return o;
    }

    private JsonObject state(HttpExchange ex) {
        JsonObject st = new JsonObject();
        st.addProperty("batteryLevel", cam.battery());
        st.addProperty("_batteryState", "disconnect");
        st.addProperty("_captureStatus", recordingSince >= 0 ? "shooting" : "idle");
        boolean haveLatest = latest != null && cam.files.containsKey(latest.path);
        if (api() == 1) {
            st.addProperty("sessionId", sessionId != null && cam.now() < sessionExpires ? sessionId : "");
            st.addProperty("storageChanged", false);
            st.addProperty("_latestFileUri", haveLatest ? latest.path : "");
        } else {
            st.addProperty("_latestFileUrl", haveLatest ? cam.fileUrl(ex, latest) : "");
            st.addProperty("_recordedTime", recordingSince >= 0 ? (cam.now() - recordingSince) / 1000 : 0);
            st.addProperty("_apiVersion", 2);
        }
        JsonObject o = new JsonObject();
        o.addProperty("fingerprint", "FIG_" + Integer.toHexString(st.toString().hashCode()));
        o.add("state", st);
        return o;
    }

    private Object execute(HttpExchange ex, JsonObject body, String name) {
        if (name == null) {
            throw Fail.missing("name");
        }
        JsonElement params = body.get("parameters");
        JsonObject p = params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
        int api = api();
        if (!(api == 1 ? V1 : V2).contains(name)) {
            throw new Fail(400, "unknownCommand", name + " is not a command of this camera's OSC v" + api);
        }
        if (api == 1 && !V1_WITHOUT_SESSION.contains(name)) {
            checkSession(p);
        }
        JsonObject results = new JsonObject();
        switch (name) {
            case "camera.startSession":
                // a new session replaces the last one: OscCamera starts one before each action
                sessionId = String.format("SID_%04d", ++sessions);
                // fall through: both answer the session id and its timeout
            case "camera.updateSession":
                long timeout = Math.max(1, Math.min(300, ThetaCamera.num(p, "timeout", 180)));
                sessionExpires = cam.now() + timeout * 1000;
                results.addProperty("sessionId", sessionId);
                results.addProperty("timeout", timeout);
                return done(name, results);
            case "camera.closeSession":
                sessionId = null;
                return done(name, null);
            case "camera.setOptions":
                setOptions(p, api);
                return done(name, null);
            case "camera.getOptions":
                results.add("options", getOptions(p, api));
                return done(name, results);
            case "camera.takePicture":
                if (!captureMode.equals("image")) {
                    throw Fail.disabled("the capture mode is " + captureMode + ", not image");
                }
                if (cam.remainingPictures() < 1) {
                    throw Fail.disabled("the storage is full");
                }
                return progress(begin(name, api, null));
            case "camera.getImage":
                CamFile image = cam.find(ThetaCamera.str(p, "fileUri"));
                if (image == null || image.video) {
                    throw p.has("fileUri") ? Fail.invalid("no picture " + ThetaCamera.str(p, "fileUri")) : Fail.missing("fileUri");
                }
                return "thumb".equals(ThetaCamera.str(p, "_type")) ? Placeholders.jpeg(16, 8, image.bytes.length) : image.bytes;
            case "camera.listImages":
            case "camera._listAll":
            case "camera.listFiles":
                return done(name, list(ex, name, p));
            case "camera.delete":
                delete(p, api);
                return done(name, null);
            case "camera._getLivePreview":
            case "camera.getLivePreview":
                return PREVIEW;
            case "camera.startCapture":
                if (!captureMode.equals("video")) {
                    throw Fail.disabled("the capture mode is " + captureMode + ", not video");
                }
                if (recordingSince >= 0 || cam.remainingSpace() < 1) {
                    throw Fail.disabled(recordingSince >= 0 ? "a video is already being recorded" : "the storage is full");
                }
                recordingSince = cam.now();
                return done(name, null);
            case "camera.stopCapture":
                if (recordingSince < 0) {
                    throw Fail.disabled("no video is being recorded");
                }
                int seconds = (int) ((cam.now() - recordingSince) / 1000);
                recordingSince = -1;
                latest = cam.store(".MP4", true, Placeholders.mp4(seconds), cam.now(), null, null, null);
                JsonArray urls = new JsonArray();
                urls.add(cam.fileUrl(ex, latest));
                results.add("fileUrls", urls);
                return done(name, results);
            case "camera._convertVideoFormats":
                return progress(begin(name, api, convertSource(p)));
            case "camera._listPlugins":
                return done(name, cam.plugin.listPlugins());
            case "camera._setPlugin":
                cam.plugin.setPlugin(p);
                return done(name, null);
            default: // camera._pluginControl
                cam.plugin.control(p);
                return done(name, null);
        }
    }

    private void checkSession(JsonObject p) {
        String id = ThetaCamera.str(p, "sessionId");
        if (id == null) {
            throw Fail.missing("sessionId");
        }
        if (!id.equals(sessionId) || cam.now() >= sessionExpires) {
            throw new Fail(403, "invalidSessionId", id + " is not the current session");
        }
    }

    private static JsonObject done(String name, JsonObject results) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("state", "done");
        if (results != null) {
            o.add("results", results);
        }
        return o;
    }

    private void setOptions(JsonObject p, int api) {
        JsonElement given = p.get("options");
        if (given == null || !given.isJsonObject()) {
            throw Fail.missing("options");
        }
        for (Map.Entry<String, JsonElement> e : given.getAsJsonObject().entrySet()) {
            String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            switch (e.getKey()) {
                case "captureMode":
                    Set<String> modes = api == 1 ? Set.of("image", "_video") : Set.of("image", "video");
                    if (!modes.contains(value)) {
                        throw Fail.invalid("captureMode " + value + " is not one of " + modes);
                    }
                    if (recordingSince >= 0) {
                        throw Fail.disabled("a video is being recorded");
                    }
                    captureMode = value.equals("_video") ? "video" : value;
                    break;
                case "clientVersion":
                    if (!value.equals("2") && !(value.equals("1") && cam.series() == 'S')) {
                        throw Fail.invalid("clientVersion " + value + " is not supported");
                    }
                    clientVersion = Integer.parseInt(value);
                    break;
                case "remainingPictures":
                case "remainingSpace":
                case "totalSpace":
                    throw Fail.invalid(e.getKey() + " cannot be set");
                default:
                    options.put(e.getKey(), e.getValue());
            }
        }
    }

    private JsonObject getOptions(JsonObject p, int api) {
        JsonElement names = p.get("optionNames");
        if (names == null || !names.isJsonArray()) {
            throw Fail.missing("optionNames");
        }
        JsonObject out = new JsonObject();
        for (JsonElement n : names.getAsJsonArray()) {
            String key = n.getAsString();
            switch (key) {
                case "captureMode":
                    out.addProperty(key, api == 1 && captureMode.equals("video") ? "_video" : captureMode);
                    break;
                case "remainingPictures":
                    out.addProperty(key, cam.remainingPictures());
                    break;
                case "remainingSpace":
                    out.addProperty(key, cam.remainingSpace());
                    break;
                case "totalSpace":
                    out.addProperty(key, cam.totalSpace());
                    break;
                case "clientVersion":
                    out.addProperty(key, api);
                    break;
                default:
                    if (!options.containsKey(key)) {
                        throw new Fail(400, "invalidParameterName", key + " is not an option of this camera");
                    }
                    out.add(key, options.get(key));
            }
        }
        return out;
    }

    /** listImages (v1, pictures), _listAll (v1, all) and listFiles (v2, by fileType); newest first. */
    private JsonObject list(HttpExchange ex, String name, JsonObject p) {
        boolean v2 = name.equals("camera.listFiles");
        String type = v2 ? ThetaCamera.str(p, "fileType") : name.equals("camera.listImages") ? "image" : "all";
        if (type == null) {
            throw Fail.missing("fileType");
        }
        if (!Set.of("all", "image", "video").contains(type)) {
            throw Fail.invalid("fileType " + type + " is not all, image or video");
        }
        long count = ThetaCamera.num(p, "entryCount", -1);
        if (count < 0) {
            throw Fail.missing("entryCount");
        }
        long from = v2 ? ThetaCamera.num(p, "startPosition", 0) : ThetaCamera.num(p, "continuationToken", 0);
        List<CamFile> all = new ArrayList<>();
        for (CamFile f : cam.files.values()) {
            if (type.equals("all") || f.video == type.equals("video")) {
                all.add(f);
            }
        }
        Collections.reverse(all);
        JsonArray entries = new JsonArray();
        long end = Math.min(all.size(), from + count);
        for (long i = Math.max(0, from); i < end; i++) {
            CamFile f = all.get((int) i);
            JsonObject e = new JsonObject();
            e.addProperty("name", f.name());
            e.addProperty(v2 ? "fileUrl" : "uri", v2 ? cam.fileUrl(ex, f) : f.path);
            e.addProperty("size", f.bytes.length);
            e.addProperty(v2 ? "dateTimeZone" : name.equals("camera._listAll") ? "dateTime" : "dateTimeZone",
                    DATE_TIME.format(Instant.ofEpochMilli(f.takenAt).atZone(ZoneId.systemDefault())));
            e.addProperty("width", f.width);
            e.addProperty("height", f.height);
            if (v2) {
                e.addProperty("isProcessed", true);
                e.addProperty("previewUrl", "");
            }
            entries.add(e);
        }
        JsonObject results = new JsonObject();
        results.add("entries", entries);
        results.addProperty("totalEntries", all.size());
        if (!v2 && end < all.size()) {
            results.addProperty("continuationToken", String.valueOf(end));
        }
        return results;
    }

    /** v1: {fileUri}; v2: {fileUrls: [urls, or "all", "image", "video"]}. Nothing is deleted if one is unknown. */
    private void delete(JsonObject p, int api) {
        List<String> refs = new ArrayList<>();
        if (api == 1) {
            refs.add(ThetaCamera.str(p, "fileUri"));
        } else if (p.get("fileUrls") != null && p.get("fileUrls").isJsonArray()) {
            p.getAsJsonArray("fileUrls").forEach(e -> refs.add(e.getAsString()));
        }
        if (refs.isEmpty() || refs.get(0) == null) {
            throw Fail.missing(api == 1 ? "fileUri" : "fileUrls");
        }
        List<CamFile> doomed = new ArrayList<>();
        for (String ref : refs) {
            if (Set.of("all", "image", "video").contains(ref)) {
                for (CamFile f : cam.files.values()) {
                    if (ref.equals("all") || f.video == ref.equals("video")) {
                        doomed.add(f);
                    }
                }
            } else if (cam.find(ref) != null) {
                doomed.add(cam.find(ref));
            } else {
                throw Fail.invalid(ref + " is not on the camera");
            }
        }
        for (CamFile f : doomed) {
            cam.files.remove(f.path);
        }
    }

    private CamFile convertSource(JsonObject p) {
        if (cam.series() == 'X') {
            throw new Fail(400, "unknownCommand", "this camera does not convert videos");
        }
        CamFile source = cam.find(ThetaCamera.str(p, "fileUrl"));
        if (source == null || !source.video) {
            throw p.has("fileUrl") ? Fail.invalid("no video " + ThetaCamera.str(p, "fileUrl")) : Fail.missing("fileUrl");
        }
        String size = ThetaCamera.str(p, "size");
        if (size == null) {
            throw Fail.missing("size");
        }
        if (!Set.of("1920x960", "3840x1920").contains(size)) {
            throw Fail.invalid("size " + size + " is not 1920x960 or 3840x1920");
        }
        String projection = ThetaCamera.str(p, "projectionType");
        if (projection != null && !Set.of("Equirectangular", "Dual-Fisheye").contains(projection)) {
            throw Fail.invalid("projectionType " + projection + " is not supported");
        }
        String codec = ThetaCamera.str(p, "codec");
        if (codec != null && !Set.of("H.264/MPEG-4 AVC", "H.265/HEVC").contains(codec)) {
            throw Fail.invalid("codec " + codec + " is not supported");
        }
        return source;
    }

    private Command begin(String name, int api, CamFile source) {
        Command c = new Command(String.valueOf(commands.size() + 1), name, api, cam.now(), source);
        commands.put(c.id, c);
        return c;
    }

    private JsonObject progress(Command c) {
        double byPolls = (double) c.polls / Math.max(1, cam.pollsToFinish);
        double byTime = (double) (cam.now() - c.started) / Math.max(1, cam.finishMillis);
        JsonObject progress = new JsonObject();
        progress.addProperty("completion", Math.min(0.99, Math.max(byPolls, byTime)));
        JsonObject o = new JsonObject();
        o.addProperty("name", c.name);
        o.addProperty("state", "inProgress");
        o.addProperty("id", c.id);
        o.add("progress", progress);
        return o;
    }

    private JsonObject status(HttpExchange ex, JsonObject body) {
        String id = ThetaCamera.str(body, "id");
        if (id == null) {
            throw Fail.missing("id");
        }
        Command c = commands.get(id);
        if (c == null) {
            throw Fail.invalid("no command has the id " + id);
        }
        c.polls++;
        if (c.file == null && c.error == null
                && (c.polls >= cam.pollsToFinish || cam.now() - c.started >= cam.finishMillis)) {
            finish(c);
        }
        if (c.error != null) {
            throw new Fail(503, "unexpected", c.error);
        }
        if (c.file == null) {
            return progress(c);
        }
        JsonObject results = new JsonObject();
        if (c.api == 1) {
            results.addProperty("fileUri", c.file.path);
        } else {
            results.addProperty("fileUrl", cam.fileUrl(ex, c.file));
        }
        JsonObject o = done(c.name, results);
        o.addProperty("id", c.id);
        return o;
    }

    private void finish(Command c) {
        if (c.source == null && cam.remainingPictures() < 1) {
            c.error = "the storage is full";
        } else if (c.source == null) {
            byte[] jpeg = Placeholders.jpeg(ThetaCamera.PICTURE_W, ThetaCamera.PICTURE_H, cam.files.size());
            c.file = cam.store(".JPG", false, jpeg, cam.now(), null, null, null);
        } else if (!cam.files.containsKey(c.source.path)) {
            c.error = "the video was deleted before it was converted";
        } else {
            c.file = cam.store(".MP4", true, c.source.bytes.clone(), cam.now(), null, null, null);
        }
        if (c.file != null) {
            latest = c.file;
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        CamFile f;
        synchronized (cam) {
            cam.log("osc", ex, path, null);
            cam.plugin.catchUp();
            f = cam.files.get(path.substring("/files/".length()));
        }
        if (f == null) {
            ThetaCamera.send(ex, 404, "text/plain", (path + " is not on the camera").getBytes(StandardCharsets.UTF_8));
        } else {
            ThetaCamera.send(ex, 200, f.video ? "video/mp4" : "image/jpeg", f.bytes);
        }
    }

    /** A multipart/x-mixed-replace stream of small JPEG frames, ten a second, that ends after previewFrames. */
    private void streamPreview(HttpExchange ex) throws IOException {
        int frames;
        synchronized (cam) {
            frames = cam.previewFrames;
        }
        ex.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace; boundary=\"" + BOUNDARY + "\"");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = 0; i < frames; i++) {
                byte[] jpeg = Placeholders.jpeg(32, 16, i);
                String head = "--" + BOUNDARY + "\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.length + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.US_ASCII));
                out.write(jpeg);
                out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread.sleep(100);
            }
            out.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e) {
            // the app closed the stream before its end
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
