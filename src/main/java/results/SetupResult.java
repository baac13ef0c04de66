package results;

import a9.Result;

/**
 * Whether the camera is ready for a site's captures: its time-lapse plug-in started.
 */
public class SetupResult extends Result {
    private final boolean complete;

    public SetupResult(boolean complete) {
        super(true);
        this.complete = complete;
    }

    public static SetupResult empty() {
        return new SetupResult(false);
    }

    public boolean isComplete() {
        return complete;
    }
}
