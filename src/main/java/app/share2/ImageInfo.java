package app.share2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The image being shared or submitted to a partner. The builder names the image's columns
 * (title = the image path, pinId = the video path, mapId = its token, sourceId = its target id);
 * the getters read them under the names the share code uses.
 */
public class ImageInfo implements Parcelable {
    private final Bundle values;

    private ImageInfo(Bundle values) {
        this.values = values;
    }

    private String get(String key) { return values.getString(key, ""); }

    public String getImagePath() { return get("title"); }
    public String getImageUrl() { return get("title"); }
    public String getVideoPath() { return get("pinId"); }
    public String getToken() { return get("mapId"); }
    public String getTargetId() { return get("sourceId"); }
    public String getSiteName() { return get("summaryText"); }
    public String getLocationName() { return get("caption"); }
    public String getCameraName() { return get("source"); }
    public String getCaptureTime() { return (get("date") + " " + get("time")).trim(); }

    /** Every field as a JSON object, as the partner submission sends it. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (String key : values.keySet()) {
            try { json.put(key, values.getString(key)); } catch (Exception ignored) { }
        }
        return json;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeBundle(values); }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override public ImageInfo createFromParcel(Parcel in) { return new ImageInfo(in.readBundle(ImageInfo.class.getClassLoader())); }
        @Override public ImageInfo[] newArray(int size) { return new ImageInfo[size]; }
    };

    public static class Builder {
        private final Bundle values = new Bundle();

        public static Builder from(ImageInfo info) {
            Builder b = new Builder();
            b.values.putAll(info.values);
            return b;
        }

        private Builder put(String key, String value) { values.putString(key, value); return this; }

        public Builder setTitle(String v) { return put("title", v); }
        public Builder setPinId(String v) { return put("pinId", v); }
        public Builder setMapId(String v) { return put("mapId", v); }
        public Builder setDate(String v) { return put("date", v); }
        public Builder setTime(String v) { return put("time", v); }
        public Builder setSourceId(String v) { return put("sourceId", v); }
        public Builder setSummaryText(String v) { return put("summaryText", v); }
        public Builder setScope(String v) { return put("scope", v); }
        public Builder setCaption(String v) { return put("caption", v); }
        public Builder setSource(String v) { return put("source", v); }
        public Builder setHubId(String v) { return put("hubId", v); }
        public Builder setToken(String v) { return put("token", v); }
        public Builder setProjectId(String v) { return put("projectId", v); }
        public Builder setUserId(String v) { return put("userId", v); }
        public Builder setType(String v) { return put("type", v); }
        public Builder setStatus(String v) { return put("status", v); }

        public ImageInfo build() { return new ImageInfo(new Bundle(values)); }
    }
}
