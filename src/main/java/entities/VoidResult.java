package entities;

import a9.Result;

/**
 * Outcome of a plug-in call whose reply carries nothing.
 */
public class VoidResult extends Result {
    public VoidResult(boolean success) {
        super(success);
    }
}
