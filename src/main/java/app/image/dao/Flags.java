/*
 * Mutable holder for a located image's geometry: a center latitude and longitude, four
 * compass-named corners, a second set of eight corner values, rotation, a validity flag and text
 * stamps. Every setter assigns one field and returns the same instance so calls can chain. The
 * alias members at the end give callers other names for these fields, so several names read or
 * write one field and a later call overwrites an earlier one. toMap writes a subset of the fields
 * as strings into a keyed map.
 */
package app.image.dao;

import java.util.HashMap;

public class Flags {
    private String id;
    /**
     * Read and written as the center longitude by getLongitude, setLongitude and setCenterLng, so
     * a heading and a center longitude cannot be held at the same time: setHeading(90) then
     * setCenterLng(12) leaves 12.
     */
    private double heading;
    private double latitudeNE;
    private double longitudeNE;
    private double latitudeNW;
    private double longitudeNW;
    private double latitudeSE;
    private double longitudeSE;
    private double latitudeSW;
    private double longitudeSW;
    private double latitude;
    /**
     * Shared by setValid, setHasLocation and setEnabled; whichever is called last decides what
     * isValid returns.
     */
    private boolean valid;
    private double rotation;
    private String createdAt;
    /**
     * A double, unlike the String createdAt; toMap does not include it.
     */
    private double timestamp;
    private double zoom;
    private double altitude;
    private String tag;
    /**
     * offsetX, offsetY, fov, scale, distance, accuracy, depth and bearing receive the eight
     * setImage corner values and are read back through their plain getters; toMap leaves them out.
     */
    private double offsetX;
    private double offsetY;
    private double fov;
    private double scale;
    private double distance;
    private double accuracy;
    private double depth;
    /**
     * Set by setUpdatedAt as well as setLabel, and read through getLabel.
     */
    private String label;
    private double bearing;
    private double speed;

