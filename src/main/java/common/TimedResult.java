package common;

/**
 * A Result that carries the server time it was produced for.
 */
public class TimedResult extends Result {
    private final String time;

    public TimedResult(boolean success, String time) {
        super(success);
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
