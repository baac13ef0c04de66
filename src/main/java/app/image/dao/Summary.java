/*
 * Holds one summary behind the SettingsStore interface. Five identity values (key, label,
 * category, name and identifier) are fixed at construction through SummaryBuilder, and the display
 * fields change through the interface setters. The constructor is private, so a Summary can only
 * come from SummaryBuilder.build. AppState keeps one Summary, returning it from getStore and its
 * key from getExtra.
 */
package app.image.dao;

import app.session.SettingsStore;

public class Summary implements SettingsStore {

    /**
     * title and the other mutable Strings start null after build; only the SettingsStore setters
     * change them.
     */
    private String title;
    private String coverUrl;
    private String thumbUrl;
    private String subtitle;
    private String caption;
    private String source;
    private String hint;
    /**
     * hidden, explicit and enabled start false, because the builder does not set them.
     */
    private boolean hidden;
    private String description;
    private String url;
    private boolean explicit;
    private String genre;
    private boolean enabled;
    /**
     * Returned by getKey, which AppState.getExtra calls; it stays null when the builder never got
     * withKey, and getExtra then returns null as well.
     */
    private final String key;
    private final String label;
    private final String category;
    private final String name;
    private final String identifier;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getCoverUrl() {
        return this.coverUrl;
    }

    @Override
    public void setExplicit(boolean explicit) {
        this.explicit = explicit;
    }

    @Override
    public void setGenre(final String genre) {
        this.genre = genre;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getSource() {
        return source;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getHint() {
        return hint;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String getGenre() {
        return genre;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Copies only the five builder values, which are final and cannot change afterwards; reached
     * only through SummaryBuilder.build.
     */
    private Summary(SummaryBuilder builder) {
        key = builder.key;
        label= builder.label;
        category= builder.category;
        name= builder.name;
        identifier = builder.identifier;
    }

    /**
     * Each with method sets one identity value and returns this builder for chaining; values never
     * given stay null in the built Summary.
     */
    public static final class SummaryBuilder {
        private String key;
        private String label;
        private String category;
        private String name;
        private String identifier;

        public SummaryBuilder() {
        }

        public SummaryBuilder withIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        /**
         * Makes a new Summary from the builder's current values each time, so later with calls
         * leave summaries already built unchanged.
         */
        public Summary build() {
            return new Summary(this);
        }
        public SummaryBuilder withKey(String key) {
            this.key = key;
            return this;
        }
        public SummaryBuilder withLabel(String label) {
            this.label = label;
            return this;
        }
        public SummaryBuilder withName(String name) {
            this.name = name;
            return this;
        }
        public SummaryBuilder withCategory(String category) {
            this.category = category;
            return this;
        }
    }
}
