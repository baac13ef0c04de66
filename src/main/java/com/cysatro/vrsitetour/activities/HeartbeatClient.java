/*
 * Sends heartbeat POSTs to a server and keeps the reply's list of active users in static state
 * that every instance shares. sendHeartbeat checks that the client is enabled, that AppState has a
 * draft, and that the stored user profile is online with a remote id and a username. It then fills
 * a URL template and posts it through ApiService. A successful reply goes to parseSyncResponse,
 * which stores the session id, the active users and the newest server update time; failures map to
 * the shared failure result. pollHeartbeat and checkHeartbeat both reach the server only through
 * sendHeartbeat.
 */
package com.cysatro.vrsitetour.activities;

import android.content.Context;
import android.util.Log;

import an.e_2;
import app.api.ApiResult;
import app.api.ApiService;
import common.Result;
import crash.CrashReporter;
import app.image.dao.AppState;
import app.image.dao.UserProfile2;
import presence.Presence;
import app.util2.ListMapper;
import util.Mapper;
import vm.m_2;
import vm.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeartbeatClient {

    private final ApiService api;

    private boolean enabled = true;
    private Context context;

    /**
     * Endpoint of the last request, made of the listing base URL plus the draft's user name; when
     * it changes, the session id, ids and update time below are reset.
     */
    private static String lastRequestKey;
    /**
     * Session id from the last parsed reply, sent back as the %2% placeholder; it is emptied when
     * the endpoint changes.
     */
    private static String sessionId;
    private static String clientId = "";
    private static String deviceId = "";
    private static String accountId = "";
    /**
     * Highest server_updated_at seen for the current endpoint; it only grows, except for the reset
     * to 0 on an endpoint change.
     */
    private static long serverUpdatedAt = 0;

    /**
     * Shared list of active users; it is replaced as a whole by setActiveUsers or the
     * parse-failure path, and this class never adds to it in place.
     */
    private static List<ActiveUser> activeUsers = new ArrayList<>();

    /**
     * Returns the stored list itself, so callers hold the same object until the next replacement.
     */
    public synchronized static List<ActiveUser> getActiveUsers() {
        return activeUsers;
    }

    /**
     * Maps the users whose ec flag is false to their user names, in list order.
     */
    public static List<String> getNonEcUserNames() {
        return ListMapper.mapAll(getNonEcUsers(), new Mapper<ActiveUser, String>() {
            @Override
            public String apply(ActiveUser activeUser) {
                return activeUser.getUserName();
            }
        });
    }

    private static List<ActiveUser> getNonEcUsers() {
        List<ActiveUser> nonEcUsers = new ArrayList<>();

        for(ActiveUser user : getActiveUsers()) {
            if(!user.ecFlag) {
                nonEcUsers.add(user);
            }
        }
        return nonEcUsers;
    }

    /**
     * Same as getNonEcUserNames, but for users with the ec flag set.
     */
    public static List<String> getEcUserNames() {
        return ListMapper.mapAll(getEcUsers(), new Mapper<ActiveUser, String>() {
            @Override
            public String apply(ActiveUser activeUser) {
                return activeUser.getUserName();
            }
        });
    }

    private static List<ActiveUser> getEcUsers() {
        List<ActiveUser> ecUsers = new ArrayList<>();

        for(ActiveUser user : getActiveUsers()) {
            if(user.ecFlag) {
                ecUsers.add(user);
            }
        }
        return ecUsers;
    }

    /**
     * Null becomes an empty string, because String.replace in sendHeartbeat throws on a null
     * replacement.
     */
    public synchronized static String getClientId() {
        return clientId == null ? "" : clientId;
    }

    public synchronized static String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    private synchronized static String getAccountId() {
        return accountId == null ? "" : accountId;
    }

    /**
     * The ApiService given here carries every heartbeat POST.
     */
    HeartbeatClient(ApiService api) {
        this.api = api;
    }

    private m_2 sendHeartbeat(final Context context) {

        // Kept so that parseSyncResponse can load the user profile with it.
        this.context = context;

        AppState session = AppState.getInstance();

        // Each guard below returns the shared failure result without a network call.
        if(!enabled) {
            Log.e("HEARTBEAT", "NO HB FAIL");
            return m_2.D(HeartbeatResult.failure());
        }

        if (session.getDraft() == null) {
            Log.e("HEARTBEAT", "HB API NULL FAIL");
            return m_2.D(HeartbeatResult.failure());
        }

        String url = session.getDraft().getUserName();
        if (url == null) {
            Log.e("HEARTBEAT", "HB API NULL FAIL");
            return m_2.D(HeartbeatResult.failure());
        }

        // The profile must exist and be online, with a remote id (used for %1%) and a username
        // (compared with the ec users when parsing).
        if(UserProfile2.load(context) == null || !UserProfile2.load(context).isOnline() || UserProfile2.load(context).getRemoteId() == null || UserProfile2.load(context).getUsername() == null) {
            Log.e("HEARTBEAT", "USER FAIL");
            return m_2.D(HeartbeatResult.failure());
        }

        // Template URL: the listing base URL followed by the draft's user name, holding
        // placeholders %1% to %6%.
        String url_body = session.getListing().getBaseUrl() + session.getDraft().getUserName();

        // A different endpoint starts a fresh session
        if(lastRequestKey == null || !url_body.equals(lastRequestKey)) {
            lastRequestKey = url_body;
            sessionId = "";
            setDeviceId("");
            setClientId("");
            setAccountId("");
            serverUpdatedAt = 0;
        }

        // Placeholders are filled in order: %1% remote id, %2% session id, %3% always empty, %4%
        // client id, %5% device id, %6% account id. Just after an endpoint change, %2% and %4% to
        // %6% are all empty.
        url = url_body.replace("%1%", UserProfile2.load(context).getRemoteId());
        url = url.replace("%2%", sessionId);
        url = url.replace("%3%", "");
        url = url.replace("%4%", getClientId());
        url = url.replace("%5%", getDeviceId());
        url = url.replace("%6%", getAccountId());

        return api.post(ApiService.Request.forUrl(url))
                .I()
                .F(new e_2<ApiResult, HeartbeatResult>() {
                    @Override
                    public HeartbeatResult apply(ApiResult res) {

                        // For a successful reply, the result is whatever parseSyncResponse
                        // returns, which is still a failure if the JSON is incomplete.
                        if(res.isSuccess()) {
                            Log.e("HEARTBEAT", "SUCCESS? FAIL");
                            return parseSyncResponse(res);
                        } else {

                            // Every failed status other than 403 is reported to CrashReporter; a
                            // 403 only yields the failure result.
                            if(!res.getHttpStatusCode().equals("403")) {
                                Log.e("HEARTBEAT", "403 FAIL");
                                CrashReporter.getInstance().report(new Exception(res.toString()));
                            }

                            Log.e("HEARTBEAT", "TODO FAIL");
                            return HeartbeatResult.failure();
                        }
                    }
                });
    }

    /**
     * Passes 0, 30 and seconds to m_2.A and turns each emitted Long into a new sendHeartbeat call,
     * so each tick re-reads the profile and AppState.
     */
    m_2<HeartbeatResult> pollHeartbeat(final Context context) {
        return m_2.A(0, 30, TimeUnit.SECONDS)
                .r(new e_2<Long, p_2<HeartbeatResult>>() {
                    @Override
                    public p_2<HeartbeatResult> apply(Long input) {
                        return sendHeartbeat(context);
                    }
                });
    }

    /**
     * One-off heartbeat with the same guards and parsing as the polled one.
     */
    m_2<HeartbeatResult> checkHeartbeat(final Context context) {
        return sendHeartbeat(context);
    }

    /**
     * Expects session.ID, users.client and server_updated_at, while users.ec may be missing.
     * sessionId is written first, so a reply that fails to parse later on still changes the id
     * sent next time.
     */
    private HeartbeatResult parseSyncResponse(ApiResult res) {

        JSONObject obj = (JSONObject) res.getData();
        JSONArray ecUsersArray;
        JSONArray clientUsersArray;
        List<ActiveUser> activeUsers = null;

        try {

            JSONObject ecObject = obj.getJSONObject("session");
            sessionId = ecObject.getString("ID");

            JSONObject userObject = obj.getJSONObject("users");
            clientUsersArray = userObject.getJSONArray("client");

            // If the ec array is missing, this stays empty and only client users are parsed.
            ecUsersArray = new JSONArray();
            try {
                ecUsersArray = userObject.getJSONArray("ec");
            } catch(Exception e) {
                e.printStackTrace();
            }

            // If the profile's username is among the ec users, the profile is marked as an ec
            // user; this code never clears that mark.
            String username = UserProfile2.load(context).getUsername();
            activeUsers = parseUsers(ecUsersArray, true);
            for(ActiveUser u : activeUsers) {
                if (u.getUserName().equals(username)) {
                    UserProfile2.load(context).setEcUser(true);
                    break;
                }
            }

            // Non-ec profiles drop the ec list and see only client users; ec profiles get ec users
            // first, then client users.
            if(!UserProfile2.load(context).isEcUser()) {
                activeUsers = new ArrayList<>();
            }

            activeUsers.addAll(parseUsers(clientUsersArray, false));

            // getString returns a JSON null as the text "null", which is treated as 0; any other
            // non-numeric text throws and ends in the catch.
            String updated_at_string = obj.getString("server_updated_at");
            if (updated_at_string.equals("null")) {
                updated_at_string = "0";
            }
            long updatedAt = Long.parseLong(updated_at_string);

            // Keeps the maximum: with 1000 stored and a reply of 900, the stored value stays 1000
            // and the returned result carries 1000.
            if (updatedAt > serverUpdatedAt) {
                serverUpdatedAt = updatedAt;
            }

            List<ActiveUser> copy = activeUsers;
            // An empty user list leaves the previous shared list in place.
            if (!copy.isEmpty()) {
                setActiveUsers(copy);
            }
            return new HeartbeatResult(true, serverUpdatedAt);

        } catch (Exception ex) {

            CrashReporter.getInstance().report(new Exception(res.toString()));
            // On any parse error, the shared list is emptied and the failure result is returned.
            HeartbeatClient.activeUsers = new ArrayList<>();
            Log.e("HEARTBEAT", "PARSE FAIL");
            return HeartbeatResult.failure();
        }
    }

    /**
     * Returns an empty list for null input. An exception stops the loop but keeps the users
     * already parsed, and users that parseUser rejects with null are skipped.
     */
    private static List<ActiveUser> parseUsers(JSONArray users, boolean ec) {

        List<ActiveUser> activeUsers = new ArrayList<>();

        if (users == null) {
            return activeUsers;
        }

        try {
            for (int i = 0; i < users.length(); i++) {
                ActiveUser user = parseUser(users.getJSONObject(i), ec);
                if (user != null) {
                    activeUsers.add(user);
                }
            }
        } catch(Exception e) {
            CrashReporter.getInstance().report(e);
        }

        return activeUsers;
    }

    /**
     * Active user with an ec flag and an optional location held as strings; the location fields
     * are null when the reply had no Location.
     */
    public static class ActiveUser extends Presence.User {

        private final String altitude;
        private final String latitude;
        private final String longitude;
        private final boolean ecFlag;

        /**
         * Builds a user from the profile with only the name and ec flag, so it has no location.
         */
        public static ActiveUser fromUserSettings(UserProfile2 userSettings) {
            return new ActiveUserBuilder()
                    .setUserName(userSettings.getUsername())
                    .setEc(userSettings.isEcUser())
                    .build();
        }

        /**
         * The builder has no setter for ready, so every built user passes false to Presence.User.
         */
        private ActiveUser(ActiveUserBuilder biuldah) {
            super(biuldah.userName, biuldah.ready);
            this.longitude = biuldah.longitude;
            this.latitude = biuldah.latitude;
            this.altitude = biuldah.altitude;
            this.ecFlag = biuldah.ec;
        }

        public static final class ActiveUserBuilder {

            private String userName;
            private String latitude;
            private String longitude;
            private String altitude;
            private boolean ec;
            private boolean ready;

            public ActiveUserBuilder() {
            }

            public ActiveUser build() {
                return new ActiveUser(this);
            }

            public ActiveUserBuilder setUserName(String userName) {
                this.userName = userName;
                return this;
            }

            ActiveUserBuilder setLatitude(String latitude) {
                this.latitude = latitude;
                return this;
            }

            ActiveUserBuilder setLongitude(String longitude) {
                this.longitude = longitude;
                return this;
            }

            ActiveUserBuilder setAltitude(String altitude) {
                this.altitude = altitude;
                return this;
            }

            ActiveUserBuilder setEc(boolean ecUser) {
                this.ec = ecUser;
                return this;
            }
        }
    }

    private static synchronized void setActiveUsers(List<ActiveUser> u) {
        activeUsers = u;
    }

    public static synchronized void setClientId(String value) {
        clientId = value;
    }

    public static synchronized void setDeviceId(String value) {
        deviceId = value;
    }

    public static synchronized void setAccountId(String value) {
        accountId = value;
    }

    /**
     * Requires User. Location is optional, but when present its Latitude and Longitude must be
     * numbers and are stored through Double.toString (45 becomes "45.0"); Altitude is optional and
     * kept as text. Any JSON error is reported and null is returned.
     */
    private static ActiveUser parseUser(JSONObject o, boolean ec) {
        ActiveUser.ActiveUserBuilder builder;

        try {
            builder = new ActiveUser.ActiveUserBuilder()
                    .setUserName(o.getString("User"))
                    .setEc(ec);

            if(!o.isNull("Location")) {

                JSONObject location = o.getJSONObject("Location");
                double lat = location.getDouble("Latitude");
                double lng = location.getDouble("Longitude");
                String latString = Double.toString(lat);
                String lngString = Double.toString(lng);

                if(!location.isNull("Altitude")) {
                    String altString = location.getString("Altitude");
                    builder.setAltitude(altString);
                }

                builder.setLatitude(latString).setLongitude(lngString);
            }

            return builder.build();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
        return null;
    }

    /**
     * Outcome of one heartbeat: a success flag plus the server update time. failure() returns one
     * shared instance whose time is 0.
     */
    static class HeartbeatResult extends Result {

        private long serverUpdatedAt;
        private static final HeartbeatResult FAILURE = new HeartbeatResult(false, 0L);

        HeartbeatResult(boolean success, long syncTime) {
            super(success);
            this.serverUpdatedAt = syncTime;
        }

        static HeartbeatResult failure() {
            return FAILURE;
        }

        public long getTimestamp() {
            return this.serverUpdatedAt;
        }
    }
}
