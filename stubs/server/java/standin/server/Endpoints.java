/*
 * Stand-in for the account server's web API: the endpoints of standin.server.AccountServer, their
 * paths (which the bootstrap directory and the tour answer hand out) and how each answer is computed
 * from Data and the request. Field names are the ones the app's code reads and sends.
 */
package standin.server;

import static standin.server.AccountServer.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.AccountServer.Call;
import standin.server.AccountServer.Part;
import standin.server.AccountServer.Refusal;
import standin.server.AccountServer.Reply;
import standin.server.Data.Account;
import standin.server.Data.Client;
import standin.server.Data.Floor;
import standin.server.Data.Image;
import standin.server.Data.Marker;
import standin.server.Data.Note;
import standin.server.Data.Plan;
import standin.server.Data.Project;
import standin.server.Data.Server;
import standin.server.Data.Session;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Endpoints {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS'000'").withZone(ZoneOffset.UTC);
    private static final String SINCE = "/(since|take):([^/]*)";

    interface Handler { Reply handle(Call c) throws Exception; }
    private static final class Route {
        final Pattern pattern; final Handler handler;
        Route(String regex, Handler handler) { this.pattern = Pattern.compile(regex); this.handler = handler; }
    }

    private final AccountServer server;
    private final Data d;
    private final List<Route> routes = new ArrayList<>();

    Endpoints(AccountServer server, Data d) {
        this.server = server;
        this.d = d;
        // account level: the bootstrap directory and what it lists
        on("/bootstrap", this::bootstrap);
        on("/login", this::login);
        on("/eula", this::eula);
        on("/eula/accept", this::eulaAccept);
        on("/eula/page/(\\w+)", c -> Reply.html(page("End-user licence agreement (" + c.group(1) + ")", d.eulaText)));
        on("/privacy", c -> Reply.html(page("Privacy policy", d.privacyText)));
        on("/forgot", this::forgot);
        on("/key", this::refreshResourceToken);
        on("/dashboard/?", this::dashboard);
        on("/user/settings", this::userSettings);
        on("/account/update", this::changePassword);
        on("/logout(?:/(.*))?", this::logout);
        on("/routes(?:/([^/]*))?", this::routes);
        on("/search/(.*)", this::search);
        on("/account/create", this::createAccount);
        on("/account/activate/(\\w+)/(\\w+)", this::activate);
        on("/account/resend/(\\w+)", this::resend);
        on("/account/delete", this::deleteAccount);
        on("/mfa/auth", this::mfaAuth);
        on("/mfa/send-verification", this::mfaSendCode);
        on("/mfa/verify", c -> mfaVerify(c, false));
        on("/mfa/update-mobile", c -> mfaVerify(c, true));
        on("/mfa/send-reactivation/(.+)", this::mfaSendLoginCode);
        on("/mfa/reactivation/(.+)", this::mfaReactivate);
        on("/mfa/decrypt/(.+)", this::mfaDecrypt);
        on("/partners/(\\w+)/signin", this::partnerSignIn);
        on("/partners/(\\w+)", this::partnerInfo);
        on("/partners/(\\w+)/projects", this::partnerProjects);
        on("/partners/(\\w+)/submit", this::partnerSubmit);
        on("/partners/(\\w+)/logout", this::partnerLogout);
        on("/files/([^/]+)/([^,]*)(,.*)?", this::file);
        on("/events", this::shareEvent);
        // per server: the templates of the tour answer
        on("/tour/([^/]+)/([^/]+)/([^/]+)", this::tour);
        on("/api/projects/(\\w+)/servers/add", this::addServer);
        on("/contact/(\\w+)", c -> Reply.html(page("Contact us", "Write to support about " + c.group(1) + ".")));
        on("/api/servers/(\\w+)", c -> Reply.json(map("$Server", serverSummary(visibleServer(user(c), c.group(1))))));
        on("/api/servers/(\\w+)/heartbeat", this::heartbeat);
        on("/api/servers/(\\w+)/images" + SINCE, c -> imageList(c, serverOf(c, c.group(1)), i -> true));
        on("/api/servers/(\\w+)/unassigned" + SINCE, c -> imageList(c, serverOf(c, c.group(1)), i -> d.floorOfImage(i) == null));
        // take:n is the floor's unassigned images (ImageDownload.syncUnassignedImages): the server's images with no target
        on("/api/floors/(\\w+)/images" + SINCE, c -> imageList(c, floorOf(c, c.group(1)).serverId,
                i -> "take".equals(c.group(2)) ? d.floorOfImage(i) == null : c.group(1).equals(d.floorOfImage(i))));
        on("/api/floors/(\\w+)/marker-images" + SINCE, c -> imageList(c, floorOf(c, c.group(1)).serverId,
                i -> c.group(1).equals(d.floorOfImage(i)) && "floor_marker".equals(i.targetScope)));
        on("/api/markers/(\\w+)/images(?:" + SINCE + ")?", c -> imageList(c, floorOf(c, markerOf(c, c.group(1)).floorId).serverId,
                i -> "floor_marker".equals(i.targetScope) && c.group(1).equals(i.targetId)));
        on("/api/servers/(\\w+)/images/add", c -> addImage(c, visibleServer(user(c), c.group(1)), null));
        on("/api/markers/(\\w+)/video", c -> addImage(c, null, markerOf(c, c.group(1))));
        on("/api/images/(\\w+)", this::image);
        on("/api/images/(\\w+)/notes", this::addImageNotes);
        on("/api/images/(\\w+)/delete", this::deleteImage);
        on("/api/images/(\\w+)/assign/(\\w+)", c -> assign(c, c.group(2)));
        on("/api/images/(\\w+)/unassign", c -> assign(c, null));
        on("/api/notes/(\\w+)/delete", this::deleteNote);
        on("/api/servers/(\\w+)/markers/add", this::addMarker);
        on("/api/markers/(\\w+)", this::marker);
        on("/api/markers/(\\w+)/delete", this::deleteMarker);
        on("/api/floors/(\\w+)/markers", this::floorMarkers);
        on("/api/servers/(\\w+)/marker-icons", this::markerIcons);
        on("/api/servers/(\\w+)/floorplans/add", this::addFloorPlan);
        on("/api/floors/(\\w+)", this::floor);
        on("/api/floors/(\\w+)/plans", c -> { Floor f = floorOf(c, c.group(1));
            return Reply.json(list(live(f.plans, p -> p.deletedAt).stream().map(p -> map("$Plan", planJson(f, p))).collect(Collectors.toList()))); });
        on("/api/plans/(\\w+)", this::plan);
        on("/api/plans/(\\w+)/delete", this::deletePlan);
        on("/api/floors/(\\w+)/delete", this::deleteFloor);
    }

    private void on(String regex, Handler h) { routes.add(new Route(regex, h)); }

    /** One request at a time, so that every answer sees a consistent state. */
    synchronized Reply serve(Call c) throws Exception {
        String appToken = c.header("X-Authorization");
        if (appToken != null && !appToken.equals(d.appToken)) throw refuse(401, "Unknown app token.");
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(c.path);
            if (m.matches()) {
                c.match = m;
                return r.handler.handle(c);
            }
        }
        return Reply.json(404, map("success", false, "message", "No such endpoint: " + c.path));
    }

    // ---------------------------------------------------------------- helpers

    static Refusal refuse(int status, String message) {
        return new Refusal(status, map("success", false, "message", message, "status", map("error", message)));
    }

    private String base() { return server.base(); }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private Session session(Call c) {
        String auth = c.header("Authorization");
        if (auth == null) return null;
        return d.sessions.get(auth.startsWith("Bearer ") ? auth.substring(7) : auth);
    }

    /** The logged-in account of the request's Authorization token; a 401 without one. */
    private Account user(Call c) {
        Session s = session(c);
        Account a = s == null ? null : d.account(s.accountId);
        if (a == null) throw refuse(401, "Unauthorized: log in again.");
        return a;
    }

    private String resourceToken(Session s) {
        long now = System.currentTimeMillis() / 1000;
        if (s.resourceToken == null || s.resourceExpiresAt <= now) {
            s.resourceToken = Data.token();
            s.resourceExpiresAt = now + d.resourceTokenSeconds;
        }
        return s.resourceToken;
    }

    private boolean resourceTokenValid(String token) {
        long now = System.currentTimeMillis() / 1000;
        return token != null && d.sessions.values().stream().anyMatch(s -> token.equals(s.resourceToken) && s.resourceExpiresAt > now);
    }

    private boolean visible(Account a, String serverId) {
        Client c = d.clientOfServer(serverId);
        return c != null && (a.ec || a.clients.contains(c.id));
    }

    private Server visibleServer(Account a, String serverId) {
        Server s = d.server(serverId);
        if (s == null) throw refuse(404, "No such server.");
        if (!visible(a, serverId)) throw refuse(403, "This account has no access to this server.");
        return s;
    }

    private String serverOf(Call c, String serverId) { return visibleServer(user(c), serverId).id; }

    private Floor floorOf(Call c, String floorId) {
        Floor f = d.floor(floorId);
        if (f == null) throw refuse(404, "No such floor.");
        visibleServer(user(c), f.serverId);
        return f;
    }

    private Marker markerOf(Call c, String markerId) {
        Marker m = d.marker(markerId);
        if (m == null || d.floor(m.floorId) == null) throw refuse(404, "No such marker.");
        floorOf(c, m.floorId);
        return m;
    }

    private Image imageOf(Call c, String imageId) {
        Image i = d.image(imageId);
        if (i == null) throw refuse(404, "No such image.");
        visibleServer(user(c), i.serverId);
        return i;
    }

    /** Marks a server changed: its heartbeat's server_updated_at moves on. */
    private void touch(String serverId) {
        Server s = d.server(serverId);
        if (s != null) s.updatedAt = d.now();
    }

    static Map<String, Object> date(long ms) {
        return map("date", DATE.format(Instant.ofEpochMilli(ms)), "timezone_type", 3, "timezone", "UTC");
    }

    private static Map<String, Object> dateOrNull(Long ms) { return ms == null ? null : date(ms); }

    /** A time the app sends: seconds or milliseconds since 1970, or "yyyy-MM-dd HH:mm:ss"; now otherwise. */
    private long time(String s) {
        if (blank(s)) return d.now();
        try {
            long n = (long) Double.parseDouble(s.trim());
            return n < 100_000_000_000L ? n * 1000 : n;
        } catch (NumberFormatException e) {
            try {
                return LocalDateTime.parse(s.trim().replace('T', ' ').substring(0, 19), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                        .toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (Exception e2) {
                return d.now();
            }
        }
    }

    private static Double number(String s) {
        try { return blank(s) ? null : Double.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    private static String sha256Base64(String s) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    /** The app's password rules: 8 characters with an upper-case letter, a digit and a symbol. */
    private static boolean strong(String pw) {
        return pw != null && pw.length() >= 8 && pw.matches(".*[A-Z].*") && pw.matches(".*[0-9].*") && pw.matches(".*[^A-Za-z0-9].*");
    }

    private static <T> List<T> live(List<T> list, java.util.function.Function<T, Long> deletedAt) {
        return list.stream().filter(x -> deletedAt.apply(x) == null).collect(Collectors.toList());
    }

    private static Map<String, Object> list(List<?> data) { return map("success", true, "count", data.size(), "data", data); }

    private String fileUrl(String fileId) {
        Data.StoredFile f = d.files.get(fileId);
        return f == null ? null : base() + "/files/" + fileId + "/" + f.name;
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    /** Width and height of an uploaded picture; zeros when it is not one. */
    private static int[] size(byte[] bytes) {
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(bytes));
            return img == null ? new int[2] : new int[]{img.getWidth(), img.getHeight()};
        } catch (Exception e) {
            return new int[2];
        }
    }

    private Map<String, Object> creator(String accountId) {
        Account a = accountId == null ? null : d.account(accountId);
        return a == null ? map("ID", accountId, "Name", "") : map("ID", a.id, "Name", a.firstName + " " + a.lastName);
    }

    private List<Map<String, Object>> notesJson(List<Note> notes) {
        return live(notes, n -> n.deletedAt).stream().map(n -> map("ID", n.id, "Note", n.note, "TargetID", n.targetId,
                "CreatedAt", date(n.createdAt), "Creator", creator(n.creatorId))).collect(Collectors.toList());
    }

    /** Notes from a body {Notes:[{Note}]}, {Note} or a Note field. */
    private void addNotes(Call c, List<Note> notes, String targetId, Account a) {
        List<String> texts = new ArrayList<>();
        JsonElement many = c.json().get("Notes");
        if (many != null && many.isJsonArray()) for (JsonElement e : many.getAsJsonArray())
            if (e.isJsonObject() && e.getAsJsonObject().has("Note")) texts.add(e.getAsJsonObject().get("Note").getAsString());
        if (texts.isEmpty() && !blank(c.field("Note"))) texts.add(c.field("Note"));
        for (String t : texts) {
            Note n = new Note();
            n.id = d.newId(); n.note = t; n.targetId = targetId; n.creatorId = a.id; n.createdAt = d.now();
            notes.add(n);
        }
    }

    // ---------------------------------------------------------------- bootstrap, login, EULA

    private Reply bootstrap(Call c) {
        if (!d.appToken.equals(c.header("X-Authorization"))) throw refuse(401, "The app token (X-Authorization) is missing.");
        String b = base();
        Session s = session(c);
        Map<String, Object> partners = new LinkedHashMap<>();
        d.partners.keySet().forEach(p -> partners.put(Character.toUpperCase(p.charAt(0)) + p.substring(1), b + "/partners/" + p + "/signin"));
        return Reply.json(map("Public", map(
                "Login", b + "/login", "EULA", b + "/eula", "APIForgot", b + "/forgot", "Key", b + "/key",
                "Dashboard", b + "/dashboard/", "Logout", b + "/logout/%1%", "Player", b + "/routes/%1%", "ContactUs", b + "/contact/%1%",
                "ResourceToken", s == null ? "" : resourceToken(s),
                "New", map("Create", b + "/account/create", "Activate", b + "/account/activate/%1%/%2%", "Resend", b + "/account/resend/%1%",
                        "Update", b + "/account/update", "Delete", b + "/account/delete"),
                "MFA", map("Auth", b + "/mfa/auth", "SendVerification", b + "/mfa/send-verification",
                        "SendReactivationCode", b + "/mfa/send-reactivation", "UpdateMobile", b + "/mfa/update-mobile",
                        "Verify", b + "/mfa/verify", "Reactivation", b + "/mfa/reactivation", "Decrypt", b + "/mfa/decrypt"),
                "Partners", partners)));
    }

    /** True for the password itself, its Base64 SHA-256 digest, or "type:token" from a partner sign-in of the same e-mail. */
    private boolean passwordMatches(Account a, String password) throws Exception {
        if (password.equals(a.password) || password.equals(sha256Base64(a.password))) return true;
        String[] typeToken = password.split(":", 2);
        return typeToken.length == 2 && (typeToken[0] + ":" + a.email).equalsIgnoreCase(d.partnerTokens.get(typeToken[1]));
    }

    private Reply login(Call c) throws Exception {
        String name = c.field("Username"), password = c.field("Password");
        if (blank(name) || blank(password)) throw refuse(400, "Username and password are required.");
        String key = name.trim().toLowerCase();
        if (d.loginFailures.getOrDefault(key, 0) >= d.loginLimit) throw refuse(429, "Too many login attempts. Please try again later.");
        Account a = d.accountByName(name.trim());
        if (a == null || !passwordMatches(a, password)) {
            d.loginFailures.merge(key, 1, Integer::sum);
            throw refuse(401, "Invalid username or password.");
        }
        d.loginFailures.remove(key);
        if (a.mfa && (a.mfaToken == null || !a.mfaToken.equals(c.field("mfa_access_token")))) {
            String encryptedId = Data.token();
            d.mfaPending.put(encryptedId, a.id);
            return Reply.json(map("id", encryptedId, "MultiFactorAuth", true));
        }
        Session s = new Session();
        s.token = Data.token(); s.accountId = a.id; s.firebaseId = c.field("FirebaseDeviceID");
        d.sessions.put(s.token, s);
        String client = a.ec || a.clients.isEmpty() ? "" : d.clients.stream().filter(x -> x.id.equals(a.clients.get(0))).map(x -> x.shortName).findFirst().orElse("");
        return Reply.json(map("Username", a.username, "Contact", map("FirstName", a.firstName, "LastName", a.lastName),
                "Email", a.email, "$AccessToken", s.token, "ID", a.id, "Temperature", a.temperature, "$IsActivated", a.activated,
                "MultiFactorAuth", a.mfa, "ShowEULA", a.showEula, "$Client", client,
                "Public", map("Route", base(), "ResourceToken", resourceToken(s)))).header("Authorization", s.token);
    }

    private Reply eula(Call c) {
        String b = base();
        return Reply.json(map("Public", map("Copy", b + "/eula/page/%1%", "EULA", b + "/eula/accept",
                "Header", map("Info", map("Data", map("Privacy", map("Title", "Privacy Policy", "Link", b + "/privacy", "Target", "_blank", "Solstice", false)))))));
    }

    private Reply eulaAccept(Call c) {
        Account a = user(c);
        a.showEula = false;
        return Reply.json(map("success", true, "ShowEULA", false));
    }

    private Reply forgot(Call c) {
        String email = c.field("Email");
        Account a = blank(email) ? null : d.accountByName(email.trim());
        if (a == null || !a.email.equalsIgnoreCase(email.trim())) throw refuse(404, "No account uses this e-mail address.");
        d.mails.add(a.email + ": password reset");
        return Reply.json(map("success", true, "message", "A password reset link was sent to " + a.email + "."));
    }

    private Reply refreshResourceToken(Call c) {
        user(c);
        Session s = session(c);
        s.resourceToken = null;
        return Reply.json(map("token", resourceToken(s), "expires_at", s.resourceExpiresAt));
    }

    private Reply dashboard(Call c) {
        user(c);
        String b = base();
        return Reply.json(map("Public", map("Player", b + "/tour/%0%/%1%/%2%", "Search", b + "/search/%1%", "ResourceToken", resourceToken(session(c)),
                "Header", map("User", map("Data", map("Settings", map("Link", b + "/user/settings")))))));
    }

    private Reply userSettings(Call c) {
        Account a = user(c);
        return Reply.json(map("Public", map("User", map("Email", a.email, "NameFirst", a.firstName, "NameLast", a.lastName, "Cell", a.cell,
                "Admin", a.admin, "Username", a.username, "MultiFactorAuth", a.mfa), "UpdateAPI", base() + "/account/update")));
    }

    private Reply changePassword(Call c) {
        Account a = user(c);
        String email = c.field("Email"), current = c.field("CurrentPassword"), password = c.field("Password");
        if (email != null && !email.equalsIgnoreCase(a.email)) throw refuse(400, "Email doesn't match the one associated with this account.");
        if (!a.password.equals(current)) throw refuse(403, "Current password is incorrect.");
        if (!strong(password) || password.equals(current)) throw refuse(400, "The new password is not allowed.");
        a.password = password;
        return Reply.json(map("success", true, "message", "Your password was changed."));
    }

    private Reply logout(Call c) {
        Account a = user(c);
        Session s = session(c);
        d.sessions.remove(s.token);
        d.presence.values().removeIf(p -> p.accountId.equals(a.id) && s.token.equals(p.device));
        return Reply.json(map("success", true, "FirebaseDeviceID", c.group(1) != null ? c.group(1) : s.firebaseId));
    }

    // ---------------------------------------------------------------- routes, search, tour

    private Reply routes(Call c) {
        Account a = user(c);
        String shortName = blank(c.group(1)) ? null : c.group(1);
        List<Client> clients = d.clientsOf(a).stream().filter(x -> shortName == null || x.shortName.equals(shortName)).collect(Collectors.toList());
        if (shortName != null && clients.isEmpty()) throw refuse(403, "This account has no access to this client.");
        List<Object> data = new ArrayList<>();
        for (Client cl : clients) {
            List<Object> projects = new ArrayList<>();
            for (Project p : cl.projects) {
                List<Object> servers = new ArrayList<>();
                for (String id : p.servers) {
                    Server s = d.server(id);
                    String cover = d.floors.stream().filter(f -> f.serverId.equals(id) && f.deletedAt == null)
                            .flatMap(f -> live(f.plans, x -> x.deletedAt).stream()).map(x -> fileUrl(x.fileId)).findFirst().orElse(null);
                    servers.add(map("ID", s.id, "Name", s.name, "ShortName", s.shortName, "Indicator", s.indicator,
                            "$Monitor", cover == null ? null : map("Path", cover)));
                }
                projects.add(map("ID", p.id, "Name", p.name, "ShortName", p.shortName, "$Servers", servers,
                        "$AddServer", "/api/projects/" + p.id + "/servers/add"));
            }
            data.add(map("$Client", map("ID", cl.id, "Name", cl.name, "ShortName", cl.shortName), "$Projects", projects));
        }
        return Reply.json(map("Public", map("Route", base(), "ResourceToken", resourceToken(session(c)),
                "Player", base() + "/tour/%0%/%1%/%2%", "Data", data)));
    }

    /** Staff only: clients whose name, project or server matches, as {ShortName: Name}. */
    private Reply search(Call c) {
        Account a = user(c);
        if (!a.ec) throw refuse(403, "Only staff accounts can search clients.");
        String q = c.group(1).trim().toLowerCase();
        Map<String, Object> found = new LinkedHashMap<>();
        if (q.isEmpty()) return Reply.json(found);
        for (Client cl : d.clients) {
            List<String> names = new ArrayList<>(List.of(cl.name, cl.shortName));
            for (Project p : cl.projects) {
                names.add(p.name);
                p.servers.forEach(id -> names.add(d.server(id).name));
            }
            if (names.stream().anyMatch(n -> n.toLowerCase().contains(q))) found.put(cl.shortName, cl.name);
        }
        return Reply.json(found);
    }

    private Reply tour(Call c) {
        Account a = user(c);
        Client cl = d.clients.stream().filter(x -> x.shortName.equals(c.group(1))).findFirst().orElseThrow(() -> refuse(404, "No such client."));
        Project p = cl.projects.stream().filter(x -> x.shortName.equals(c.group(2))).findFirst().orElseThrow(() -> refuse(404, "No such project."));
        Server s = p.servers.stream().map(d::server).filter(x -> x.shortName.equals(c.group(3))).findFirst().orElseThrow(() -> refuse(404, "No such server."));
        visibleServer(a, s.id);
        String b = base(), tour = "/tour/" + cl.shortName + "/" + p.shortName + "/" + s.shortName, sp = "/api/servers/" + s.id;
        List<Object> floors = d.floors.stream().filter(f -> f.serverId.equals(s.id) && f.deletedAt == null).map(this::floorJson).collect(Collectors.toList());
        Map<String, Object> photography = map("$Tags", d.tags,
                "$Add", map("FloorPlan", sp + "/floorplans/add?include:{Floor,Location}", "Marker", sp + "/markers/add",
                        "Image", sp + "/images/add", "Note", "/api/images/%1%/notes", "Limits", s.limits),
                "$DELETE", map("Floor", "/api/floors/%1%/delete", "FloorPlan", "/api/plans/%1%/delete", "Marker", "/api/markers/%1%/delete",
                        "Image", "/api/images/%1%/delete", "Note", "/api/notes/%1%/delete"),
                "$APIFloorPlan", "/api/plans/%1%", "$APIFloor", "/api/floors/%1%", "$APIMarkers", "/api/floors/%1%/markers",
                "$APIMarker", "/api/markers/%1%", "$APIImage", "/api/images/%1%", "$APIImages", sp + "/images/since:%2%",
                "$APIUnassignedImages", sp + "/unassigned/since:%2%", "$APIServerImages", sp + "/images/since:%2%",
                "$APIFloorImages", "/api/floors/%1%/images/since:%2%", "$APIFloorMarkerImages", "/api/floors/%1%/marker-images/since:%2%",
                "$APIMarkerImages", "/api/markers/%1%/images/since:%2%", "$APIMarkerIcons", sp + "/marker-icons", "$Tour", tour,
                "$APIMarkerCreateVideo", "/api/markers/%1%/video", "$Floors", floors);
        Map<String, Object> share = map("Email", b + "/events", "Facebook", b + "/events", "Event", b + "/events");
        d.partners.keySet().forEach(k -> share.put(Character.toUpperCase(k.charAt(0)) + k.substring(1),
                Boolean.TRUE.equals(s.share.get(Character.toUpperCase(k.charAt(0)) + k.substring(1))) ? b + "/partners/" + k : ""));
        Map<String, Object> srv = map("ID", s.id, "Name", s.name, "ShortName", s.shortName, "ContextID", s.contextId, "$Location", s.location,
                "Config", map("Share", s.share, "Users", map("Set", sp + "/heartbeat?User=%1%&Session=%2%&Status=%3%&Client=%4%&Device=%5%&Account=%6%",
                        "IntervalSet", s.heartbeatMs)),
                "Photography", photography);
        return Reply.json(map("Public", map("Route", b, "ResourceToken", resourceToken(session(c)), "Header", map("PhotoTour", b + tour),
                "Share", share, "Data", List.of(map("$Server", srv)))));
    }

    /** A new server (site) in a project: Name and the site's address (Address1, City, State, Zip, Country, Latitude, Longitude). */
    private Reply addServer(Call c) {
        Account a = user(c);
        Client cl = d.clients.stream().filter(x -> x.projects.stream().anyMatch(p -> p.id.equals(c.group(1)))).findFirst().orElseThrow(() -> refuse(404, "No such project."));
        if (!(a.ec || a.admin && a.clients.contains(cl.id))) throw refuse(403, "Only staff and the client's admins can add a server.");
        Project p = cl.projects.stream().filter(x -> x.id.equals(c.group(1))).findFirst().get();
        if (blank(c.field("Name"))) throw refuse(400, "Name is required.");
        Server s = new Server();
        s.id = d.newId(); s.name = c.field("Name").trim(); s.indicator = "active"; s.contextId = "ctx-" + s.id;
        String shortName = blank(c.field("ShortName")) ? s.name.toLowerCase().replaceAll("[^a-z0-9]+", "") : c.field("ShortName");
        s.shortName = d.servers.stream().anyMatch(x -> x.shortName.equals(shortName)) ? shortName + s.id : shortName;
        s.location = new LinkedHashMap<>();
        for (String k : List.of("Address1", "City", "State", "Zip", "Country", "Latitude", "Longitude")) s.location.put(k, c.field(k) == null ? "" : c.field(k));
        Server first = p.servers.isEmpty() ? null : d.server(p.servers.get(0));
        s.share = first == null ? new LinkedHashMap<>() : new LinkedHashMap<>(first.share);
        s.limits = first == null ? new LinkedHashMap<>(Map.of("FloorPlan", 3, "Marker", 50, "Image", 500, "Media", 100)) : new LinkedHashMap<>(first.limits);
        s.updatedAt = d.now();
        d.servers.add(s);
        p.servers.add(s.id);
        return Reply.json(map("success", true, "data", List.of(map("$Server", map("ID", s.id, "Name", s.name, "ShortName", s.shortName,
                "Indicator", s.indicator, "$Location", s.location)))));
    }

    private Map<String, Object> serverSummary(Server s) {
        return map("ID", s.id, "Name", s.name, "ShortName", s.shortName, "ContextID", s.contextId, "UpdatedAt", date(s.updatedAt));
    }

    private Map<String, Object> floorJson(Floor f) {
        List<Image> images = d.images.stream().filter(i -> i.deletedAt == null && f.id.equals(d.floorOfImage(i))).collect(Collectors.toList());
        Predicate<Image> video = i -> "video".equals(i.type);
        return map("ID", f.id, "Name", f.name, "Left", f.left, "Top", f.top, "Right", f.right, "Bottom", f.bottom,
                "$APIMarker", "/api/floors/" + f.id + "/markers", "$APIImage", "/api/floors/" + f.id + "/images/since:%2%",
                "$APIFloorPlan", "/api/floors/" + f.id + "/plans",
                "$NumImages", images.stream().filter(i -> !i.is360 && "image".equals(i.type)).count(),
                "$NumMarkers", d.markers.stream().filter(m -> m.deletedAt == null && f.id.equals(m.floorId)).count(),
                "$Num360", images.stream().filter(i -> i.is360 && !video.test(i)).count(),
                "$NumVideos", images.stream().filter(video).count(),
                "$NumTimelapses", images.stream().filter(i -> "timelapse".equals(i.type)).count(),
                "UpdatedAt", date(f.updatedAt), "CreatedAt", date(f.createdAt),
                "Plans", live(f.plans, p -> p.deletedAt).stream().map(p -> planJson(f, p)).collect(Collectors.toList()));
    }

    private Map<String, Object> planJson(Floor f, Plan p) {
        Map<String, String> type = d.tags.stream().filter(t -> t.get("ID").equals(p.typeId)).findFirst().orElse(null);
        return map("ID", p.id, "FloorID", f.id, "$API", "/api/plans/" + p.id, "$APIServer", "/api/servers/" + f.serverId, "$APIFloor", "/api/floors/" + f.id,
                "IWidth", p.width, "IHeight", p.height, "Path", fileUrl(p.fileId), "IsMap", p.isMap, "Token", p.token,
                "CreatedAt", date(p.createdAt), "UpdatedAt", date(p.updatedAt), "DeletedAt", dateOrNull(p.deletedAt),
                "Type", type == null ? null : map("ID", type.get("ID"), "Type", type.get("Type"), "Name", type.get("Name")),
                "Location", locationJson(p), "Floor", map("ID", f.id, "Name", f.name));
    }

    /** The plan's corners; the image corners are the geographic ones unless given. */
    private static Map<String, Object> locationJson(Plan p) {
        if (p.location == null) return null;
        Map<String, Object> loc = map("ID", "L" + p.id);
        loc.putAll(p.location);
        for (String key : List.of("Latitude_NE", "Longitude_NE", "Latitude_NW", "Longitude_NW", "Latitude_SE", "Longitude_SE", "Latitude_SW", "Longitude_SW"))
            if (p.location.containsKey(key)) loc.putIfAbsent("Image_" + key, p.location.get(key));
        loc.putIfAbsent("Rotation", 0);
        return loc;
    }

    // ---------------------------------------------------------------- heartbeat

    private Reply heartbeat(Call c) {
        Account a = user(c);
        Server s = visibleServer(a, c.group(1));
        String sessionId = c.query.get("Session");
        Data.Presence p = blank(sessionId) ? null : d.presence.get(sessionId);
        if (p == null || !p.accountId.equals(a.id)) {
            p = new Data.Presence();
            p.sessionId = Data.token();
            d.presence.put(p.sessionId, p);
        }
        p.accountId = a.id; p.serverId = s.id; p.device = session(c).token; p.seenAt = System.currentTimeMillis();
        long since = System.currentTimeMillis() - 2L * s.heartbeatMs;
        List<Object> clients = new ArrayList<>(), staff = new ArrayList<>();
        d.presence.values().stream().filter(x -> x.serverId.equals(s.id) && x.seenAt >= since).map(x -> d.account(x.accountId)).distinct()
                .filter(x -> x != null).forEach(x -> (x.ec ? staff : clients).add(map("ID", x.id, "User", x.username,
                        "Name", x.firstName + " " + x.lastName, "Location", null)));
        return Reply.json(map("session", map("ID", p.sessionId), "users", map("client", clients, "ec", staff),
                "server_updated_at", String.valueOf(s.updatedAt / 1000)));
    }

    // ---------------------------------------------------------------- images and notes

    private Map<String, Object> imageJson(Image i) {
        String fid = d.floorOfImage(i);
        Floor f = fid == null ? null : d.floor(fid);
        Marker m = "floor_marker".equals(i.targetScope) ? d.marker(i.targetId) : null;
        Data.StoredFile file = d.files.get(i.fileId);
        String path = fileUrl(i.fileId), id = i.id;
        boolean video = "video".equals(i.type) || "timelapse".equals(i.type);
        return map("ID", id, "Name", i.name, "Type", i.type, "Category", i.is360 ? "360" : i.type, "Path", path, "PathRaw", path,
                "Size", file == null ? 0 : file.bytes.length, "Width", i.width, "Height", i.height, "Is360", i.is360, "Rotation", 0, "HLookAt", 0,
                "Flag", "", "Starred", i.starred, "ServerID", i.serverId, "TargetID", i.targetId,
                "TargetScope", i.targetScope == null ? "server" : i.targetScope, "Token", i.token,
                "CreatedAt", date(i.createdAt), "CreatedAtISO", Instant.ofEpochMilli(i.createdAt).toString(), "CreatedAtInt", i.createdAt / 1000,
                "UpdatedAt", date(i.updatedAt), "DeletedAt", dateOrNull(i.deletedAt), "TakenAt", date(i.takenAt),
                "Creator", creator(i.creatorId), "Notes", notesJson(i.notes),
                "Weather", i.temperature == null ? null : map("Temperature", i.temperature, "Humidity", i.humidity, "Dewpoint", i.dewpoint),
                "$API", "/api/images/" + id, "$Assign", "/api/images/" + id + "/assign/%1%", "$Unassign", "/api/images/" + id + "/unassign",
                "$DELETE", "/api/images/" + id + "/delete", "$Content", path, "$FloorName", f == null ? null : f.name,
                "$MarkerName", m == null ? null : m.name, "$Image", video ? fileUrl(i.posterId) : path, "$Video", video ? path : null,
                "$Info", null, "$Inset", false, "$Objects", null, "$Type", i.type, "$Weather", null);
    }

    private Reply imageReply(Image i) { return Reply.json(map("success", true, "data", List.of(map("$Image", imageJson(i))))); }

    /** Images of a server matching a filter: changed since a sync code (deleted ones included), or the first n. */
    private Reply imageList(Call c, String serverId, Predicate<Image> filter) {
        user(c);
        String mode = c.group(2), arg = mode == null ? "0" : c.group(3);
        long since = "since".equals(mode) && !blank(arg) && arg.matches("\\d+") ? time(arg) : 0;
        int take = "take".equals(mode) && arg.matches("\\d+") ? Integer.parseInt(arg) : Integer.MAX_VALUE;
        List<Map<String, Object>> data = d.images.stream().filter(i -> i.serverId.equals(serverId) && filter.test(i))
                .filter(i -> since > 0 ? i.updatedAt > since : i.deletedAt == null)
                .sorted(Comparator.comparingLong(i -> i.updatedAt)).limit(take)
                .map(i -> map("$Image", imageJson(i))).collect(Collectors.toList());
        Map<String, Object> answer = list(data);
        answer.put("time", String.valueOf(d.now() / 1000)); // the next sync code, in epoch seconds as the app keeps its sync points
        return Reply.json(answer);
    }

    /** Copies the multipart fields of an image upload onto the image, and its file when one came. */
    private void applyUpload(Call c, Image i) {
        if (c.field("Name") != null) i.name = c.field("Name");
        if (!blank(c.field("Type"))) i.type = c.field("Type");
        if (c.field("TargetScope") != null) i.targetScope = c.field("TargetScope");
        if (c.field("TargetID") != null) i.targetId = c.field("TargetID");
        if (c.field("Is360") != null) i.is360 = "true".equalsIgnoreCase(c.field("Is360")) || "1".equals(c.field("Is360"));
        if ("360".equals(i.type)) i.is360 = true;
        if (c.field("CreatedAt") != null) i.createdAt = time(c.field("CreatedAt"));
        if (c.field("TakenAt") != null) i.takenAt = time(c.field("TakenAt"));
        if (number(c.field("Temperature")) != null) i.temperature = number(c.field("Temperature"));
        if (number(c.field("Humidity")) != null) i.humidity = number(c.field("Humidity"));
        if (number(c.field("Dewpoint")) != null) i.dewpoint = number(c.field("Dewpoint"));
        if ("floor_marker".equals(i.targetScope) && !blank(i.targetId) && d.marker(i.targetId) == null) throw refuse(400, "No such marker: " + i.targetId);
        Part file = c.parts.get(c.field("$UPLOAD") != null ? c.field("$UPLOAD") : "UploadedFile");
        if (file != null) {
            if (blank(i.name)) i.name = file.filename;
            i.fileId = "img-" + i.id + "-" + d.newId();
            d.files.put(i.fileId, new Data.StoredFile(i.name, file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes));
            int[] wh = size(file.bytes);
            i.width = wh[0]; i.height = wh[1];
            if ("video".equals(i.type) || "timelapse".equals(i.type)) {
                i.posterId = "poster-" + i.fileId;
                d.files.put(i.posterId, new Data.StoredFile(i.name + ".jpg", "image/jpeg", Data.placeholder(320, 160, i.name)));
            }
        }
    }

    /** An image or video upload to a server, or a video for a marker. */
    private Reply addImage(Call c, Server s, Marker marker) {
        Account a = user(c);
        if (marker != null) s = d.server(d.floor(marker.floorId).serverId);
        if (c.parts.get("UploadedFile") == null) throw refuse(400, "UploadedFile is missing.");
        String type = blank(c.field("Type")) ? (marker != null ? "video" : "image") : c.field("Type");
        boolean media = "video".equals(type) || "timelapse".equals(type);
        String server = s.id;
        long count = d.images.stream().filter(i -> i.serverId.equals(server) && i.deletedAt == null
                && media == ("video".equals(i.type) || "timelapse".equals(i.type))).count();
        int limit = s.limits.getOrDefault(media ? "Media" : "Image", Integer.MAX_VALUE);
        if (count >= limit) throw refuse(403, "This server's limit of " + limit + (media ? " videos" : " images") + " is reached.");
        Image i = new Image();
        i.id = d.newId(); i.serverId = s.id; i.creatorId = a.id; i.token = Data.token(); i.type = type;
        if (marker != null) { i.targetScope = "floor_marker"; i.targetId = marker.id; }
        i.createdAt = i.takenAt = d.now();
        applyUpload(c, i);
        i.updatedAt = d.now();
        d.images.add(i);
        touch(s.id);
        return imageReply(i);
    }

    /** GET: the image. With a multipart body: its fields and file change. With JSON {Notes}: notes are added. */
    private Reply image(Call c) {
        Image i = imageOf(c, c.group(1));
        if (c.hasBody()) {
            if (!c.parts.isEmpty()) applyUpload(c, i);
            addNotes(c, i.notes, i.id, user(c));
            i.updatedAt = d.now();
            touch(i.serverId);
        }
        return imageReply(i);
    }

    private Reply addImageNotes(Call c) {
        Image i = imageOf(c, c.group(1));
        int before = i.notes.size();
        addNotes(c, i.notes, i.id, user(c));
        if (i.notes.size() == before) throw refuse(400, "No note was given.");
        i.updatedAt = d.now();
        touch(i.serverId);
        return imageReply(i);
    }

    private Reply deleteImage(Call c) {
        Image i = imageOf(c, c.group(1));
        if (i.deletedAt == null) i.deletedAt = c.field("DeletedAt") != null ? time(c.field("DeletedAt")) : d.now();
        i.updatedAt = d.now();
        touch(i.serverId);
        return imageReply(i);
    }

    /** Assigns an image to a marker of its server, or (markerId null) leaves it unassigned. */
    private Reply assign(Call c, String markerId) {
        Image i = imageOf(c, c.group(1));
        if (markerId != null) {
            Marker m = markerOf(c, markerId);
            if (!d.floor(m.floorId).serverId.equals(i.serverId)) throw refuse(400, "The marker is on another server.");
            i.targetScope = "floor_marker"; i.targetId = m.id;
        } else {
            i.targetScope = "server"; i.targetId = "";
        }
        i.updatedAt = d.now();
        touch(i.serverId);
        return imageReply(i);
    }

    private Reply deleteNote(Call c) {
        Account a = user(c);
        String id = c.group(1);
        for (Image i : d.images) for (Note n : i.notes) if (n.id.equals(id) && visible(a, i.serverId)) {
            n.deletedAt = d.now(); i.updatedAt = d.now(); touch(i.serverId);
            return Reply.json(map("success", true, "data", List.of(map("$Note", map("ID", n.id, "DeletedAt", date(n.deletedAt))))));
        }
        for (Marker m : d.markers) for (Note n : m.notes) if (n.id.equals(id) && d.floor(m.floorId) != null && visible(a, d.floor(m.floorId).serverId)) {
            n.deletedAt = d.now(); m.updatedAt = d.now(); touch(d.floor(m.floorId).serverId);
            return Reply.json(map("success", true, "data", List.of(map("$Note", map("ID", n.id, "DeletedAt", date(n.deletedAt))))));
        }
        throw refuse(404, "No such note.");
    }

    // ---------------------------------------------------------------- markers

    private String iconUrl(String icon) {
        String name = blank(icon) ? "pin" : icon.replaceAll("[^A-Za-z0-9_-]", "_");
        d.files.computeIfAbsent("icon-" + name, k -> new Data.StoredFile(name + ".jpg", "image/jpeg", Data.placeholder(32, 32, name)));
        return fileUrl("icon-" + name);
    }

    private Map<String, Object> markerJson(Marker m) {
        return map("ID", m.id, "Name", m.name, "Color", m.color, "Icon", m.icon, "FloorID", m.floorId,
                "$OffsetXPercent", m.x, "$OffsetYPercent", m.y, "$APIImage", "/api/markers/" + m.id + "/images",
                "$APICreateVideo", "/api/markers/" + m.id + "/video", "$IconPath", iconUrl(m.icon),
                "$NumImages", d.images.stream().filter(i -> i.deletedAt == null && "floor_marker".equals(i.targetScope) && m.id.equals(i.targetId)).count(),
                "CreatedAt", date(m.createdAt), "UpdatedAt", date(m.updatedAt), "DeletedAt", dateOrNull(m.deletedAt),
                "Creator", creator(m.creatorId), "Notes", notesJson(m.notes));
    }

    private Reply markerReply(Marker m) { return Reply.json(map("success", true, "data", List.of(map("$Marker", markerJson(m))))); }

    /** Copies the marker JSON the app sends (Marker.toJson) onto a marker. */
    private void applyMarker(Call c, Marker m) {
        if (c.field("Name") != null) m.name = c.field("Name");
        if (c.field("Color") != null) m.color = c.field("Color");
        if (c.field("Icon") != null) m.icon = c.field("Icon");
        if (number(c.field("$OffsetXPercent")) != null) m.x = number(c.field("$OffsetXPercent"));
        if (number(c.field("$OffsetYPercent")) != null) m.y = number(c.field("$OffsetYPercent"));
    }

    private Reply addMarker(Call c) {
        Account a = user(c);
        Server s = visibleServer(a, c.group(1));
        Floor f = d.floor(String.valueOf(c.field("FloorID")));
        if (f == null || !f.serverId.equals(s.id)) throw refuse(400, "FloorID must be a floor of this server.");
        long count = d.markers.stream().filter(m -> m.deletedAt == null && d.floor(m.floorId) != null && d.floor(m.floorId).serverId.equals(s.id)).count();
        int limit = s.limits.getOrDefault("Marker", Integer.MAX_VALUE);
        if (count >= limit) throw refuse(403, "This server's limit of " + limit + " markers is reached.");
        Marker m = new Marker();
        m.id = d.newId(); m.floorId = f.id; m.creatorId = a.id; m.icon = "pin";
        applyMarker(c, m);
        m.createdAt = c.field("CreatedAt") != null ? time(c.field("CreatedAt")) : d.now();
        addNotes(c, m.notes, m.id, a);
        m.updatedAt = d.now();
        d.markers.add(m);
        f.updatedAt = d.now();
        touch(s.id);
        return markerReply(m);
    }

    /** GET: the marker. With a body: an update. */
    private Reply marker(Call c) {
        Marker m = markerOf(c, c.group(1));
        if (c.hasBody()) {
            applyMarker(c, m);
            String floorId = c.field("FloorID");
            if (!blank(floorId) && !floorId.equals(m.floorId)) {
                if (!floorOf(c, floorId).serverId.equals(d.floor(m.floorId).serverId)) throw refuse(400, "The floor is on another server.");
                m.floorId = floorId;
            }
            addNotes(c, m.notes, m.id, user(c));
            m.updatedAt = d.now();
            touch(d.floor(m.floorId).serverId);
        }
        return markerReply(m);
    }

    private Reply deleteMarker(Call c) {
        Marker m = markerOf(c, c.group(1));
        if (m.deletedAt == null) m.deletedAt = d.now();
        m.updatedAt = d.now();
        touch(d.floor(m.floorId).serverId);
        return markerReply(m);
    }

    private Reply floorMarkers(Call c) {
        Floor f = floorOf(c, c.group(1));
        return Reply.json(list(d.markers.stream().filter(m -> m.deletedAt == null && m.floorId.equals(f.id))
                .map(m -> map("$Marker", markerJson(m))).collect(Collectors.toList())));
    }

    private Reply markerIcons(Call c) {
        visibleServer(user(c), c.group(1));
        List<String> icons = new ArrayList<>(List.of("pin", "camera"));
        d.markers.forEach(m -> { if (!blank(m.icon) && !icons.contains(m.icon)) icons.add(m.icon); });
        return Reply.json(list(icons.stream().map(i -> map("Icon", i, "$IconPath", iconUrl(i))).collect(Collectors.toList())));
    }

    // ---------------------------------------------------------------- floors and floor plans

    /** Corners from multipart fields Location[Latitude_NE] ... or a JSON Location object. */
    private Map<String, Object> location(Call c) {
        Map<String, Object> loc = new LinkedHashMap<>();
        c.parts.forEach((k, p) -> {
            if (k.startsWith("Location[") && k.endsWith("]") && number(p.text()) != null) loc.put(k.substring(9, k.length() - 1), number(p.text()));
        });
        JsonElement json = c.json().get("Location");
        if (json != null && json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> {
            if (e.getValue().isJsonPrimitive() && number(e.getValue().getAsString()) != null) loc.put(e.getKey(), number(e.getValue().getAsString()));
        });
        loc.remove("ID");
        loc.remove("CreatedAt");
        return loc.isEmpty() ? null : loc;
    }

    private void storePlanFile(Plan p, Part file) {
        p.fileId = "plan-" + p.id + "-" + d.newId();
        d.files.put(p.fileId, new Data.StoredFile(file.filename == null ? p.fileId + ".jpg" : file.filename, "image/jpeg", file.bytes));
        int[] wh = size(file.bytes);
        p.width = wh[0]; p.height = wh[1];
    }

    /** A floor-plan upload: a plan for a floor (Floor[ID]) or for a new floor (Floor[Name]), up to the server's limit of floors. */
    private Reply addFloorPlan(Call c) {
        Account a = user(c);
        Server s = visibleServer(a, c.group(1));
        Part file = c.parts.get(c.field("$UPLOAD") != null ? c.field("$UPLOAD") : "UploadedFile");
        if (file == null) throw refuse(400, "UploadedFile is missing.");
        Floor f;
        if (!blank(c.field("Floor[ID]"))) {
            f = d.floor(c.field("Floor[ID]"));
            if (f == null || !f.serverId.equals(s.id)) throw refuse(404, "No such floor on this server.");
        } else {
            if (blank(c.field("Floor[Name]"))) throw refuse(400, "Floor[ID] or Floor[Name] is required.");
            long count = d.floors.stream().filter(x -> x.serverId.equals(s.id) && x.deletedAt == null).count();
            int limit = s.limits.getOrDefault("FloorPlan", Integer.MAX_VALUE);
            if (count >= limit) throw refuse(403, "This server's limit of " + limit + " floor plans is reached.");
            f = new Floor();
            f.id = d.newId(); f.serverId = s.id; f.name = c.field("Floor[Name]");
            f.createdAt = c.field("Floor[CreatedAt]") != null ? time(c.field("Floor[CreatedAt]")) : d.now();
            d.floors.add(f);
        }
        Plan p = new Plan();
        p.id = d.newId(); p.token = Data.token(); p.typeId = c.field("TypeID");
        p.createdAt = c.field("Location[CreatedAt]") != null ? time(c.field("Location[CreatedAt]")) : d.now();
        storePlanFile(p, file);
        p.location = location(c);
        p.updatedAt = f.updatedAt = d.now();
        if (f.right == 0) { f.right = p.width; f.bottom = p.height; }
        f.plans.add(p);
        touch(s.id);
        return Reply.json(map("success", true, "data", List.of(map("$Plan", planJson(f, p)))));
    }

    /** GET: the floor. With a body: Name, Left, Top, Right, Bottom change. */
    private Reply floor(Call c) {
        Floor f = floorOf(c, c.group(1));
        if (c.hasBody()) {
            if (!blank(c.field("Name"))) f.name = c.field("Name");
            if (number(c.field("Left")) != null) f.left = number(c.field("Left")).intValue();
            if (number(c.field("Top")) != null) f.top = number(c.field("Top")).intValue();
            if (number(c.field("Right")) != null) f.right = number(c.field("Right")).intValue();
            if (number(c.field("Bottom")) != null) f.bottom = number(c.field("Bottom")).intValue();
            f.updatedAt = d.now();
            touch(f.serverId);
        }
        return Reply.json(map("success", true, "data", List.of(map("$Floor", floorJson(f)))));
    }

    /** GET: the plan. With a body: the floor's name (Name or Floor[Name]), TypeID, Location[...] and the file change. */
    private Reply plan(Call c) {
        Plan p = d.plan(c.group(1));
        if (p == null) throw refuse(404, "No such floor plan.");
        Floor f = floorOf(c, d.floorOfPlan(p).id);
        if (c.hasBody()) {
            String name = c.field("Floor[Name]") != null ? c.field("Floor[Name]") : c.field("Name");
            if (!blank(name)) f.name = name;
            if (!blank(c.field("TypeID"))) p.typeId = c.field("TypeID");
            Map<String, Object> loc = location(c);
            if (loc != null) p.location = loc;
            Part file = c.parts.get("UploadedFile");
            if (file != null) { storePlanFile(p, file); p.token = Data.token(); }
            p.updatedAt = f.updatedAt = d.now();
            touch(f.serverId);
        }
        return Reply.json(map("success", true, "data", List.of(map("$Plan", planJson(f, p)))));
    }

    /** Deletes a plan (DeletedAt in the query or body, else now), and its floor with its last plan. */
    private Reply deletePlan(Call c) {
        Plan p = d.plan(c.group(1));
        if (p == null) throw refuse(404, "No such floor plan.");
        Floor f = floorOf(c, d.floorOfPlan(p).id);
        p.deletedAt = c.field("DeletedAt") != null ? time(c.field("DeletedAt")) : d.now();
        if (live(f.plans, x -> x.deletedAt).isEmpty()) f.deletedAt = p.deletedAt;
        f.updatedAt = d.now();
        touch(f.serverId);
        return Reply.json(map("success", true, "data", List.of(map("$Plan", map("ID", p.id, "FloorID", f.id, "DeletedAt", date(p.deletedAt))))));
    }

    private Reply deleteFloor(Call c) {
        Floor f = floorOf(c, c.group(1));
        f.deletedAt = c.field("DeletedAt") != null ? time(c.field("DeletedAt")) : d.now();
        f.plans.forEach(p -> { if (p.deletedAt == null) p.deletedAt = f.deletedAt; });
        f.updatedAt = d.now();
        touch(f.serverId);
        return Reply.json(map("success", true, "data", List.of(map("$Floor", map("ID", f.id, "DeletedAt", date(f.deletedAt))))));
    }

    // ---------------------------------------------------------------- files and share events

    /** A kept file; needs a valid resource token (cookie or header) or a logged-in Authorization. ",Size:half" and "?Size:small" are accepted. */
    private Reply file(Call c) {
        String token = c.cookie("resource_token") != null ? c.cookie("resource_token") : c.header("resource_token");
        if (!resourceTokenValid(token) && session(c) == null) throw refuse(401, "A valid resource token is required.");
        Data.StoredFile f = d.files.get(c.group(1));
        if (f == null) throw refuse(404, "No such file.");
        return new Reply(200, f.contentType, f.bytes);
    }

    private Reply shareEvent(Call c) {
        Account a = user(c);
        if (blank(c.field("Category"))) throw refuse(400, "Category is required.");
        Image i = d.images.stream().filter(x -> x.token.equals(c.field("Token"))).findFirst().orElse(null);
        Map<String, Object> event = map("ID", d.newId(), "AccountID", a.id, "ImageID", i == null ? null : i.id);
        for (String k : List.of("Token", "ContextID", "Operations", "Category", "Agent", "TargetScope", "TargetID", "Properties")) event.put(k, c.field(k));
        d.shareEvents.add(event);
        return Reply.json(map("success", true, "ID", event.get("ID")));
    }

    // ---------------------------------------------------------------- sign-up and account

    private Reply createAccount(Call c) {
        JsonObject contact = c.json().has("Contact") && c.json().get("Contact").isJsonObject() ? c.json().getAsJsonObject("Contact") : new JsonObject();
        String first = contact.has("FirstName") ? contact.get("FirstName").getAsString() : null;
        String last = contact.has("LastName") ? contact.get("LastName").getAsString() : null;
        String email = c.field("Email"), cell = c.field("Cell"), password = c.field("Password");
        Map<String, Object> errors = new LinkedHashMap<>();
        if (blank(first)) errors.put("FirstName", List.of("The first name is required."));
        if (blank(last)) errors.put("LastName", List.of("The last name is required."));
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.put("Email", List.of("The e-mail address is not valid."));
        else if (d.accountByName(email) != null) errors.put("Email", List.of("The e-mail address is already taken."));
        if (cell == null || cell.replaceAll("[^0-9]", "").length() < 7) errors.put("Cell", List.of("The mobile number is not valid."));
        if (!strong(password)) errors.put("Password", List.of("The password needs 8 characters with an upper-case letter, a digit and a symbol."));
        if (!errors.isEmpty()) return Reply.json(map("status", errors));
        Account a = new Account();
        a.id = d.newId(); a.username = email; a.email = email; a.cell = cell; a.password = password; a.firstName = first; a.lastName = last;
        a.activated = false;
        d.accounts.add(a);
        sendActivationCode(a);
        return Reply.json(map("success", true, "data", List.of(map("$User", map("ID", a.id, "Email", a.email, "Cell", a.cell)))));
    }

    private void sendActivationCode(Account a) {
        a.activationCode = Data.code();
        d.sms.add(new Data.Sms(a.cell, a.activationCode, "activation"));
    }

    /** Needs the new account's own token (from its login) in Authorization. */
    private Reply activate(Call c) {
        Account a = user(c);
        if (!a.id.equals(c.group(1))) throw refuse(403, "The token belongs to another account.");
        if (a.activationCode == null || !a.activationCode.equals(c.group(2))) return Reply.json(map("success", false, "message", "Incorrect verification code."));
        a.activated = true;
        a.activationCode = null;
        return Reply.json(map("success", true, "message", "Your account is activated."));
    }

    private Reply resend(Call c) {
        Account a = d.account(c.group(1));
        if (a == null || a.activated) return Reply.json(map("success", false, "message", "Unable to resend code."));
        sendActivationCode(a);
        return Reply.json(map("success", true, "message", "A code has been sent to the provided phone number."));
    }

    private Reply deleteAccount(Call c) {
        Account a = user(c);
        String password = c.field("Password");
        if (password == null || !password.equals(c.field("ConfirmPassword")) || !password.equals(a.password)) throw refuse(403, "The password is incorrect.");
        d.accounts.remove(a);
        d.sessions.values().removeIf(s -> s.accountId.equals(a.id));
        return Reply.json(map("success", true, "message", "Your account was deleted."));
    }

    // ---------------------------------------------------------------- MFA

    private Reply mfaAuth(Call c) throws Exception {
        Account a = blank(c.field("username")) ? null : d.accountByName(c.field("username").trim());
        if (a == null || blank(c.field("password")) || !passwordMatches(a, c.field("password")))
            return Reply.json(map("status", "error", "message", "Incorrect username or password."));
        String code = Data.token();
        d.mfaAuthCodes.put(code, a.id);
        return Reply.json(map("status", "success", "message", "Credentials accepted.", "auth_code", code));
    }

    private Account mfaAccount(Call c) {
        String code = c.field("authCode");
        return code == null ? null : d.account(d.mfaAuthCodes.getOrDefault(code, ""));
    }

    private Reply mfaSendCode(Call c) {
        Account a = mfaAccount(c);
        String number = c.field("number");
        if (a == null) return Reply.json(map("message", "Your session has expired. Please start again.", "sms", false));
        if (blank(number) || number.replaceAll("[^0-9]", "").length() < 7) return Reply.json(map("message", "Please enter a valid mobile number.", "sms", false));
        String code = Data.code();
        d.mfaCodes.put(number, code);
        d.sms.add(new Data.Sms(number, code, "mfa"));
        return Reply.json(map("message", "A verification code was sent to " + number + ".", "sms", true));
    }

    /** Checks the code sent to the number: turns MFA on or off, or (updateMobile) changes the mobile number. */
    private Reply mfaVerify(Call c, boolean updateMobile) {
        Account a = mfaAccount(c);
        String number = c.field("number"), code = c.field("verificationCode");
        if (a == null) return Reply.json(map("status", "error", "message", "Your session has expired. Please start again.", "active", false));
        if (number == null || code == null || !code.equals(d.mfaCodes.get(number)))
            return Reply.json(map("status", "error", "message", "Invalid verification code.", "active", a.mfa));
        d.mfaCodes.remove(number);
        a.cell = number;
        if (updateMobile) return Reply.json(map("status", "success", "message", "Your mobile number was updated.", "active", a.mfa));
        a.mfa = !a.mfa;
        a.mfaToken = null;
        return Reply.json(map("status", "success", "message", a.mfa ? "Multi-factor authentication is on." : "Multi-factor authentication is off.", "active", a.mfa));
    }

    /** Sends the code of a login's second factor to the account's mobile number. */
    private Reply mfaSendLoginCode(Call c) {
        Account a = d.account(d.mfaPending.getOrDefault(c.group(1), ""));
        if (a == null) return Reply.json(map("message", "This login has expired. Please log in again.", "sms", false));
        String code = Data.code();
        d.mfaCodes.put(c.group(1), code);
        d.sms.add(new Data.Sms(a.cell, code, "mfa-login"));
        return Reply.json(map("message", "A code was sent to the mobile number ending in " + a.cell.substring(Math.max(0, a.cell.length() - 4)) + ".", "sms", true));
    }

    /** The second factor of a login: password and code give the MFA token that the next login sends. */
    private Reply mfaReactivate(Call c) throws Exception {
        String encryptedId = c.group(1);
        Account a = d.account(d.mfaPending.getOrDefault(encryptedId, ""));
        String code = c.field("confirmation_code"), password = c.field("password");
        if (a == null) return Reply.json(map("status", "error", "message", "This login has expired. Please log in again."));
        if (password == null || !passwordMatches(a, password) || code == null || !code.equals(d.mfaCodes.get(encryptedId)))
            return Reply.json(map("status", "error", "message", "Incorrect code or password."));
        d.mfaCodes.remove(encryptedId);
        d.mfaPending.remove(encryptedId);
        a.mfaToken = Data.token();
        return Reply.json(map("success", map("mfa_access_token", a.mfaToken), "message", "Verified."));
    }

    private Reply mfaDecrypt(Call c) {
        Account a = d.account(d.mfaPending.getOrDefault(c.group(1), ""));
        if (a == null) throw refuse(404, "This login has expired. Please log in again.");
        return Reply.json(map("isMfaEnabled", a.mfa, "email", a.email, "mobile", a.cell, "username", a.username));
    }

    // ---------------------------------------------------------------- partner tools

    private Data.Partner partner(Call c) {
        Data.Partner p = d.partners.get(c.group(1).toLowerCase());
        if (p == null) throw refuse(404, "No such partner.");
        return p;
    }

    /** The partner's sign-in page; a right e-mail and password hand {user, access_token, type} to the app's "Android" bridge. */
    private Reply partnerSignIn(Call c) {
        Data.Partner p = partner(c);
        String name = c.group(1).toLowerCase(), email = c.field("email"), password = c.field("password"), error = "";
        if (email != null) {
            boolean ok = p.accounts.stream().anyMatch(x -> x.get("email").equalsIgnoreCase(email.trim()) && x.get("password").equals(password));
            if (ok) {
                String token = Data.token();
                d.partnerTokens.put(token, name + ":" + email.trim().toLowerCase());
                Map<String, Object> user = map("email", email.trim());
                user.putAll(p.user);
                String payload = AccountServer.GSON.toJson(map("user", user, "access_token", token, "type", name));
                return Reply.html("<!DOCTYPE html><html><body><p>Signed in.</p><script>Android.close("
                        + AccountServer.GSON.toJson(payload) + ");</script></body></html>");
            }
            error = "<p style=\"color:red\">Wrong e-mail or password.</p>";
        }
        return Reply.html("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body><h1>Sign in to " + name + "</h1>"
                + error + "<form method=\"post\"><input name=\"email\" type=\"email\" placeholder=\"E-mail\"><input name=\"password\" type=\"password\" "
                + "placeholder=\"Password\"><button type=\"submit\">Sign in</button></form><a href=\"?error=access_denied\">Cancel</a></body></html>");
    }

    /** The partner's endpoints for the share sheet, relative to the server's base. */
    private Reply partnerInfo(Call c) {
        user(c);
        partner(c);
        String p = "/partners/" + c.group(1).toLowerCase();
        return Reply.json(map("success", true, "data", List.of(map("$PostUrl", p + "/submit", "$LogoutUrl", p + "/logout",
                "$LoginUrl", p + "/signin", "$Projects", p + "/projects?Hub=%1%"))));
    }

    private String partnerToken(Call c) {
        for (String k : List.of("AccessToken", "token", "Token", "access_token")) if (!blank(c.field(k))) return c.field(k);
        return null;
    }

    private void checkPartnerToken(Call c) {
        String owner = d.partnerTokens.get(String.valueOf(partnerToken(c)));
        if (owner == null || !owner.startsWith(c.group(1).toLowerCase() + ":")) throw refuse(401, "Sign in to " + c.group(1) + " again.");
    }

    /** The projects of a hub (or company), as {ID: Name}. */
    private Reply partnerProjects(Call c) {
        Data.Partner p = partner(c);
        checkPartnerToken(c);
        Map<String, String> projects = p.projects.get(String.valueOf(c.field("Hub")));
        return Reply.json(projects == null ? map() : projects);
    }

    /** An issue or photo submitted to a partner tool: kept in data().submissions. */
    private Reply partnerSubmit(Call c) {
        partner(c);
        checkPartnerToken(c);
        Map<String, String> fields = new LinkedHashMap<>();
        c.query.forEach(fields::put);
        c.parts.forEach((k, v) -> fields.put(k, v.filename == null ? v.text() : v.filename));
        for (Map.Entry<String, JsonElement> e : c.json().entrySet())
            fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        String title = fields.getOrDefault("title", fields.getOrDefault("Title", fields.get("subject")));
        if (blank(title)) throw refuse(400, "A title is required.");
        fields.put("partner", c.group(1).toLowerCase());
        fields.put("id", d.newId());
        d.submissions.add(fields);
        return Reply.json(map("success", true, "id", fields.get("id")));
    }

    private Reply partnerLogout(Call c) {
        partner(c);
        checkPartnerToken(c);
        d.partnerTokens.remove(partnerToken(c));
        return Reply.json(map("success", true));
    }
}
