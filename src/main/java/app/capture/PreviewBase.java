/*
 * Empty abstract base with no state or behaviour.
 */
package app.capture;

public abstract class PreviewBase {
}