    public double getRotation() {
        return rotation;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public boolean isValid() {
        return valid;
    }

    public Flags setValid(boolean valid) {
        this.valid = valid;
        return this;
    }

    /**
     * The boxed Double is unboxed on assignment, so passing null throws NullPointerException.
     */
    public Flags setAltitude(Double altitude) {
        this.altitude = altitude;
        return this;
    }

    /**
     * None of the setters check ranges; a latitude of 200 is stored as given.
     */
    public Flags setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public Flags setZoom(double zoom) {
        this.zoom = zoom;
        return this;
    }

    public Flags setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public Flags setHeading(double heading) {
        this.heading = heading;
        return this;
    }
    public Flags setDepth(double depth) {
        this.depth = depth;
        return this;
    }
    public Flags setFov(double fov) {
        this.fov = fov;
        return this;
    }
    public Flags setAccuracy(double accuracy) {
        this.accuracy = accuracy;
        return this;
    }
    public Flags setBearing(double bearing) {
        this.bearing = bearing;
        return this;
    }
    public Flags setOffsetY(double offsetY) {
        this.offsetY = offsetY;
        return this;
    }
    public Flags setOffsetX(double offsetX) {
        this.offsetX = offsetX;
        return this;
    }
    public Flags setSpeed(double speed) {
        this.speed = speed;
        return this;
    }
    public Flags setDistance(double distance) {
        this.distance = distance;
        return this;
    }
    public Flags setScale(double scale) {
        this.scale = scale;
        return this;
    }
    public Flags setLabel(String label) {
        this.label = label;
        return this;
    }

    public Flags setLatitudeNE(double latitudeNE) {
        this.latitudeNE = latitudeNE;
        return this;
    }

    public Flags setLatitudeNW(double latitudeNW) {
        this.latitudeNW = latitudeNW;
        return this;
    }

    public Flags setLatitudeSE(double latitudeSE) {
        this.latitudeSE = latitudeSE;
        return this;
    }

    public Flags setLatitudeSW(double latitudeSW) {
        this.latitudeSW = latitudeSW;
        return this;
    }

    public Flags setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public Flags setLongitudeNE(double longitudeNE) {
        this.longitudeNE = longitudeNE;
        return this;
    }

    public Flags setLongitudeNW(double longitudeNW) {
        this.longitudeNW = longitudeNW;
        return this;
    }

    /**
     * Boxes the primitive field, so the result is never null; an unset altitude reads 0.0.
     */
    public Double getAltitude() {
        return altitude;
    }

    public Flags setLongitudeSE(double longitudeSE) {
        this.longitudeSE = longitudeSE;
        return this;
    }

    public Flags setLongitudeSW(double longitudeSW) {
        this.longitudeSW = longitudeSW;
        return this;
    }

    public Flags setId(String id) {
        this.id = id;
        return this;
    }

    public Flags setRotation(double rotation) {
        this.rotation = rotation;
        return this;
    }

    public Flags setTimestamp(double timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }


    public double getZoom() {
        return zoom;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public double getHeading() {
        return heading;
    }


    public double getDepth() {
        return depth;
    }
    public double getFov() {
        return fov;
    }
    public double getAccuracy() {
        return accuracy;
    }
    public double getBearing() {
        return bearing;
    }
    public double getOffsetY() {
        return offsetY;
    }
    public double getOffsetX() {
        return offsetX;
    }
    public double getSpeed() {
        return speed;
    }
    public double getDistance() {
        return distance;
    }
    public double getScale() {
        return scale;
    }
    public String getLabel() {
        return label;
    }

    public double getLatitudeNE() {
        return latitudeNE;
    }

    public double getLatitudeNW() {
        return latitudeNW;
    }

    public double getLatitudeSE() {
        return latitudeSE;
    }

    public double getLatitudeSW() {
        return latitudeSW;
    }

    /**
     * Also returned by getRemoteId, and written by setRemoteId.
     */
    public String getTag() {
        return tag;
    }


    /**
     * Only createdAt, the corner coordinates, Latitude, Longitude (held in heading) and rotation are
     * written. zoom, altitude, tag and the rest are left out. Numbers become strings,
     * e.g. 12.5 gives "12.5", and an unset field gives "0.0".
     */
    public HashMap toMap() {
        // A raw HashMap, so callers get untyped keys and values; every value is a String except a
        // possibly null CreatedAt.
        HashMap map = new HashMap();
        // createdAt goes in as is, so an unset stamp puts a null value under CreatedAt rather than
        // omitting the key.
        map.put("CreatedAt", this.createdAt);
        // Corner keys come from the latitudeNE-style fields that setTopRightLat and its siblings
        // write, not from the setImage values: setTopRightLat(1.5) gives Latitude_NE "1.5", while
        // setImageLatitudeNe(1.5) lands in offsetX and is not written.
        map.put("Latitude_NE", Double.toString(this.getLatitudeNE()));
        map.put("Longitude_NE", Double.toString(this.getLongitudeNE()));
        map.put("Latitude_NW", Double.toString(this.getLatitudeNW()));
        map.put("Longitude_NW", Double.toString(this.getLongitudeNW()));
        map.put("Latitude_SE", Double.toString(this.getLatitudeSE()));
        map.put("Longitude_SE", Double.toString(this.getLongitudeSE()));
        map.put("Latitude_SW", Double.toString(this.getLatitudeSW()));
        map.put("Longitude_SW", Double.toString(this.getLongitudeSW()));
        map.put("Latitude", Double.toString(this.getLatitude()));
        // getLongitude reads heading, so after setHeading(90) this key holds "90.0".
        map.put("Longitude", Double.toString(this.getLongitude()));
        map.put("Rotation", Double.toString(this.rotation));
        return map;
    }



    public double getLongitudeNE() {
        return longitudeNE;
    }

    public double getLongitudeNW() {
        return longitudeNW;
    }

    public double getLongitudeSE() {
        return longitudeSE;
    }

    public double getLongitudeSW() {
        return longitudeSW;
    }

    public String getId() {
        return id;
    }

    // The location's remote id, kept in tag.
    public String getRemoteId() {
        return tag;
    }

    // Members its callers name, on the fields the location table stores them in (DatabaseManager):
    // center longitude = heading, image corners = offsetX … bearing, last modified = label.
    public double getLongitude() { return heading; }
    /**
     * Each alias delegates to a plain setter and returns the same instance, so aliases and plain
     * setters can mix in one chain.
     */
    public Flags setLongitude(double v) { return setHeading(v); }
    public Flags setImageLatitudeNe(double v) { return setOffsetX(v); }
    public Flags setImageLongitudeNe(double v) { return setOffsetY(v); }
    public Flags setImageLatitudeNw(double v) { return setFov(v); }
    public Flags setImageLongitudeNw(double v) { return setScale(v); }
    public Flags setImageLatitudeSe(double v) { return setDistance(v); }
    public Flags setImageLongitudeSe(double v) { return setAccuracy(v); }
    public Flags setImageLatitudeSw(double v) { return setDepth(v); }
    public Flags setImageLongitudeSw(double v) { return setBearing(v); }
    public Flags setHasLocation(boolean v) { return setValid(v); }
    public Flags setRemoteId(String v) { return setTag(v); }
    /**
     * Top is north, bottom is south, left is west and right is east: TopLeft maps to NW, TopRight
     * to NE, BottomLeft to SW and BottomRight to SE.
     */
    public Flags setTopLeftLat(double v) { return setLatitudeNW(v); }
    public Flags setTopLeftLng(double v) { return setLongitudeNW(v); }
    public Flags setTopRightLat(double v) { return setLatitudeNE(v); }
    public Flags setTopRightLng(double v) { return setLongitudeNE(v); }
    public Flags setBottomLeftLat(double v) { return setLatitudeSW(v); }
    public Flags setBottomLeftLng(double v) { return setLongitudeSW(v); }
    public Flags setBottomRightLat(double v) { return setLatitudeSE(v); }
    public Flags setBottomRightLng(double v) { return setLongitudeSE(v); }
    public Flags setCenterLat(double v) { return setLatitude(v); }
    public Flags setCenterLng(double v) { return setLongitude(v); }
    public Flags setEnabled(boolean v) { return setValid(v); }
    public Flags setUpdatedAt(String v) { return setLabel(v); }
    /**
     * Returns the same id as getId, with no conversion.
     */
    public String getLocalId() { return id; }
    public double getTopLeftLat() { return getLatitudeNW(); }
    public double getTopLeftLng() { return getLongitudeNW(); }
    public double getTopRightLat() { return getLatitudeNE(); }
    public double getTopRightLng() { return getLongitudeNE(); }
    public double getBottomLeftLat() { return getLatitudeSW(); }
    public double getBottomLeftLng() { return getLongitudeSW(); }
    public double getBottomRightLat() { return getLatitudeSE(); }
    public double getBottomRightLng() { return getLongitudeSE(); }
}
