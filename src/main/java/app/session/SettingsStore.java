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
}
