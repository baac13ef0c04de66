package app.image.dao;

/**
 * Mutable record for one listing, settable either field by field or through ListingBuilder. The
 * no-argument constructor leaves every String null, count at 0 and both booleans false.
 */
public class Listing {

    /**
     * Every field here has a twin in ListingBuilder, and both the private constructor and copyFrom
     * copy them one by one, so a new field must be added in all four places or it is silently
     * dropped.
     */
    private  int count;
    private  String title;
    private  String author;

    private  String publisher;
    private  String language;
    private  String format;
    private  String series;
    private  String edition;
    private  String isbn;
    private  String coverUrl;
    private  String thumbnail;
    private  String category;
    private  String rating;
    private  String year;
    private  String source;
    private  String summary;
    private  String genre;
    private  String url;
    private  String tag;
    private  String path;
    private  String status;
    private  String note;
    private  String region;
    private  boolean available;
    private  String version;
    private  boolean saved;
    private  String subtitle;
    private  String pages;
    private  String duration;
    private  String description;
    private  String label;
    private  String dimensions;




    public void setNote(String note) {
        this.note = note;
    }
    public void setDuration(String duration) {
        this.duration = duration;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }
    public void setSeries(String series) {
        this.series = series;
    }
    public String getSummary() {
        return summary;
    }
    public void setFormat(String format) {
        this.format = format;
    }
    public String getDimensions() {
        return dimensions;
    }
    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getUrl() {
        return url;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getYear() {
        return year;
    }
    public void setCategory(String category) {
        this.category = category;
    }
    public String getRating() {
        return rating;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public String getSource() {
        return source;
    }
    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDescription() {
        return description;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPath() {
        return path;
    }
    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }
    public String getRegion() {
        return region;
    }
    public void setGenre(String genre) {
        this.genre = genre;
    }
    /**
     * A null page count reads as "0", so callers never see null here. An empty string is passed
     * through unchanged.
     */
    public String getPages() {
        return pages == null ? "0" : pages;
    }
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVersion() {
        return version;
    }
    public void setAvailable(boolean available) {
        this.available = available;
    }
    public String getStatus() {
        return status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    public int getCount() {
        return count;
    }
    public String getLabel() {
        return label;
    }
    public String getNote() {
        return note;
    }
    /**
     * Same rule as getPages: a null duration reads as "0", while any other value, including an
     * empty one, is returned as stored.
     */
    public String getDuration() {
        return duration == null ? "0" : duration;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public String getThumbnail() {
        return thumbnail;
    }
    public String getIsbn() {
        return isbn;
    }
    public String getSeries() {
        return series;
    }
    public String getFormat() {
        return format;
    }
    public String getEdition() {
        return edition;
    }
    public String getTitle() {
        return title;
    }
    public String getCategory() {
        return category;
    }
    public String getLanguage() {
        return language;
    }
    public String getAuthor() {
        return author;
    }
    public String getPublisher() {
        return publisher;
    }
    public String getGenre() {
        return genre;
    }
    public String getCoverUrl() {
        return coverUrl;
    }
    public String getTag() {
        return tag;
    }
    public boolean isSaved() {
        return saved;
    }
    public boolean isAvailable() {
        return available;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Stores null as given; the "0" default only appears on the way out through getPages.
     */
    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    /**
     * Public constructor for field-by-field filling; the builder path goes through the private
     * constructor below.
     */
    public Listing(){};
    /**
     * Takes a snapshot of the builder's current values, so later changes to the builder do not
     * reach this Listing.
     */
    private Listing(ListingBuilder builder) {

        count = builder.count;
        title = builder.title;
        author = builder.author;
        publisher = builder.publisher;
        language = builder.language;
        format = builder.format;
        series = builder.series;
        edition = builder.edition;
        isbn = builder.isbn;
        coverUrl = builder.coverUrl;
        thumbnail = builder.thumbnail;
        category = builder.category;
        rating = builder.rating;
        year = builder.year;
        source = builder.source;
        summary = builder.summary;
        genre = builder.genre;
        url = builder.url;
        tag = builder.tag;
        path = builder.path;
        status = builder.status;
        note = builder.note;
        region = builder.region;
        available = builder.available;
        version = builder.version;
        subtitle = builder.subtitle;
        saved = builder.saved;
        // The raw field is copied here, so a null pages value stays null inside the new object.
        pages = builder.pages;
        duration = builder.duration;
        description = builder.description;
        label = builder.label;
        dimensions = builder.dimensions;



    }

    // BUILDER
    public final static class ListingBuilder {

        private  int count;
        private  String title;
        private  String author;
        private  String publisher;
        private  String language;
        private  String format;
        private  String series;
        private  String edition;
        private  String isbn;
        private  String coverUrl;
        private  String thumbnail;
        private  String category;
        private  String rating;
        private  String year;
        private  String source;
        private  String summary;
        private  String genre;
        private  String url;
        private  String tag;
        private  String path;
        private  String status;
        private  String note;
        private  String region;
        private  boolean available;
        private  String version;
        private  String subtitle;
        private boolean saved;
        private String pages;
        private String duration;
        private String description;
        private String label;
        private String dimensions;

        public ListingBuilder(){}
        public ListingBuilder withSummary(final String summary) {
            this.summary = summary;
            return this;
        }
        public ListingBuilder withDimensions(final String dimensions) {
            this.dimensions = dimensions;
            return this;
        }
        /**
         * Each call returns a new Listing from the same builder state, so one builder can produce
         * several equal copies.
         */
        public Listing build() {
            return new Listing(this);
        }
        public ListingBuilder withUrl(final String url) {
            this.url = url;
            return this;
        }
        public ListingBuilder withYear(final String year) {
            this.year = year;
            return this;
        }
        public ListingBuilder withRating(final String rating) {
            this.rating = rating;
            return this;
        }
        public ListingBuilder withSource(final String source) {
            this.source = source;
            return this;
        }
        public ListingBuilder withDescription(final String description) {
            this.description = description;
            return this;
        }
        public ListingBuilder withPath(final String path) {
            this.path = path;
            return this;
        }
        public ListingBuilder withRegion(final String region) {
            this.region = region;
            return this;
        }
        public ListingBuilder withPages(final String pages) {
            this.pages = pages;
            return this;
        }
        public ListingBuilder withVersion(final String version) {
            this.version = version;
            return this;
        }
        public ListingBuilder withStatus(final String status) {
            this.status = status;
            return this;
        }
        public ListingBuilder withCount(final int count) {
            this.count = count;
            return this;
        }
        public ListingBuilder withLabel(final String label) {
            this.label = label;
            return this;
        }
        public ListingBuilder withNote(final String note) {
            this.note = note;
            return this;
        }
        public ListingBuilder withDuration(final String duration) {
            this.duration = duration;
            return this;
        }
        public ListingBuilder withThumbnail(final String thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }
        public ListingBuilder withSeries(final String series) {
            this.series = series;
            return this;
        }
        public ListingBuilder withFormat(final String format) {
            this.format = format;
            return this;
        }
        public ListingBuilder withEdition(final String edition) {
            this.edition = edition;
            return this;
        }
        public ListingBuilder withTitle(final String title) {
            this.title = title;
            return this;
        }
        public ListingBuilder withCategory(final String category) {
            this.category = category;
            return this;
        }
        public ListingBuilder withSaved(final boolean saved) {
            this.saved = saved;
            return this;
        }
        public ListingBuilder withAuthor(final String author) {
            this.author = author;
            return this;
        }
        public ListingBuilder withPublisher(final String publisher) {
            this.publisher = publisher;
            return this;
        }
        public ListingBuilder withGenre(final String genre) {
            this.genre = genre;
            return this;
        }
        public ListingBuilder withCoverUrl(final String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        /**
         * Reads the raw fields, not the getters, so null pages and duration stay null instead of
         * becoming "0". Calls made after this overwrite the copied values.
         */
        public ListingBuilder copyFrom(final Listing listing) {
            this.count = listing.count;
            this.title = listing.title;
            this.author = listing.author;
            this.publisher = listing.publisher;
            this.language = listing.language;
            this.format = listing.format;
            this.series = listing.series;
            this.edition = listing.edition;
            this.isbn = listing.isbn;
            this.coverUrl = listing.coverUrl;
            this.thumbnail = listing.thumbnail;
            this.category = listing.category;
            this.rating = listing.rating;
            this.year = listing.year;
            this.source = listing.source;
            this.summary = listing.summary;
            this.genre = listing.genre;
            this.url = listing.url;
            this.tag = listing.tag;
            this.path = listing.path;
            this.status = listing.status;
            this.note = listing.note;
            this.region = listing.region;
            // available and saved are copied as well, so an unset flag on the source stays false
            // here.
            this.available = listing.available;
            this.version = listing.version;
            this.subtitle = listing.subtitle;
            this.saved = listing.saved;
            this.pages = listing.pages;
            this.duration = listing.duration;
            this.description = listing.description;
            this.label = listing.label;
            this.dimensions = listing.dimensions;
            return  this;
        }
        public ListingBuilder withAvailable(final boolean available) {
            this.available = available;
            return this;
        }
        public ListingBuilder withTag(final String tag) {
            this.tag = tag;
            return this;
        }
    }

    // The servers columns localID, serverName, imagesSyncedAt and notesSyncedAt under the callers' names.
    public int getServerId() {
        return count;
    }

    public String getName() {
        return author;
    }

    public String getImagesUpdatedAt() {
        return pages;
    }

    public String getNotesUpdatedAt() {
        return duration;
    }

    // The servers column route: the base of the tour's endpoint templates.
    public String getBaseUrl() {
        return category;
    }

    public int getId() {
        return count;
    }

    // The unsynced-items screen offers a sync when the server has a route to sync with.
    public String getSyncCollection() {
        return category;
    }
}
