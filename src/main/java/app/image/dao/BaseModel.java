package app.image.dao;

/**
 * Empty abstract base with no members.
 */
public abstract class BaseModel {
}
