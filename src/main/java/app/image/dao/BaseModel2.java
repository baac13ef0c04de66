/*
 * Empty abstract type with no fields or methods, usable only as a base.
 */
package app.image.dao;

public abstract class BaseModel2 {
}
