/*
 * Immutable description of a media file assembled through the nested Builder: a caller gets one
 * from builder(), sets any subset of fields in any order, then calls build(). No field is required
 * and build() checks nothing, so unset strings stay null and unset size and duration stay 0.
 * Because build copies the values out, later changes to the builder leave files already built
 * untouched.
 */
package app.image.dao;

public class MediaFile {
    private final String path;
    private final String name;
    private final String description;
    private final long sizeBytes;
    private final String mimeType;
    private final String checksum;
    private final long durationMs;

    public static Builder builder() {
        return new Builder();
    }

    public String getPath() {
        return path;
    }

    public String getDescription() {
        return description;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public String getChecksum() {
        return checksum;
    }

    /**
     * Private, so instances come from Builder.build(); it copies each builder field into a final
     * field.
     */
    private MediaFile(Builder builder) {
        name = builder.name;
        description = builder.description;
        sizeBytes = builder.sizeBytes;
        mimeType = builder.mimeType;
        checksum = builder.checksum;
        durationMs = builder.durationMs;
        path = builder.path;
    }

    public static final class Builder {
        private String path;
        private String name;
        private String description;
        private long sizeBytes;
        private long durationMs;
        private String mimeType;
        private String checksum;

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setSizeBytes(long sizeBytes) {
            this.sizeBytes = sizeBytes;
            return this;
        }

        public Builder setDurationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setChecksum(String checksum) {
            this.checksum = checksum;
            return this;
        }

        /**
         * Each call makes a new instance, so one builder can yield several files, e.g. two builds
         * with only setName changed between them differ only in name.
         */
        public MediaFile build() {
            return new MediaFile(this);
        }
    }
}
