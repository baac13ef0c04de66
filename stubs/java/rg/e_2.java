// Adapter: the minified name rg.e_2 for Play services' OnCompleteListener (real play-services-tasks): z5 = onComplete.
package rg;

public interface e_2<T> {
    void z5(i_2<T> task);
}
