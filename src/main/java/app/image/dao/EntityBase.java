/*
 * Empty abstract base type, with no fields or methods to inherit.
 */
package app.image.dao;

public abstract class EntityBase {

}
