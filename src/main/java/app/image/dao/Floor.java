package app.image.dao;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Plain floor record. The two factory methods fill it from the current AppState, and every other
 * field is set through its setter.
 */
public class Floor {
    private String floorId;

    private String mapId;

    private String venueId;

    private String siteId;

    private String serverRemoteId;

    private String updatedAt;

    private String name;

    private int targetLocalId;

    private String deletedAt;

    private String subtitle;

    private String code;

    private String color;

    private String thumbnail;

    private String state;

    private String thumbnailPath;

    private String iconUrl;

    private String imageUrl;

    private int localId;

    private double latitude;

    private double longitude;

    private double altitude;

    private String imagePath;

    private double width;

    private double height;

    private String scope;

    private String targetId;

    private int floorLocalId;

    private int serverLocalId;

    private String remoteId;

    private String fileName;

    private String url;

    private String smallUrl;

    private boolean visible;

    private boolean published;

    private boolean locked;

    private String extra;

    private String videoPath;

    private ArrayList<JournalEntry> notes;

    private ClimateReading details;

    /**
     * Builds a marker entry with scope "floor_marker", which is what isFloorMarker tests for.
     * The server remote and local ids, the floor local id and the venue are copied from AppState at call time, so AppState must
     * already hold a listing, scope and queue.
     */
    public static Floor createFloorMarker(String name, int targetLocalId, String targetID) {
        Floor floor = new Floor();
        floor.setServerRemoteId(AppState.getInstance().getListing()
                .getTitle());
        floor.setScope("floor_marker");
        floor.setServerLocalId(AppState.getInstance().getListing()
                .getCount());
        floor.setFloorLocalId(AppState.getInstance().getScope()
                .getLocalId());
        floor.setVenueId(AppState.getInstance().getQueue()
                .getVenueId());
        floor.setTargetLocalId(targetLocalId);
        floor.setTargetId(targetID);
        // The given name is stored as the floor ID, not as the label.
        floor.setFloorId(name);
        return floor;
    }

    /**
     * Like createFloorMarker, but uses scope "server_floor" and takes the target local id and target id from
     * AppState rather than from arguments.
     */
    public static Floor createServerFloor(String name) {
        Floor floor = new Floor();
        floor.setServerRemoteId(AppState.getInstance().getListing()
                .getTitle());
        floor.setScope("server_floor");
        floor.setServerLocalId(AppState.getInstance().getListing()
                .getCount());
        floor.setFloorLocalId(AppState.getInstance().getScope()
                .getLocalId());
        floor.setVenueId(AppState.getInstance().getQueue()
                .getVenueId());
        // The target local id is the current page index at the moment of creation.
        floor.setTargetLocalId(AppState.getInstance().getPageIndex());
        floor.setTargetId(AppState.getInstance().getScope()
                .getItemId());
        floor.setFloorId(name);
        return floor;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getServerLocalId() {
        return serverLocalId;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public String getServerRemoteId() {
        return serverRemoteId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Writes the floorID argument, not this object's floorId field, next to this floor's scope. A
     * JSON error is printed, and the object built so far is returned.
     */
    public JSONObject toTargetJson(String floorID) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("TargetID", floorID);
            obj.put("TargetScope", scope);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public int getTargetLocalId() {
        return targetLocalId;
    }

    public String getScope() {
        return scope;
    }

    public String getMapId() {
        return mapId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCode() {
        return code;
    }

    public String getColor() {
        return color;
    }

    public double getWidth() {
        return width;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Requires scope to be set. A null scope throws NullPointerException here.
     */
    public boolean isFloorMarker() {
        return this.scope.equals("floor_marker");
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setFloorId(String floorID) {
        this.floorId = floorID;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setFloorLocalId(int floorLocalId) {
        this.floorLocalId = floorLocalId;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    /**
     * Appends a size hint and returns null for a null url. The separator depends on whether a
     * query is already present. For example, "a.png" becomes "a.png?Size:small" and "a.png?x=1"
     * becomes "a.png?x=1,Size:small".
     */
    public String withSizeParam(String url, String size) {
        if (url == null) return null;
        if (url.contains("?")) {
            return url + ",Size:" + size;
        }
        return url + "?Size:" + size;
    }

    /**
     * Also overwrites smallUrl with the derived small variant. Call setSmallUrl afterwards if a
     * different small URL must be kept.
     */
    public void setUrl(String url) {
        this.url = url;
        this.smallUrl = withSizeParam(url, "small");
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setDetails(ClimateReading details) {
        this.details = details;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * The label is stored in the name field. getLabel reads the same field.
     */
    public void setLabel(String label) {
        this.name = label;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getFloorLocalId() {
        return floorLocalId;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public double getHeight() {
        return height;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getUrl() {
        return url;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public String getFileName() {
        return fileName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setNotes(ArrayList<JournalEntry> notes) {
        this.notes = notes;
    }

    public ClimateReading getDetails() {
        return details;
    }

    public String getState() {
        return state;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setServerLocalId(int serverLocalId) {
        this.serverLocalId = serverLocalId;
    }

    public String getLabel() {
        return name;
    }

    public void setServerRemoteId(String serverRemoteId) {
        this.serverRemoteId = serverRemoteId;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetLocalId(int targetLocalId) {
        this.targetLocalId = targetLocalId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ArrayList<JournalEntry> getNotes() {
        return notes;
    }

    public void setCode(String code) {
        this.code = code;
    }

    // Fields of the images columns youtubeID, videoRemotePath and assignUrl.
    private String youtubeId;

    private String videoRemotePath;

    private String assignUrl;

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public String getVideoRemotePath() {
        return videoRemotePath;
    }

    public void setVideoRemotePath(String videoRemotePath) {
        this.videoRemotePath = videoRemotePath;
    }

    public String getAssignUrl() {
        return assignUrl;
    }

    public void setAssignUrl(String assignUrl) {
        this.assignUrl = assignUrl;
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

    // The images columns fileType, is360, localImageThumbPath and name.
    public String getMediaType() {
        return floorId;
    }

    public boolean is360() {
        return published;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getName() {
        return thumbnail;
    }

    // The image download's names for the videoRemotePath and token columns.
    public void setVideo(String video) { this.videoRemotePath = video; }

    public void setVideoMapId(String token) { this.mapId = token; }
}
