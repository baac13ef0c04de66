package entities;

import a9.Result;

/**
 * The id the time-lapse plug-in generated for a capture session (generateThetaId).
 */
public class ThetaIdResult extends Result implements results.SessionResult {
    private final String thetaId;

    private ThetaIdResult(boolean success, String thetaId) {
        super(success);
        this.thetaId = thetaId;
    }

    public static ThetaIdResult empty() {
        return new ThetaIdResult(false, null);
    }

    public static ThetaIdResult of(String thetaId) {
        return new ThetaIdResult(true, thetaId);
    }

    @Override
    public String getSessionId() {
        return thetaId;
    }
}
