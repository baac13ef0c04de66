package app.session;

/**
 * The account's stored share settings, as Summary answers them.
 */
public interface SettingsStore {

    String getTitle();

    void setTitle(String title);

    void setCoverUrl(String coverUrl);

    void setSubtitle(String subtitle);

    String getIdentifier();

    void setThumbUrl(String thumbUrl);

    String getCaption();

    void setSource(String source);

    void setHint(String hint);

    String getThumbUrl();

    String getDescription();

    void setDescription(String description);

    String getName();

    String getCategory();

    void setCaption(String caption);

    void setUrl(String url);

    String getCoverUrl();

    void setExplicit(boolean explicit);

    void setGenre(String genre);

    String getSubtitle();

    String getSource();

    String getHint();

    String getUrl();

    void setEnabled(boolean enabled);

    String getGenre();

    void setHidden(boolean hidden);

    // The partners' endpoints under the names the share callers use; Summary keeps them in the
    // slots above (ShareJsonParser.parseShareConfig fills the projects URLs).
    default String getAutodeskProjectsUrl() { return getUrl() != null ? getUrl() : getIdentifier(); }
    default void setAutodeskProjectsUrl(String url) { setUrl(url); }
    default void setAutodeskPostUrl(String url) { setTitle(url); }
    default String getAutodeskPostUrl() { return getTitle(); }
    default void setAutodeskLogoutUrl(String url) { setSubtitle(url); }
    default String getAutodeskLogoutUrl() { return getSubtitle(); }
    default void setAutodeskLoginUrl(String url) { setCaption(url); }
    default String getAutodeskLoginUrl() { return getCaption(); }

    default String getPlanGridProjectsUrl() { return getName(); }
    default void setPlanGridPostUrl(String url) { setDescription(url); }
    default String getPlanGridPostUrl() { return getDescription(); }
    default void setPlanGridLogoutUrl(String url) { setThumbUrl(url); }
    default String getPlanGridLogoutUrl() { return getThumbUrl(); }
    default void setPlanGridLoginUrl(String url) { setCoverUrl(url); }
    default String getPlanGridLoginUrl() { return getCoverUrl(); }

    default String getProcoreProjectsUrl() { return getCategory(); }
    default void setProcorePostUrl(String url) { setSource(url); }
    default String getProcorePostUrl() { return getSource(); }
    default void setProcoreLogoutUrl(String url) { setHint(url); }
    default String getProcoreLogoutUrl() { return getHint(); }
    default void setProcoreLoginUrl(String url) { setGenre(url); }
    default String getProcoreLoginUrl() { return getGenre(); }

    // The hub projects (Autodesk) and the refreshed project list read the stored projects URL.
    default String getProjectsUrl() { return getAutodeskProjectsUrl(); }
    default String getRefreshUrl() { return getUrl(); }
}
