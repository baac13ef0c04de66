package entities;

/**
 * A time-lapse request to the plug-in: start it at startTimeSec (epoch seconds), take a picture every
 * intervalSec for durationSec, for a marker or, without one, for the plug-in's session (theta) id.
 */
public class VrIntervalParams implements session.VrIntervalParams {
    private final long startTimeSec;
    private final long intervalSec;
    private final long durationSec;
    private final String sessionId;
    private final String markerId;

    private VrIntervalParams(Builder b) {
        this.startTimeSec = b.timestamp;
        this.intervalSec = b.start;
        this.durationSec = b.end;
        this.sessionId = b.sessionId;
        this.markerId = b.markerId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getStartTimeSec() {
        return startTimeSec;
    }

    public long getIntervalSec() {
        return intervalSec;
    }

    public long getDurationSec() {
        return durationSec;
    }

    public String getMarkerId() {
        return markerId;
    }

    public String getThetaId() {
        return sessionId;
    }

    @Override
    public String getPath() {
        return markerId;
    }

    @Override
    public String getName() {
        return sessionId;
    }

    public static final class Builder {
        private long timestamp;
        private long start;
        private long end;
        private String sessionId;
        private String markerId;

        /** When the interval starts, in epoch seconds. */
        public Builder timestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /** Seconds between pictures. */
        public Builder start(long start) {
            this.start = start;
            return this;
        }

        /** How long the interval runs, in seconds. */
        public Builder end(long end) {
            this.end = end;
            return this;
        }

        public Builder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder markerId(String markerId) {
            this.markerId = markerId;
            return this;
        }

        public VrIntervalParams build() {
            return new VrIntervalParams(this);
        }
    }
}
