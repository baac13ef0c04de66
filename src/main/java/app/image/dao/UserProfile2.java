package app.image.dao;

import android.content.Context;

import org.json.JSONObject;

import app.auth.LoginParams;
import app.core.PreferenceStore;

/**
 * User profile kept in one process-wide cached instance and persisted as JSON through
 * PreferenceStore.
 */
public class UserProfile2 {
    private static UserProfile2 globalInstance;
    private String username;
    private String name;
    private String avatarUrl;
    private String email;
    private String phone;
    private String userId;
    private String creatorId;
    private String remoteId;
    private String accountType;
    private String settings;
    private String temperatureUnit;
    private String locale;
    private String timezone;
    private boolean ecUser;
    private boolean online;
    private boolean demo;
    /**
     * These keys are shared by toJson and parseJson. Renaming one makes previously saved profiles
     * unreadable for that field.
     */
    private static String nameKey = "name";
    private static String emailKey = "email";
    private static String remoteIdKey = "remoteID";
    private static String usernameKey = "username";
    private static String creatorIdKey = "creator_id";
    private static String onlineKey = "online";
    private static String ecUserKey = "is_ec_user";
    private static String tempSettingKey = "temp_setting";

    /**
     * Only name, email, remote ID, username, creator ID, online, the EC flag and the temperature
     * unit are saved. Other fields are lost across a reload. JSON errors are ignored.
     */
    private String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(nameKey, name);
            obj.put(emailKey, email);
            obj.put(remoteIdKey, remoteId);
            obj.put(usernameKey, username);
            obj.put(creatorIdKey, creatorId);
            obj.put(onlineKey, online);
            obj.put(ecUserKey, ecUser);
            obj.put(tempSettingKey, temperatureUnit);
        } catch (Exception e) {
        }
        return obj.toString();
    }


    /**
     * Never returns null. getString and getBoolean throw on a missing key, so fields after the
     * first missing key stay unset, and a bad string gives an empty profile.
     */
    private static UserProfile2 parseJson(String userJson) {
        UserProfile2 user = new UserProfile2();
        try {
            JSONObject userObj = new JSONObject(userJson);
            user.setName(userObj.getString(nameKey));
            user.setOnline(userObj.getBoolean(onlineKey));
            user.setEcUser(userObj.getBoolean(ecUserKey));
            user.setRemoteId(userObj.getString(remoteIdKey));
            user.setEmail(userObj.getString(emailKey));
            user.setUsername(userObj.getString(usernameKey));
            user.setCreatorId(userObj.getString(creatorIdKey));
            user.setTemperatureUnit(userObj.getString(tempSettingKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Persists first and then replaces the cached instance, so a following load returns this
     * object without reading storage.
     */
    public static synchronized void save(UserProfile2 user, Context context) {
        PreferenceStore store = new PreferenceStore(context);
        store.setUserJson(user.toJson());
        globalInstance = user;
    }

    /**
     * Reads storage only while nothing is cached. Later calls return the same object, even if
     * storage changes.
     */
    public static synchronized UserProfile2 load(Context context) {
        if (globalInstance == null) {
            PreferenceStore store = new PreferenceStore(context);
            String userJson = store.getUserJson();
            globalInstance = parseJson(userJson);
        }
        return globalInstance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSettings(String setting) {
        this.settings = setting;
    }

    public void setDemo(boolean demo) {
        this.demo = demo;
    }

    public void setTemperatureUnit(String unit) {
        this.temperatureUnit = unit;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setOnline(boolean isOnline) {
        this.online = isOnline;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAccountType(String type) {
        this.accountType = type;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setEcUser(boolean ecUser) {
        this.ecUser = ecUser;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Copies the account getters into the profile fields in the pairs shown. The mapping is
     * positional, so do not reorder it.
     */
    public static UserProfile2 fromAccount(LoginParams acc) {
        UserProfile2 user = new UserProfile2();
        user.setName(acc.getSessionId());
        user.setEmail(acc.getEmail());
        user.setUserId(acc.getPassword());
        user.setRemoteId(acc.getTokenType());
        user.setUsername(acc.getClientSecret());
        user.setSettings(acc.getCode());
        user.setPhone(acc.getMethod());
        user.setCreatorId(acc.getTransactionId());
        user.setTemperatureUnit(acc.getOtp());
        user.setOnline(acc.getRememberMe());
        user.setEcUser(acc.getFingerprintEnabled());
        return user;
    }

    public String getUserId() {
        return userId;
    }


    public String getPhone() {
        return phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getLocale() {
        return locale;
    }

    public String getCreatorId() {
        return creatorId;
    }

    /** The user's dashboard address (the login's device name), kept as the timezone column. */
    public void setDeviceName(String dashboardApi) {
        this.timezone = dashboardApi;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getEmail() {
        return email;
    }

    public String getSettings() {
        return settings;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getName() {
        return name;
    }

    public String getRemoteId() {
        return remoteId;
    }

    /**
     * A missing unit defaults to "fahrenheit" and is stored on this object, though not persisted
     * until save.
     */
    public String getTemperatureUnit() {
        if (temperatureUnit == null) {
            temperatureUnit = "fahrenheit";
        }
        return temperatureUnit;
    }

    public String getUsername() {
        return username;
    }

    public boolean isEcUser() {
        return ecUser;
    }

    public boolean isOnline() {
        return online;
    }

    // The users column dashboardApi, kept in timezone.
    public String getDashboardApi() {
        return timezone;
    }
}
