/*
 * Declares an empty abstract class with no fields or methods to inherit.
 */
package app.media;

public abstract class BaseMediaItem {
}
