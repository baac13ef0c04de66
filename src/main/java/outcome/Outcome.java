/*
 * Plain success or failure result with no payload; because the constructor is private, ok() and
 * failed() are the only ways to build one.
 */
package outcome;

import a9.Result;

public class Outcome extends Result {

    private Outcome(boolean a) {
        super(a);
    }

    public static Outcome ok() {
        return new Outcome(true);
    }

    public static Outcome failed() {
        return new Outcome(false);
    }
}
