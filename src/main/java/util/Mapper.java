package util;

/**
 * Maps one value to another (app.util2.ListMapper).
 */
public interface Mapper<A, B> {
    B apply(A value);
}
