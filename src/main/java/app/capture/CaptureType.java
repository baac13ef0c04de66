/*
 * Kinds of capture: regular or 360 photo and video, plus a timelapse image.
 */
package app.capture;

public enum CaptureType {
    PHOTO_REGULAR,
    PHOTO_360,
    VIDEO_REGULAR,
    VIDEO_360,
    TIMELAPSE_IMAGE
}
