/*
 * Stand-in for the account server's database: the in-memory data that standin.server.AccountServer
 * keeps (accounts, clients, projects, servers, floors, plans, tags, markers, images, notes, files,
 * sessions and tokens, presence, codes sent), seeded from standin/server/seed.json on the class path.
 * Tests may read and change it through AccountServer.data().
 */
package standin.server;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;

public class Data {
    public static class Account {
        public String id, username, email, password, firstName, lastName, cell, temperature = "Fahrenheit";
        public boolean admin, ec, mfa, activated = true, showEula;
        public List<String> clients = new ArrayList<>();
        public String mfaToken, activationCode;
    }
    public static class Client { public String id, name, shortName; public List<Project> projects = new ArrayList<>(); }
    public static class Project { public String id, name, shortName; public List<String> servers = new ArrayList<>(); }
    public static class Server {
        public String id, name, shortName, indicator, contextId;
        public Map<String, String> location;
        public Map<String, Boolean> share;
        public Map<String, Integer> limits;
        public int heartbeatMs = 30000;
        public long updatedAt;
    }
    public static class Floor {
        public String id, serverId, name;
        public int left, top, right, bottom;
        public long createdAt, updatedAt;
        public Long deletedAt;
        public List<Plan> plans = new ArrayList<>();
    }
    public static class Plan {
        public String id, typeId, token, fileId;
        public int width, height;
        public boolean isMap;
        public Map<String, Object> location;
        public long createdAt, updatedAt;
        public Long deletedAt;
    }
    public static class Marker {
        public String id, floorId, name, color, icon, creatorId;
        public double x, y;
        public long createdAt, updatedAt;
        public Long deletedAt;
        public List<Note> notes = new ArrayList<>();
    }
    public static class Image {
        public String id, serverId, name, type = "image", targetScope, targetId, token, fileId, posterId, creatorId;
        public boolean is360, starred;
        public int width, height;
        public Double temperature, humidity, dewpoint;
        public long createdAt, takenAt, updatedAt;
        public Long deletedAt;
        public List<Note> notes = new ArrayList<>();
    }
    public static class Note { public String id, note, targetId, creatorId; public long createdAt; public Long deletedAt; }
    /** A file the server keeps: seed placeholders and uploads. */
    public static class StoredFile {
        public final String name, contentType; public final byte[] bytes;
        StoredFile(String name, String contentType, byte[] bytes) { this.name = name; this.contentType = contentType; this.bytes = bytes; }
    }
    /** A logged-in session: its Authorization token, resource token and presence. */
    public static class Session {
        public String token, accountId, firebaseId, resourceToken;
        public long resourceExpiresAt;
    }
    /** One heartbeat: who was seen on which server and when. */
    public static class Presence { public String sessionId, accountId, serverId, device; public long seenAt; }
    /** An SMS the server "sent": sign-up activation codes and MFA codes. */
    public static class Sms { public final String to, code, purpose; Sms(String to, String code, String purpose) { this.to = to; this.code = code; this.purpose = purpose; } }
    public static class Partner { public List<Map<String, String>> accounts; public Map<String, Object> user; public Map<String, Map<String, String>> projects; }

    // from the seed
    public String appToken, eulaText, privacyText;
    public int loginLimit = 5, resourceTokenSeconds = 3600;
    public List<Account> accounts = new ArrayList<>();
    public List<Client> clients = new ArrayList<>();
    public List<Server> servers = new ArrayList<>();
    public List<Map<String, String>> tags = new ArrayList<>();
    public List<Floor> floors = new ArrayList<>();
    public List<Marker> markers = new ArrayList<>();
    public List<Image> images = new ArrayList<>();
    public Map<String, Partner> partners = new ConcurrentHashMap<>();
    // kept while running
    public transient Map<String, StoredFile> files = new ConcurrentHashMap<>();
    public transient Map<String, Session> sessions = new ConcurrentHashMap<>();
    public transient Map<String, Presence> presence = new ConcurrentHashMap<>();
    public transient Map<String, Integer> loginFailures = new ConcurrentHashMap<>();
    /** MFA: encrypted id of a login waiting for its second factor, and auth codes of the MFA steps, to account ids. */
    public transient Map<String, String> mfaPending = new ConcurrentHashMap<>(), mfaAuthCodes = new ConcurrentHashMap<>();
    /** MFA codes sent, by phone number or encrypted id. */
    public transient Map<String, String> mfaCodes = new ConcurrentHashMap<>();
    /** Partner access tokens to "partner:email". */
    public transient Map<String, String> partnerTokens = new ConcurrentHashMap<>();
    public transient List<Sms> sms = new java.util.concurrent.CopyOnWriteArrayList<>();
    public transient List<String> mails = new java.util.concurrent.CopyOnWriteArrayList<>();
    public transient List<Map<String, Object>> shareEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    public transient List<Map<String, String>> submissions = new java.util.concurrent.CopyOnWriteArrayList<>();
    private transient AtomicLong ids, clock;

