package entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The captures the time-lapse plug-in holds on the camera (model.Capture) and the window of the interval it
 * is shooting: since when and for how long, in seconds.
 */
public class CameraState {
    private final List captures;
    private final long sinceSec;
    private final long forSec;

    private CameraState(List captures, long sinceSec, long forSec) {
        this.captures = captures;
        this.sinceSec = sinceSec;
        this.forSec = forSec;
    }

    public static CameraState empty() {
        return new CameraState(new ArrayList(), 0L, 0L);
    }

    public static CameraState of(List captures, long sinceSec, long forSec) {
        return new CameraState(captures, sinceSec, forSec);
    }

    public List getItems() {
        return captures;
    }

    public List scenes() {
        return captures;
    }

    public long startTime() {
        return sinceSec;
    }

    public long endTime() {
        return forSec;
    }

    /** The captures as the floor-plan loader pulls them (model.Capture.toMediaFile). */
    public List getMediaFiles() {
        List files = new ArrayList();
        for (Object capture : captures) files.add(((model.Capture) capture).toMediaFile());
        return files;
    }
}
