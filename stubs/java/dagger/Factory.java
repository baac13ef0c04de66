// Stand-in for a dagger.Factory the code implements (Dagger has none): the generated-factory type, as dagger.internal.Factory.
package dagger;

public interface Factory<T> extends dagger.internal.Factory<T> {
}
