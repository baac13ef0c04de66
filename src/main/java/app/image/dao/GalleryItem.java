/*
 * Parcelable item record for gallery and marker lists, built from a Floor by fromModel or restored
 * from a Parcel through CREATOR. Most setters return the instance so they chain, but several
 * return void and must end a chain or stand alone. Identity rests on id alone: equals and hashCode
 * ignore every other field. Parceling carries seventeen string slots in a fixed order that
 * writeToParcel and the Parcel constructor must both follow, so adding a parceled field means
 * changing both and the array size.
 */
package app.image.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class GalleryItem implements Parcelable {
    private String id;
    private String name;
    private String imageUrl;
    private String status;
    private String sourceId;
    private String title;
    private String type;
    private String kind;
    private String code;
    private String note;
    private String serverId;
    private String timestamp;
    private String description;
    private boolean ready;
    private boolean visible = false;
    private String layout;
    private boolean published = false;
    private String url;
    private boolean downloaded = false;
    private boolean favorite = false;
    private String path;
    private String checksum;
    private boolean selected;
    private boolean local;
    private boolean synced;
    private String caption;

    public GalleryItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public GalleryItem setKind(String photo) {
        this.kind = photo;
        return this;
    }

    public GalleryItem setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public GalleryItem setName(String name) {
        this.name = name;
        return this;
    }

    public GalleryItem setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Fields are filled by position, not by name: localId to id, thumbnail to name, fileName to
     * description, imagePath to type, thumbnailPath to path, level to timestamp, scope to sourceId,
     * floorId to layout, videoPath to status, url to kind, iconUrl to checksum. note always starts as
     * "".
     */
    public static GalleryItem fromModel(Floor floor) {
        // Fields fromModel leaves alone keep their defaults: title, code, url and caption stay
        // null, and visible, favorite, selected, local and synced stay false.
        GalleryItem obj = new GalleryItem();
        // setChecksum returns void, so it has to stay last in the chain. "" + turns numbers into
        // text, e.g. localId 3 gives id "3".
        obj.setId("" + floor.getLocalId()).setName(floor.getThumbnail()).setDescription(floor.getFileName()).setType(floor.getImagePath()).setPath(floor.getThumbnailPath()).setPublished(floor.isPublished()).setTimestamp("" + floor.getTargetLocalId()).setServerId(floor.getTargetId()).setNote("").setSourceId(floor.getScope()).setLayout(floor.getFloorId()).setStatus(floor.getVideoPath()).setKind(floor.getUrl()).setChecksum(floor.getIconUrl());
        // downloaded is true exactly when the floor has a remote ID, whatever its value.
        if (floor.getRemoteID() != null) {
            obj.setDownloaded(true);
        } else {
            obj.setDownloaded(false);
        }
        // ready is true only for a non-null scope other than server_floor and server: scope
        // "local" gives true, while "server" or null gives false.
        if (floor.getScope() != null && !floor.getScope().equals("server_floor")
                && !floor.getScope().equals("server")) {
            obj.setReady(true);
        } else {
            obj.setReady(false);
        }
        // Takes the first note's text as imageUrl; any exception, such as from a null or empty
        // notes list, is swallowed and leaves imageUrl unset instead of failing the conversion.
        try {
            obj.setImageUrl(floor.getNotes().get(0).getNote());
        } catch (Exception ignore) {
        }
        return obj;
    }

    public GalleryItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public GalleryItem setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public GalleryItem setReady(boolean b) {
        this.ready = b;
        return this;
    }

    public GalleryItem setLayout(String layout) {
        this.layout = layout;
        return this;
    }

    public GalleryItem setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Leaves every String null, including id, which equals and hashCode need set.
     */
    public GalleryItem() {
    }

    public GalleryItem setType(String type) {
        this.type = type;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKind() {
        return kind;
    }

    public GalleryItem setPath(String path) {
        this.path = path;
        return this;
    }

    public void setFavorite(boolean b) {
        this.favorite = b;
    }

    public void setDownloaded(boolean b) {
        this.downloaded = b;
    }

    public GalleryItem setPublished(boolean published) {
        this.published = published;
        return this;
    }

    public void setChecksum(String iconUrl) {
        this.checksum = iconUrl;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public GalleryItem setUrl(String url) {
        this.url = url;
        return this;
    }

    public GalleryItem setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public GalleryItem setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getCode() {
        return code;
    }

    public GalleryItem setNote(String note) {
        this.note = note;
        return this;
    }

    public String getNote() {
        return note;
    }

    public GalleryItem setId(String id) {
        this.id = id;
        return this;
    }

    public GalleryItem(Parcel in) {
        // The length must equal the seventeen slots writeToParcel writes; readStringArray throws
        // when the lengths differ.
        String[] values = new String[17];
        in.readStringArray(values);
        // Slots 0 to 8 and 11 to 16 are plain strings and may come back null, since writeToParcel
        // can write null elements.
        id = values[0];
        name = values[1];
        description = values[2];
        type = values[3];
        timestamp = values[4];
        code = values[5];
        note = values[6];
        url = values[7];
        imageUrl = values[8];
        // Booleans travel as "true" or "false" text; anything else, ignoring case, reads as false.
        ready = values[9].equalsIgnoreCase("true");
        published = values[10].equalsIgnoreCase("true");
        layout = values[11];
        status = values[12];
        kind = values[13];
        downloaded = values[14].equalsIgnoreCase("true");
        checksum = values[15];
        path = values[16];
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public GalleryItem createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the array back in writeToParcel's
            // order.
            return new GalleryItem(source);
        }

        @Override
        public GalleryItem[] newArray(int size) {
            // Returns an array of nulls for Android to fill.
            return new GalleryItem[size];
        }
    };

    public GalleryItem setServerId(String id) {
        serverId = id;
        return this;
    }

    public String getLayout() {
        return this.layout;
    }

    public String getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof GalleryItem)) {
            return false;
        }

        GalleryItem another = (GalleryItem) o;
        // Two items with equal ids are equal whatever their other fields; a null id on this item
        // throws NullPointerException here and in hashCode.
        return this.id.equals(another.id);
    }

    @Override
    public int hashCode() {
        // 17 * 31 is the constant 527 added to id's hash, keeping hashCode consistent with equals
        // on id alone.
        return 17 * 31 + this.id.hashCode();
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Slot order here fixes the indexes the Parcel constructor reads. serverId, title,
        // sourceId, favorite, visible, selected, local, synced, caption and the marker-row fields
        // are not sent, so they come back at their defaults after a round trip.
        dest.writeStringArray(new String[]{
                this.id,
                this.name,
                this.description,
                this.type,
                this.timestamp,
                this.code,
                this.note,
                this.url,
                this.imageUrl,
                this.isReady() ? "true" : "false",
                this.isPublished() ? "true" : "false",
                this.layout,
                this.status,
                this.kind,
                this.downloaded ? "true" : "false",
                this.checksum,
                this.path,
        });
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    // Marker-group row members read by MarkerGalleryAdapter; notes, date, local path and synced
    // are the fields above.
    private boolean separator, expandable;
    private String separatorText, iconType, iconColor, videoUrl, assetId;
    public boolean isSeparator() { return separator; }
    public boolean isExpandable() { return expandable; }
    public String getSeparatorText() { return separatorText; }
    public String getIconType() { return iconType; }
    public String getIconColor() { return iconColor; }
    public String getVideoUrl() { return videoUrl; }
    public String getAssetId() { return assetId; }
    public String getNotes() { return note; }
    public void setNotes(String notes) { this.note = notes; }
    public String getDate() { return timestamp; }
    public String getLocalPath() { return path; }
    public boolean isSynced() { return synced; }
}
