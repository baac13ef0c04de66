/*
 * Stand-in for the RICOH THETA 360° camera (models S, V and X) that the app reaches over the camera's own Wi-Fi at
 * 192.168.1.1: its OSC web API (OscApi: v1 with sessions on the S, v2 on the V and X) and, on a second port, the
 * HTTP API of the time-lapse plug-in the app runs on the camera (TimelapsePlugin; the app calls it on port 8888).
 * Both run in-process on free loopback ports. The camera keeps the pictures and videos it takes as small
 * placeholder files (Placeholders), and records every request it receives for tests to read.
 */
package standin.camera;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThetaCamera {

    /** A file on the camera's storage; markerId, thetaId and batchId are set on time-lapse frames. */
    public static final class CamFile {
        public final String path;          // e.g. "100RICOH/R0010001.JPG", served at /files/<path>
        public final boolean video;
        public final byte[] bytes;
        public final int width, height;
        public final long takenAt;         // camera clock, epoch milliseconds
        public final String markerId, thetaId, batchId;

        CamFile(String path, boolean video, byte[] bytes, int width, int height, long takenAt,
                String markerId, String thetaId, String batchId) {
            this.path = path; this.video = video; this.bytes = bytes; this.width = width; this.height = height;
            this.takenAt = takenAt; this.markerId = markerId; this.thetaId = thetaId; this.batchId = batchId;
        }

        public String name() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    /** One request the camera received: server is "osc" or "plugin"; command is the OSC command name, the
     *  plug-in command or, for other OSC paths, the path. */
    public static final class Received {
        public final String server, method, path, command;
        public final JsonObject body;

        Received(String server, String method, String path, String command, JsonObject body) {
            this.server = server; this.method = method; this.path = path; this.command = command; this.body = body;
        }

        @Override
        public String toString() {
            return server + " " + method + " " + path + " " + command + " " + body;
        }
    }

    /** A time-lapse interval the plug-in was asked to run (times in camera-clock epoch seconds). */
    public static final class Interval {
        public final String taskId, batchId, markerId, thetaId;
        public final long intervalSec, durationSec, startSec;
        long nextSec;                      // when the next frame is due
        long stoppedSec = -1;              // set by stopInterval or when the duration has passed
        public int frames;

        Interval(String taskId, String batchId, String markerId, String thetaId, long intervalSec, long durationSec,
                 long startSec) {
            this.taskId = taskId; this.batchId = batchId; this.markerId = markerId; this.thetaId = thetaId;
            this.intervalSec = intervalSec; this.durationSec = durationSec; this.startSec = startSec;
            this.nextSec = startSec;
        }

        public boolean isActive() {
            return stoppedSec < 0;
        }
    }

    static final String DIR = "100RICOH";
    static final int PICTURE_W = 64, PICTURE_H = 32;
    private static final long NOMINAL_PICTURE_BYTES = 4_000_000L;   // what a real picture takes, for the counts

    private String model;
    private final String serialNumber = "12345678";
    private double batteryLevel = 0.87;
    private long totalSpace, otherUsed;
    int pollsToFinish = 2;
    long finishMillis = 1500;
    int previewFrames = 20;
    private long clockOffsetMs;
    private final long startedAt = System.currentTimeMillis();
    private int fileNo;
    final Map<String, CamFile> files = new LinkedHashMap<>();
    private final List<Received> received = new ArrayList<>();
    final TimelapsePlugin plugin;
    private final HttpServer oscServer, pluginServer;
    private final ExecutorService pool;

    private ThetaCamera(String model, int oscPort, int pluginPort) throws IOException {
        setModel(model);
        plugin = new TimelapsePlugin(this);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "theta-stand-in");
            t.setDaemon(true);
            return t;
        });
        oscServer = HttpServer.create(new InetSocketAddress("127.0.0.1", oscPort), 0);
        oscServer.createContext("/", new OscApi(this));
        oscServer.setExecutor(pool);
        pluginServer = HttpServer.create(new InetSocketAddress("127.0.0.1", pluginPort), 0);
        pluginServer.createContext("/", plugin);
        pluginServer.setExecutor(pool);
        oscServer.start();
        pluginServer.start();
    }

    /** Starts a camera of the given model ("THETA S", "THETA V", "THETA X", ...) on free loopback ports. */
    public static ThetaCamera start(String model) throws IOException {
        return start(model, 0, 0);
    }

    public static ThetaCamera start(String model, int oscPort, int pluginPort) throws IOException {
        return new ThetaCamera(model, oscPort, pluginPort);
    }

    public void stop() {
        oscServer.stop(0);
        pluginServer.stop(0);
        pool.shutdownNow();
    }

    public int oscPort() {
        return oscServer.getAddress().getPort();
    }

    public int pluginPort() {
        return pluginServer.getAddress().getPort();
    }

    /** "127.0.0.1:<oscPort>", what the app's camera address setting points at. */
    public String host() {
        return "127.0.0.1:" + oscPort();
    }

    // ---- settings for a run ----

    /** The model /osc/info reports; an S speaks OSC v1 with sessions, the others v2. Resets the storage size. */
    public synchronized void setModel(String model) {
        this.model = model;
        totalSpace = series() == 'S' ? 8_000_000_000L : series() == 'X' ? 46_000_000_000L : 19_000_000_000L;
        otherUsed = totalSpace / 10;
    }

    public synchronized String model() {
        return model;
    }

    public String serialNumber() {
        return serialNumber;
    }

    /** Battery level as /osc/state reports it, from 0.0 to 1.0. */
    public synchronized void setBattery(double level) {
        batteryLevel = level;
    }

    synchronized double battery() {
        return batteryLevel;
    }

    /** Free storage in bytes (0 fills the camera: no more pictures can be taken). */
    public synchronized void setFreeSpace(long bytes) {
        otherUsed = Math.max(0, totalSpace - bytes - ownBytes());
    }

    /** Whether the time-lapse plug-in is installed on the camera (it is by default, not yet set to boot). */
    public synchronized void setPluginInstalled(boolean installed) {
        plugin.installed = installed;
        if (!installed) {
            plugin.boot = plugin.running = false;
        }
    }

    public synchronized boolean pluginRunning() {
        return plugin.running;
    }

    /** A capture or conversion is done after this many status polls or this much time, whichever comes first. */
    public synchronized void setCommandSteps(int polls, long millis) {
        pollsToFinish = polls;
        finishMillis = millis;
    }

    /** How many frames one live preview stream sends before it ends (10 a second). */
    public synchronized void setPreviewFrames(int frames) {
        previewFrames = frames;
    }

    /** Moves the camera's clock forward (time-lapse frames and running captures follow it). */
    public synchronized void advanceClock(long seconds) {
        clockOffsetMs += seconds * 1000;
    }

    /** Puts a picture on the camera as if it had been taken earlier. */
    public synchronized CamFile addPicture() {
        return store(".JPG", false, Placeholders.jpeg(PICTURE_W, PICTURE_H, fileNo), now(), null, null, null);
    }

    /** Puts a video of the given length on the camera as if it had been recorded earlier. */
    public synchronized CamFile addVideo(int seconds) {
        return store(".MP4", true, Placeholders.mp4(seconds), now(), null, null, null);
    }

    // ---- what a test reads ----

    public synchronized List<Received> received() {
        return new ArrayList<>(received);
    }

    public synchronized List<String> commandNames() {
        List<String> names = new ArrayList<>();
        for (Received r : received) {
            names.add(r.command);
        }
        return names;
    }

    public synchronized List<CamFile> files() {
        plugin.catchUp();
        return new ArrayList<>(files.values());
    }

    /** The file with this name or storage path, or null. */
    public synchronized CamFile file(String nameOrPath) {
        for (CamFile f : files()) {
            if (f.path.equals(nameOrPath) || f.name().equals(nameOrPath)) {
                return f;
            }
        }
        return null;
    }

    /** The time-lapse intervals the plug-in was asked to run, oldest first. */
    public synchronized List<Interval> intervals() {
        plugin.catchUp();
        return new ArrayList<>(plugin.intervals);
    }

    // ---- shared by the two APIs (called with the camera's lock held) ----

    char series() {
        String m = model.trim().toUpperCase();
        return m.endsWith("S") ? 'S' : m.endsWith("X") ? 'X' : 'V';
    }

    long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    long uptimeSec() {
        return (now() - startedAt) / 1000;
    }

    long totalSpace() {
        return totalSpace;
    }

    long remainingSpace() {
        return Math.max(0, totalSpace - otherUsed - ownBytes());
    }

    int remainingPictures() {
        return (int) (remainingSpace() / NOMINAL_PICTURE_BYTES);
    }

    private long ownBytes() {
        long sum = 0;
        for (CamFile f : files.values()) {
            sum += f.bytes.length;
        }
        return sum;
    }

    /** Stores a new file under the next file number: R0010001.JPG, R0010002.MP4, ... */
    CamFile store(String ext, boolean video, byte[] bytes, long takenAt, String markerId, String thetaId,
                  String batchId) {
        String path = DIR + "/R00" + (10001 + fileNo++) + ext;
        CamFile f = new CamFile(path, video, bytes, PICTURE_W, PICTURE_H, takenAt, markerId, thetaId, batchId);
        files.put(path, f);
        return f;
    }

    /** The file a URL (http://host/files/<path>), a storage path or a file name names, or null. */
    CamFile find(String ref) {
        if (ref == null) {
            return null;
        }
        int i = ref.indexOf("/files/");
        String path = i >= 0 ? ref.substring(i + 7) : ref;
        for (CamFile f : files.values()) {
            if (f.path.equals(path) || f.name().equals(path)) {
                return f;
            }
        }
        return null;
    }

    /** The URL the app downloads a file from, on the host the request came in on. */
    String fileUrl(HttpExchange ex, CamFile f) {
        String host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "127.0.0.1" : host.replaceFirst(":\\d+$", "");
        return "http://" + host + ":" + oscPort() + "/files/" + f.path;
    }

    void log(String server, HttpExchange ex, String command, JsonObject body) {
        received.add(new Received(server, ex.getRequestMethod(), ex.getRequestURI().getPath(), command, body));
    }

    /** The request body as a JSON object: empty when there is none, null when it is not a JSON object. */
    static JsonObject readJson(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static long num(JsonObject o, String key, long fallback) {
        JsonElement e = o.get(key);
        try {
            return e != null && e.isJsonPrimitive() ? e.getAsLong() : fallback;
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void sendJson(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json;charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
