/*
 * Priority levels; Event factories use DEFAULT and HIGHEST.
 */
package app.event;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
