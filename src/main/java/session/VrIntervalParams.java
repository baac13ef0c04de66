package session;

/**
 * A time-lapse request (entities.VrIntervalParams) as the floor-plan screen hands it on: the marker
 * (path) and session (name) whose pictures to fetch.
 */
public interface VrIntervalParams {
    String getPath();

    String getName();
}
