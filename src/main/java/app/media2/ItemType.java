/*
 * Names two item kinds, IMAGE and TEXT, declared in that order.
 */
package app.media2;

public enum ItemType {
    IMAGE,
    TEXT;
}
