package results;

/**
 * The plug-in's generated session id (entities.ThetaIdResult) as TimelapsePresenter names it.
 */
public interface SessionResult {
    static SessionResult empty() {
        return entities.ThetaIdResult.empty();
    }

    boolean isSuccess();

    String getSessionId();
}
