package entities;

import a9.Result;

/**
 * How many pictures the camera can still take, as the time-lapse plug-in reports it.
 */
public class ImagesRemainingResult extends Result implements results.PluginStatus {
    private final int value;

    private ImagesRemainingResult(boolean success, int value) {
        super(success);
        this.value = value;
    }

    public static ImagesRemainingResult empty() {
        return new ImagesRemainingResult(false, 0);
    }

    public static ImagesRemainingResult of(int imagesRemaining) {
        return new ImagesRemainingResult(true, imagesRemaining);
    }

    @Override
    public int getValue() {
        return value;
    }
}
