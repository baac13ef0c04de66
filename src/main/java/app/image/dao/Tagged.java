package app.image.dao;

/**
 * Marker interface with no members. BaseEntity implements it.
 */
public interface Tagged {
}
