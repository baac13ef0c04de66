package dao;

/**
 * A picture on the camera (model.Capture) as the floor-plan screen lists it.
 */
public interface ImageEntry {
    String getId();

    long getTimestamp();

    String getSceneId();
}
