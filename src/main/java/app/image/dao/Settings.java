/*
 * Mutable record of one Settings row, with a getter and setter for each field and no checks on
 * set. A static helper appends a size hint to a URL-like string, and getSizeLabel applies it to
 * key. The alias members near the end expose several fields under other names and share storage
 * with the ordinary accessors, so setYear changes getId and setMenuOpen changes isEnabled. Ints
 * and doubles start at 0, booleans at false and Strings at null.
 */
package app.image.dao;

public class  Settings {

    /**
     * The int fields accept any value, negatives included; no setter checks a range or compares
     * minSize with maxSize.
     */
    private int retries;
    private int sampleRate;
    private int bitrate;
    private boolean shuffled;
    private boolean enabled;
    private int position;
    private int length;
    private int minSize;
    private int maxSize;
    private int startOffset;
    private int endOffset;

    private String label;
    private String family;
    private String displayName;
    private String sortKey;
    private String fallbackName;
    private String coverPath;
    private String shortTitle;
    /**
     * Also the server id through getServerId, so setArtist changes the id callers see.
     */
    private String artist;
    private String album;
    private String genre;
    private String composer;
    private String lyricist;
    private int rank;
    private int trackCount;
    private int discNumber;

    private int year;
    /**
     * tempo, gain and duration are doubles starting at 0.0, with no limit on their range.
     */
    private double tempo;
    private double gain;
    private double duration;
    private String mood;
    /**
     * getSizeLabel appends a size hint to this key, so it must be non-null before that call.
     */
    private String key;
    private boolean explicit;
    private String lyrics;
    private String subtitle;
    private String notes;

    private String sourceName;

    /**
     * Appends ",Size:" when base already contains a question mark, and "?Size:" otherwise.
     * Example: "a/b" with "small" gives "a/b?Size:small", and "a/b?x=1" gives
     * "a/b?x=1,Size:small". A null base throws NullPointerException from contains; a null size
     * becomes the text "null".
     */
    public static String appendSizeHint(String base, String size) {
        return base.contains("?") ? base + ",Size:" + size : base + "?Size:" + size;
    }


    private Flags options;

    private String path;
    private String uuid;

    /**
     * url and imageUrl are separate fields; getSizeLabel uses neither, only key.
     */
    private String url;

    private String imageUrl;


    // Getters and Setters
    public void setAlbum(String album) { this.album = album; }
    public String getKey() { return key; }
    public String getLabel() { return label; }
    public double getTempo() { return tempo; }
    public int getMinSize() { return minSize; }
    public String getPath() { return path; }
    public String getMood() { return mood; }
    public void setComposer(String composer) { this.composer = composer; }
    public int getMaxSize() { return maxSize; }
    public int getSampleRate() { return sampleRate; }
    public boolean isEnabled() { return enabled; }
    public boolean isExplicit() { return explicit; }
    public void setTempo(double tempo) { this.tempo = tempo; }
    public Flags getOptions() { return options; }
    public String getUuid() { return uuid; }
    public void setMood(String mood) { this.mood = mood; }
    public double getGain() { return gain; }
    public int getEndOffset() { return endOffset; }
    public void setFallbackName(String fallbackName) { this.fallbackName = fallbackName; }
    public void setYear(int year) { this.year = year; }
    public String getImageUrl() { return imageUrl; }
    public void setGain(double gain) { this.gain = gain; }
    public String getGenre() { return genre; }
    public int getPosition() { return position; }
    public String getArtist() { return artist; }
    public void setOptions(Flags options) { this.options = options; }
    public String getAlbum() { return album; }
    public int getRank() { return rank; }
    public int getDiscNumber() { return discNumber; }
    public String getNotes() { return notes; }
    public String getSubtitle() { return subtitle; }
    public void setShuffled(boolean shuffled) { this.shuffled = shuffled; }
    public void setStartOffset(int startOffset) { this.startOffset = startOffset; }
    public void setLabel(String label) { this.label = label; }
    public int getLength() { return length; }
    public String getCoverPath() { return coverPath; }
    public void setDuration(double duration) { this.duration = duration; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    public void setShortTitle(String shortTitle) { this.shortTitle = shortTitle; }
    public void setGenre(String genre) { this.genre = genre; }
    public double getDuration() { return duration; }
    public int getTrackCount() { return trackCount; }
    public void setLyricist(String lyricist) { this.lyricist = lyricist; }
    public void setMinSize(int minSize) { this.minSize = minSize; }
    public void setExplicit(boolean explicit) { this.explicit = explicit; }
    public void setPosition(int position) { this.position = position; }
    public void setDiscNumber(int discNumber) { this.discNumber = discNumber; }
    public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
    public String getLyrics() { return lyrics; }
    public void setFamily(String family) { this.family = family; }
    public int getStartOffset() { return startOffset; }
    public String getDisplayName() { return displayName; }
    public String getUrl() { return url; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setKey(String key) { this.key = key; }
    public void setMaxSize(int maxSize) { this.maxSize = maxSize; }
    public void setLength(int length) { this.length = length; }
    /**
     * Returns key with the "small" hint: key "k?v=2" gives "k?v=2,Size:small". A null key throws
     * NullPointerException.
     */
    public String getSizeLabel() {
        return appendSizeHint(key, "small");
    }

    public int getBitrate() { return bitrate; }
    public void setArtist(String artist) { this.artist = artist; }
    public String getShortTitle() { return shortTitle; }
    public boolean isShuffled() { return shuffled; }
    public void setBitrate(int bitrate) { this.bitrate = bitrate; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public void setEndOffset(int endOffset) { this.endOffset = endOffset; }
    public int getYear() { return year; }
    public String getFamily() { return family; }
    public void setSortKey(String sortKey) { this.sortKey = sortKey; }
    public void setRetries(int retries) { this.retries = retries; }
    public void setUrl(String url) { this.url = url; }


    public String getComposer() {
        return composer;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    public  String getFallbackName() {
        return this.fallbackName;
    }
    public String getLyricist() {
        return lyricist;
    }
    public int getRetries() {
        return retries;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public void setNotes(String notes) { this.notes = notes; }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRank(int rank) {this.rank = rank;}
    public void setSampleRate(int sampleRate) { this.sampleRate = sampleRate; }
    public String getSourceName() {
        return sourceName;
    }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setTrackCount(int trackCount) {this.trackCount = trackCount; }

    public String getSortKey() {return sortKey; }
    public void setPath(String path) { this.path = path; }

    // Members its callers name, on the floor_plans columns remoteID, localID, serverLocalID,
    // localImagePath, hasNewImage and settingsSelected.
    public String getServerId() { return artist; }
    /**
     * Reads year, so it is 0 until setYear is called and follows every later setYear.
     */
    public int getId() { return year; }
    /**
     * Reads bitrate; setBitrate is the only setter that changes it.
     */
    public int getPageSize() { return bitrate; }
    /**
     * Reads displayName, written by setDisplayName.
     */
    public String getImagePath() { return displayName; }
    /**
     * Reads shuffled, written by setShuffled; false by default.
     */
    public boolean needsUpdate() { return shuffled; }
    /**
     * Reads enabled, the same flag as isEnabled.
     */
    public boolean isMenuOpen() { return enabled; }
    /**
     * Writes enabled, so this and setEnabled overwrite each other's value.
     */
    public void setMenuOpen(boolean open) { enabled = open; }
}
