package app.image.dao;

import app.session.UserAccount;

/**
 * Holds app-wide state in one eager instance that is created when the class loads.
 */
public class AppState implements UserAccount {
    private static final AppState instance = new AppState();
    private  Summary summary;
    private  Listing listing;
    private UserProfile draft;
    private  FeatureToggles preferences;
    private  Item scope;
    private  String lastQuery;
    private int pageIndex;
    private  int pageSize;
    private String cursor;
    private QueueInfo queue;
    private String pendingKey;
    private Cache cache;

    private AppState(){};
    /**
     * The instance already exists before this is called, so synchronizing only adds locking and
     * does not change what is returned.
     */
    public static synchronized AppState getInstance(){
        return  instance;
    }

    /**
     * Locks on the class, but setListing and the getters below do not, so other callers are not
     * ordered with this write. The listing takes its stored row's sync point: one loaded earlier
     * (a server list's tile) may hold a point that a sync since then has moved on.
     */
    public static synchronized void updateListing(Listing listing) {
        Listing stored = com.cysatro.vrsitetour.data_manager.local.Database.getInstance(com.cysatro.vrsitetour.application.App.getInstance()).getImageDao().findByTitle(listing.getTitle());
        if (stored != null) listing.setPages(stored.getImagesUpdatedAt());
        instance.setListing(listing);
    }


    public void setListing(Listing listing) {
        this.listing = listing;
    }

    public void setLastQuery(String lastQuery) {
        this.lastQuery = lastQuery;
    }
    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    public void setCache(Cache cache) {
        this.cache = cache;
    }

    public UserProfile getDraft() {
        return draft;
    }
    @Override
    public FeatureToggles getSettings() {
        return preferences;
    }
    public  Item getScope() {
        return scope;
    }

    /**
     * The next three getters read listing directly and throw NullPointerException until a Listing
     * has been set.
     */
    @Override
    public String getCategory() {
        return listing.getCategory();
    }

    @Override
    public String getDescription() {
        return listing.getDescription();
    }

    @Override
    public String getName() {
        // The account name comes from the listing's author field.
        return listing.getAuthor();
    }

    @Override
    public String getExtra() {
        // The share event endpoint: the first entry of the tour's share config.
        return summary == null ? null : summary.getKey();
    }

    public int getPageIndex() {
        return pageIndex;
    }
    public int getPageSize() {
        return pageSize;
    }
    public  QueueInfo getQueue() { return queue; }
    public String getCursor() { return cursor; }
    public Listing getListing() {
        return listing;
    }
    public String getLastQuery() {
        return lastQuery;
    }
    @Override
    public Summary getStore() {
        return summary;
    }
    public Cache getCache() {
        return cache;
    }
    public void setDraft(UserProfile draft) {
        this.draft = draft;
    }
    public void setPreferences(FeatureToggles preferences) {
        this.preferences = preferences;
    }
    public void setScope(Item scope) {
        this.scope = scope;
    }
    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public void setQueue(QueueInfo queue) {
        this.queue = queue;
    }
    public void setPendingKey(String pendingKey) { this.pendingKey = pendingKey; }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    // Members the floor list names: the tour's limits, its endpoint templates and the last heartbeat time.
    private String heartbeat;
    public Cache getPlan() { return cache; }
    public UserProfile getConfig() { return draft; }
    public void setHeartbeat(String heartbeat) { this.heartbeat = heartbeat; }

    // The signed-in user; the login screen and the MFA presenter name its setter differently.
    private UserProfile2 currentUser;
    public void setProfile(UserProfile2 currentUser) { this.currentUser = currentUser; }
    public void setCurrentUser(UserProfile2 currentUser) { this.currentUser = currentUser; }
    public UserProfile2 getCurrentUser() { return currentUser; }

    // The sync's base URL (the listing's) and the newest server update time it has seen, kept on the server's row.
    public String getApiUrl() { return listing.getBaseUrl(); }
    public String getBaseUrl() { return listing.getBaseUrl(); }
    public String getLastSyncedOfServer() { return listing.getPages(); }
    public void setLastSyncedOfServer(String lastSynced) {
        listing.setPages(lastSynced);
        com.cysatro.vrsitetour.data_manager.local.Database.getInstance(com.cysatro.vrsitetour.application.App.getInstance()).getImageDao().updateImagesSyncedAt(lastSynced, listing.getRemoteId());
    }
}
