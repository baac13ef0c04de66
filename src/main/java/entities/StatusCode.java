package entities;

/**
 * Status code of a time-lapse plug-in reply (statusCode), looked up by name. CaptureStatus and IntervalState
 * are the names other callers give it.
 */
public enum StatusCode {
    SUCCESS,
    ERROR,
    ALREADY_STOPPED,
    SHOOTING_IN_PROGRESS
}
