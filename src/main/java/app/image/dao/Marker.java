package app.image.dao;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Map marker with a Builder. Offsets are percentages, and toJson writes them as strings.
 */
public class Marker {
    private String remoteId;
    private String address;
    private String serverRemoteId;
    private double latitude;
    private double longitude;
    private String icon;
    private String color;
    private String name;
    private boolean published;
    private double offsetXPercent;
    private double offsetYPercent;
    private double altitude;
    private double zoom;
    private String createdAt;
    private String updatedAt;
    private String owner;
    private String deletedAt;
    private String category;
    private int priority;
    private int serverLocalId;
    private int floorLocalId;
    private int height;
    private String floorId;
    private int sortOrder;
    private String label;
    private int index;
    private boolean visible;
    private String imageUrl;
    private String thumbnail;
    private String floorRemoteId;
    private int level;
    private String markerType;
    private String caption;

    /**
     * Returns the same field as getOffsetYPercent.
     */
    public double getOffsetYValue() {
        return offsetYPercent;
    }

    // The displayID column as text; null while unset (0).
    public String getPinId() {
        return priority == 0 ? null : String.valueOf(priority);
    }

    public int getLevel() {
        return level;
    }

    public String getServerRemoteId() {
        return serverRemoteId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns the same field as getOffsetXPercent.
     */
    public double getOffsetXValue() {
        return offsetXPercent;
    }

    public double getOffsetYPercent() {
        return offsetYPercent;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setFloorRemoteId(String floorRemoteId) {
        this.floorRemoteId = floorRemoteId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMarkerType(String markerType) {
        this.markerType = markerType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOffsetXPercent(double offsetXPercent) {
        this.offsetXPercent = offsetXPercent;
    }

    public void setOffsetYPercent(double offsetYPercent) {
        this.offsetYPercent = offsetYPercent;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setServerRemoteId(String serverRemoteId) {
        this.serverRemoteId = serverRemoteId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setServerLocalId(int serverLocalId) {
        this.serverLocalId = serverLocalId;
    }

    public void setFloorLocalId(int floorLocalId) {
        this.floorLocalId = floorLocalId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCaption() {
        return caption;
    }

    public String getColor() {
        return color;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCategory() {
        return category;
    }

    public String getOwner() {
        return owner;
    }

    public int getServerLocalId() {
        return serverLocalId;
    }

    public int getFloorLocalId() {
        return floorLocalId;
    }

    public String getAddress() {
        return address;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getIcon() {
        return icon;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getPriority() {
        return priority;
    }

    public String getFloorRemoteId() {
        return floorRemoteId;
    }

    public int getHeight() {
        return height;
    }

    public double getAltitude() {
        return altitude;
    }

    public int getIndex() {
        return index;
    }

    public double getZoom() {
        return zoom;
    }

    public String getName() {
        return name;
    }

    public String getMarkerType() {
        return markerType;
    }

    public String getLabel() {
        return label;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getOffsetXPercent() {
        return offsetXPercent;
    }

    /**
     * Notes are always written as an array. A null notes argument gives an empty array, and a
     * given entry gives a single element.
     */
    public JSONObject toJson(JournalEntry notes) {
        JSONObject marker = new JSONObject();
        JSONArray notesArray = new JSONArray();
        if (notes != null) {
            notesArray.put(notes.toJson());
        }
        try {
            // Offsets are stored as decimal strings, for example 12.5 becomes "12.5", not as
            // numbers.
            marker.put("$OffsetXPercent", Double.toString(this.offsetXPercent));
            marker.put("$OffsetYPercent", Double.toString(this.offsetYPercent));
            marker.put("Color", this.color);
            marker.put("FloorID", this.floorRemoteId);
            marker.put("ID", this.remoteId);
            marker.put("Icon", this.icon);
            marker.put("Name", this.name);
            marker.put("CreatedAt", this.createdAt);
            marker.put("UpdatedAt", this.updatedAt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Separate try block, so Notes is still added if an earlier put throws.
        try {
            marker.put("Notes", notesArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return marker;
    }


    /**
     * Copies the builder's fields that are listed here into a new Marker.
     */
    private Marker(Builder b) {
        this.remoteId = b.remoteId;
        this.address = b.address;
        this.serverRemoteId = b.serverRemoteId;
        this.latitude = b.latitude;
        this.longitude = b.longitude;
        this.icon = b.icon;
        this.color = b.color;
        this.name = b.name;
        this.published = b.published;
        this.offsetXPercent = b.offsetXPercent;
        this.offsetYPercent = b.offsetYPercent;
        this.altitude = b.altitude;
        this.zoom = b.zoom;
        this.createdAt = b.createdAt;
        this.updatedAt = b.updatedAt;
        this.owner = b.owner;
        this.deletedAt = b.deletedAt;
        this.category = b.category;
        this.priority = b.priority;
        this.serverLocalId = b.serverLocalId;
        this.floorLocalId = b.floorLocalId;
        this.height = b.height;
        this.thumbnail = b.thumbnail;

    }

    /**
     * Marker built with all builder defaults: null strings, 0 for numbers, false for flags.
     */
    public static final Marker DEFAULT = new Builder().build();

    public Marker() {
    }

    /**
     * Fluent builder. Each setter returns this so calls can be chained, and build() creates a new
     * Marker every time.
     */
    public static final class Builder {
        private String remoteId;
        private String address;
        private String serverRemoteId;
        private double latitude;
        private double longitude;
        private String icon;
        private String color;
        private String name;
        private boolean published;
        private double offsetXPercent;
        private double offsetYPercent;
        private double altitude;
        private double zoom;
        private String createdAt;
        private String updatedAt;
        private String owner;
        private String deletedAt;
        private String category;
        private int priority;
        private int serverLocalId;
        private int floorLocalId;
        private int height;
        private String thumbnail;

        /**
         * Static accessors let code in this package read the values a builder holds.
         */
        static String getColor(Builder builder) {
            return builder.color;
        }

        static String getCreatedAt(Builder builder) {
            return builder.createdAt;
        }

        static String getCategory(Builder builder) {
            return builder.category;
        }

        static boolean getPublished(Builder builder) {
            return builder.published;
        }

        static String getOwner(Builder builder) {
            return builder.owner;
        }

        static int getServerLocalId(Builder builder) {
            return builder.serverLocalId;
        }

        static int getFloorLocalId(Builder builder) {
            return builder.floorLocalId;
        }

        static String getAddress(Builder builder) {
            return builder.address;
        }

        static String getIcon(Builder builder) {
            return builder.icon;
        }

        static int getPriority(Builder builder) {
            return builder.priority;
        }

        static int getHeight(Builder builder) {
            return builder.height;
        }

        static String getDeletedAt(Builder builder) {
            return builder.deletedAt;
        }

        static double getAltitude(Builder builder) {
            return builder.altitude;
        }

        static double getZoom(Builder builder) {
            return builder.zoom;
        }

        static String getName(Builder builder) {
            return builder.name;
        }

        static double getLatitude(Builder builder) {
            return builder.latitude;
        }

        static double getLongitude(Builder builder) {
            return builder.longitude;
        }

        static double getOffsetXPercent(Builder builder) {
            return builder.offsetXPercent;
        }

        static double getOffsetYPercent(Builder builder) {
            return builder.offsetYPercent;
        }

        static String getRemoteID(Builder builder) {
            return builder.remoteId;
        }

        static String getUpdatedAt(Builder builder) {
            return builder.updatedAt;
        }

        public Builder() {

        }

        public Builder setOwner(String val) {
            owner = val;
            return this;
        }

        public Builder setServerLocalId(int val) {
            serverLocalId = val;
            return this;
        }

        public Builder setFloorLocalId(int val) {
            floorLocalId = val;
            return this;
        }

        public Builder setAddress(String val) {
            address = val;
            return this;
        }

        public Builder setIcon(String val) {
            icon = val;
            return this;
        }

        public Builder setHeight(int val) {
            height = val;
            return this;
        }

        public Builder setDeletedAt(String val) {
            deletedAt = val;
            return this;
        }

        public Builder setAltitude(double val) {
            altitude = val;
            return this;
        }

        public Builder setThumbnail(String val) {
            thumbnail = val;
            return this;
        }

        public Builder setZoom(double val) {
            zoom = val;
            return this;
        }

        public Builder setName(String val) {
            name = val;
            return this;
        }

        public Builder setLatitude(double val) {
            latitude = val;
            return this;
        }

        public Builder setLongitude(double val) {
            longitude = val;
            return this;
        }

        public Builder setOffsetXPercent(double val) {
            offsetXPercent = val;
            return this;
        }

        public Builder setOffsetYPercent(double val) {
            offsetYPercent = val;
            return this;
        }

        public Builder setRemoteID(String val) {
            remoteId = val;
            return this;
        }

        public Builder setServerRemoteId(String val) {
            serverRemoteId = val;
            return this;
        }

        public Builder setUpdatedAt(String val) {
            updatedAt = val;
            return this;
        }

        public Marker build() {
            return new Marker(this);
        }

        public Builder setColor(String color) {
            this.color = color;
            return this;
        }

        public Builder setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setPublished(boolean val) {
            published = val;
            return this;
        }
    }

    public String getRemoteID() {
        return remoteId;
    }

    public void setRemoteID(String remoteID) {
        this.remoteId = remoteID;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    // The markers columns imageAPI, createVideoAPI, iconPath and floorID under the names the marker sync gives them.
    public void setApiImage(String imageApi) { this.imageUrl = imageApi; }

    public void setApiCreateVideo(String createVideoApi) { this.thumbnail = createVideoApi; }

    public void setIconPath(String iconPath) { this.caption = iconPath; }

    public void setFloorID(String floorId) { this.floorId = floorId; }

    // The name the unsynced-items screen uses for the name column.
    public String getTitle() { return name; }

    // The marker's image-list URL (the imageAPI column), as the image download names it.
    public String getUrlPath() { return imageUrl; }
}
