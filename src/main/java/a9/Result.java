package a9;

/**
 * Outcome of an operation, see common.Result.
 */
public class Result extends common.Result {
    public Result(boolean success) {
        super(success);
    }
}
