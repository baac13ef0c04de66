package entities;

import a9.Result;

/**
 * Status of the plug-in's interval task (startVrInterval, status): its id and status code, and when it
 * started, for how long and how often it shoots, and the batch its pictures go to.
 */
public class IntervalResult extends Result {
    private final String taskId;
    private final StatusCode status;
    private final long startedTimeSec;
    private final long durationSec;
    private final long intervalSec;
    private final String batchId;

    private IntervalResult(boolean success, Builder b) {
        super(success);
        this.taskId = b.taskId;
        this.status = b.status;
        this.startedTimeSec = b.startedTimeSec;
        this.durationSec = b.durationSec;
        this.intervalSec = b.intervalSec;
        this.batchId = b.batchId;
    }

    public static IntervalResult empty() {
        return new IntervalResult(false, new Builder());
    }

    public static Builder builder() {
        return new Builder();
    }

    public StatusCode getStatus() {
        return status;
    }

    /** The batch the running interval's pictures go to. */
    public String getMessage() {
        return batchId;
    }

    public static final class Builder {
        private String taskId;
        private StatusCode status;
        private long startedTimeSec;
        private long durationSec;
        private long intervalSec;
        private String batchId;

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder status(StatusCode status) {
            this.status = status;
            return this;
        }

        public Builder startedTimeSec(long startedTimeSec) {
            this.startedTimeSec = startedTimeSec;
            return this;
        }

        public Builder durationSec(long durationSec) {
            this.durationSec = durationSec;
            return this;
        }

        public Builder intervalSec(long intervalSec) {
            this.intervalSec = intervalSec;
            return this;
        }

        public Builder batchId(String batchId) {
            this.batchId = batchId;
            return this;
        }

        public IntervalResult build() {
            return new IntervalResult(true, this);
        }
    }
}
