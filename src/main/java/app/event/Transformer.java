/*
 * Maps one payload object to another through apply.
 */
package app.event;

public interface Transformer {

    Object apply(Object payload);
}
