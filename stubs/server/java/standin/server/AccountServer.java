/*
 * Stand-in for the app's account server (the vendor's web service behind the bootstrap URL that the
 * app is given). It runs in-process on a free loopback port on the JDK's com.sun.net.httpserver and
 * serves the endpoints the app finds through its bootstrap directory (shared/maps/jobs.md section 2):
 * login, MFA, sign-up, EULA, forgot password, account settings, routes, search, the tour of a server,
 * heartbeat, images, markers, floor plans, notes, files, share events and the partner tools.
 * Each answer is computed from the data in Data (seeded from seed.json) and the request.
 *
 *   AccountServer server = AccountServer.start();
 *   server.url();            // the bootstrap URL to give the app
 *   server.requests();       // every request received, with headers, body and multipart parts
 *   server.data();           // what it keeps; data().sms holds the codes it "sent"
 *   server.stop();
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AccountServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Data data;
    private final Endpoints endpoints;
    private final List<Received> received = new CopyOnWriteArrayList<>();

    private AccountServer(Data data) throws IOException {
        this.data = data;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "account-server"); t.setDaemon(true); return t; });
        this.endpoints = new Endpoints(this, data);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts a server with the seed data on a free port of 127.0.0.1. */
    public static AccountServer start() {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            AccountServer server = new AccountServer(Data.load());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The bootstrap URL: the one address the app is given. */
    public String url() { return base() + "/bootstrap"; }

    /** Scheme, host and port, without a trailing slash; every URL the server hands out starts with it. */
    public String base() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** The app token the server expects in X-Authorization. */
    public String appToken() { return data.appToken; }

    public Data data() { return data; }

    /** Every request received, oldest first. */
    public List<Received> requests() { return Collections.unmodifiableList(received); }

    /** The requests whose path contains the given text, oldest first. */
    public List<Received> requests(String pathPart) {
        List<Received> out = new ArrayList<>();
        for (Received r : received) if (r.path.contains(pathPart)) out.add(r);
        return out;
    }

    /** The latest request whose path contains the given text, or null. */
    public Received lastRequest(String pathPart) {
        List<Received> list = requests(pathPart);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The latest code sent by SMS to the given number (or, for a login's second factor, to its encrypted id), or null. */
    public String lastCode(String to) {
        String code = null;
        for (Data.Sms s : data.sms) if (s.to.equals(to)) code = s.code;
        return code;
    }

    /** A request as the server received it. */
    public static final class Received {
        public final String method, path, query;
        /** Header names in lower case. */
        public final Map<String, String> headers;
        public final byte[] body;
        /** multipart/form-data or url-encoded fields, by name; empty for other bodies. */
        public final Map<String, Part> parts;
        public final int status;

        Received(Call c, int status) {
            method = c.method; path = c.path; query = c.rawQuery; headers = c.headers; body = c.body; parts = c.parts; this.status = status;
        }
        public String header(String name) { return headers.get(name.toLowerCase()); }
        public String text() { return new String(body, StandardCharsets.UTF_8); }
        public JsonObject json() { return JsonParser.parseString(text()).getAsJsonObject(); }
        /** A multipart or form field as text, or null. */
        public String field(String name) { Part p = parts.get(name); return p == null ? null : p.text(); }
        @Override public String toString() { return method + " " + path + (query == null ? "" : "?" + query) + " -> " + status; }
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] bytes;
        Part(String name, String filename, String contentType, byte[] bytes) { this.name = name; this.filename = filename; this.contentType = contentType; this.bytes = bytes; }
        public String text() { return new String(bytes, StandardCharsets.UTF_8); }
    }

    /** The request being served, with the helpers the endpoints use. */
    static final class Call {
        final String method, path, rawQuery;
        final Map<String, String> headers = new TreeMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        final Map<String, Part> parts;
        Matcher match;
        private JsonObject json;

        Call(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            rawQuery = ex.getRequestURI().getRawQuery();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            body = ex.getRequestBody().readAllBytes();
            if (rawQuery != null) query.putAll(decodeForm(rawQuery));
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("multipart/")) parts = Multipart.parse(body, type);
            else if (type.startsWith("application/x-www-form-urlencoded")) {
                parts = new LinkedHashMap<>();
                decodeForm(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> parts.put(k, new Part(k, null, null, v.getBytes(StandardCharsets.UTF_8))));
            } else parts = new LinkedHashMap<>();
        }

        String header(String name) { return headers.get(name.toLowerCase()); }
        String group(int i) { return match.group(i); }
        boolean hasBody() { return body.length > 0; }

        /** The JSON body, or an empty object. */
        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (Exception e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** A field from the multipart or form body, the JSON body or the query, in that order; null when absent. */
        String field(String name) {
            Part p = parts.get(name);
            if (p != null) return p.text();
            JsonElement e = json().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(name);
        }

        String cookie(String name) {
            String cookies = header("cookie");
            if (cookies == null) return null;
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return null;
        }

        static Map<String, String> decodeForm(String s) {
            Map<String, String> out = new LinkedHashMap<>();
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            return out;
        }
    }

    /** An answer: a status, its headers and a body (JSON, HTML or file bytes). */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) { this.status = status; this.contentType = contentType; this.body = body; }

        static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        static Reply json(Object body) { return json(200, body); }
        static Reply html(String html) { return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }
        Reply header(String name, String value) { headers.put(name, value); return this; }
    }

    /** Thrown by an endpoint to refuse a request with a status and a JSON body. */
    static final class Refusal extends RuntimeException {
        final Reply reply;
        Refusal(int status, Object body) { super(null, null, false, false); reply = Reply.json(status, body); }
    }

    /** Ordered map of keys and values, for building JSON answers: map("a", 1, "b", "x"). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Call call = null;
        try {
            call = new Call(ex);
            reply = endpoints.serve(call);
        } catch (Refusal r) {
            reply = r.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, map("success", false, "message", String.valueOf(e)));
        }
        if (call != null) received.add(new Received(call, reply.status));
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().add("Content-Type", reply.contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(reply.body);
        }
    }

    /** A parser for multipart/form-data bodies. */
    static final class Multipart {
        private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
        private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

        static Map<String, Part> parse(byte[] body, String contentType) {
            Map<String, Part> parts = new LinkedHashMap<>();
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!b.find()) return parts;
            byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delimiter, start);
                if (headerEnd < 0 || next < 0) break;
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int end = next - 2; // CRLF before the next delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
                String type = null;
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
                if (n.find()) parts.put(n.group(1), new Part(n.group(1), f.find() ? f.group(1) : null, type, content));
                pos = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
