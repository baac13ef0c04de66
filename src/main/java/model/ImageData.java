package model;

/**
 * A picture downloaded from the camera; media.BatteryInfo holds it.
 */
public class ImageData extends media.BatteryInfo {
}