    static Data load() {
        try (InputStreamReader in = new InputStreamReader(Data.class.getResourceAsStream("/standin/server/seed.json"), StandardCharsets.UTF_8)) {
            Data d = new Gson().fromJson(in, Data.class);
            d.init();
            return d;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read standin/server/seed.json", e);
        }
    }

    /** Fills times, tokens and the placeholder files the seed leaves out. */
    private void init() {
        files = new ConcurrentHashMap<>(); sessions = new ConcurrentHashMap<>(); presence = new ConcurrentHashMap<>();
        loginFailures = new ConcurrentHashMap<>(); mfaPending = new ConcurrentHashMap<>(); mfaAuthCodes = new ConcurrentHashMap<>();
        mfaCodes = new ConcurrentHashMap<>(); partnerTokens = new ConcurrentHashMap<>();
        sms = new java.util.concurrent.CopyOnWriteArrayList<>(); mails = new java.util.concurrent.CopyOnWriteArrayList<>();
        shareEvents = new java.util.concurrent.CopyOnWriteArrayList<>(); submissions = new java.util.concurrent.CopyOnWriteArrayList<>();
        ids = new AtomicLong(1000);
        clock = new AtomicLong(System.currentTimeMillis() - 60_000);
        long t = now();
        for (Server s : servers) s.updatedAt = t;
        for (Floor f : floors) {
            f.createdAt = f.updatedAt = t;
            for (Plan p : f.plans) {
                p.createdAt = p.updatedAt = t;
                p.token = token();
                p.fileId = "plan-" + p.id;
                files.put(p.fileId, new StoredFile("plan-" + p.id + ".jpg", "image/jpeg", placeholder(p.width, p.height, f.name)));
            }
        }
        for (Marker m : markers) { m.createdAt = m.updatedAt = t; notes(m.notes, m.id, t); }
        for (Image i : images) {
            i.createdAt = i.takenAt = i.updatedAt = t;
            i.token = token();
            i.fileId = "img-" + i.id;
            files.put(i.fileId, new StoredFile(i.name, "image/jpeg", placeholder(i.width, i.height, i.name)));
            notes(i.notes, i.id, t);
        }
    }

    private static void notes(List<Note> notes, String target, long t) {
        for (Note n : notes) { n.targetId = target; n.createdAt = t; }
    }

    /** A new id, never one the seed uses. */
    public String newId() { return Long.toString(ids.incrementAndGet()); }

    /** A random token. */
    public static String token() { return java.util.UUID.randomUUID().toString().replace("-", ""); }

    /** A random code of six digits, as sent by SMS. */
    public static String code() { return String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)); }

    /** Milliseconds, strictly increasing, so that "since" codes never miss a change. */
    public long now() { return clock.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())); }

    /** A small JPEG, its colour taken from the label, standing in for a photo or a floor plan. */
    public static byte[] placeholder(int width, int height, String label) {
        try {
            BufferedImage img = new BufferedImage(Math.max(width, 16), Math.max(height, 16), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x607D8B ^ (String.valueOf(label).hashCode() & 0x3F3F3F))); // no text: no fonts needed
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.setColor(Color.WHITE); g.drawRect(2, 2, img.getWidth() - 5, img.getHeight() - 5);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Account account(String id) { return accounts.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null); }
    public Account accountByName(String name) {
        return accounts.stream().filter(a -> a.username.equalsIgnoreCase(name) || a.email.equalsIgnoreCase(name)).findFirst().orElse(null);
    }
    public Server server(String id) { return servers.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null); }
    public Floor floor(String id) { return floors.stream().filter(f -> f.id.equals(id) && f.deletedAt == null).findFirst().orElse(null); }
    public Marker marker(String id) { return markers.stream().filter(m -> m.id.equals(id)).findFirst().orElse(null); }
    public Image image(String id) { return images.stream().filter(i -> i.id.equals(id)).findFirst().orElse(null); }
    public Client clientOfServer(String serverId) {
        for (Client c : clients) for (Project p : c.projects) if (p.servers.contains(serverId)) return c;
        return null;
    }
    public Project projectOfServer(String serverId) {
        for (Client c : clients) for (Project p : c.projects) if (p.servers.contains(serverId)) return p;
        return null;
    }
    public Plan plan(String id) {
        for (Floor f : floors) for (Plan p : f.plans) if (p.id.equals(id) && p.deletedAt == null) return p;
        return null;
    }
    public Floor floorOfPlan(Plan plan) { return floors.stream().filter(f -> f.plans.contains(plan)).findFirst().orElse(null); }
    /** The floor an image belongs to: through its marker, or directly (the app names that scope server_floor); null when unassigned. */
    public String floorOfImage(Image i) {
        if ("floor_marker".equals(i.targetScope) && marker(i.targetId) != null) return marker(i.targetId).floorId;
        if ("floor".equals(i.targetScope) || "server_floor".equals(i.targetScope)) return i.targetId;
        return null;
    }
    /** The clients an account sees: its own, or all of them for staff. */
    public List<Client> clientsOf(Account a) {
        List<Client> out = new ArrayList<>();
        for (Client c : clients) if (a.ec || a.clients.contains(c.id)) out.add(c);
        return out;
    }
}
