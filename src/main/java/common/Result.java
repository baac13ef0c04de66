package common;

/**
 * Outcome of an operation: whether it succeeded. Subclasses carry what it produced. The Result
 * of the other packages (a9, base, async, reactive, result, rx, app.core, app.base, app.common,
 * app.result) is this class.
 */
public class Result {
    private final boolean success;

    public Result(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSuccessful() {
        return success;
    }

    public boolean isError() {
        return !success;
    }
}
