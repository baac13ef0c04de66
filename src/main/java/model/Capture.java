package model;

/**
 * A picture the time-lapse plug-in holds on the camera: its id and path there, when it was taken (epoch
 * seconds), the marker or theta id and batch of the interval that took it, and its size in bytes.
 */
public class Capture implements dao.ImageEntry {
    private final String id;
    private final String path;
    private final long takenAt;
    private final String markerId;
    private final String thetaId;
    private final long fileSize;
    private final String batchId;
    /** Each listed frame's path (its URL on the camera) by its id, which is how a frame's download is found. */
    private static final java.util.Map<String, String> PATHS = new java.util.concurrent.ConcurrentHashMap<>();

    private Capture(Builder b) {
        this.id = b.id;
        this.path = b.path;
        this.takenAt = b.takenAt;
        this.markerId = b.markerId;
        this.thetaId = b.thetaId;
        this.fileSize = b.fileSize;
        this.batchId = b.batchId;
        if (id != null && path != null) PATHS.put(id, path);
    }

    /** The path the plug-in last listed the frame with this id under, or the id itself. */
    public static String pathOf(String id) {
        return PATHS.getOrDefault(id, id);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public long getTimestamp() {
        return takenAt;
    }

    /** The batch (the interval) that took the picture. */
    @Override
    public String getSceneId() {
        return batchId;
    }

    /** As the floor-plan loader reads a frame: its name and path on the camera, its marker (mime type) or theta id
     *  (checksum), when it was taken (the size field names the saved file) and its bytes (duration field). */
    public app.image.dao.MediaFile toMediaFile() {
        return app.image.dao.MediaFile.builder().setName(id).setPath(path).setDescription(path).setMimeType(markerId)
                .setChecksum(thetaId).setSizeBytes(takenAt).setDurationMs(fileSize).build();
    }

    public static final class Builder {
        private String id;
        private String path;
        private long takenAt;
        private String markerId;
        private String thetaId;
        private long fileSize;
        private String batchId;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder takenAt(long takenAt) {
            this.takenAt = takenAt;
            return this;
        }

        public Builder markerId(String markerId) {
            this.markerId = markerId;
            return this;
        }

        public Builder thetaId(String thetaId) {
            this.thetaId = thetaId;
            return this;
        }

        public Builder fileSize(long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public Builder batchId(String batchId) {
            this.batchId = batchId;
            return this;
        }

        public Capture build() {
            return new Capture(this);
        }
    }
}
