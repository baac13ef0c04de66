/*
 * Three indicator styles, two of them named for before and during recording.
 */
package app.capture;

public enum IndicatorStyle {
    RED_CIRCLE_PRE_RECORDING,
    RED_SQUARE_WHILE_RECORDING,
    NORMAL_WHILE_CIRCLE
}
