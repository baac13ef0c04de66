// Adapter: the minified name rg.i_2 for Play services' Task (real play-services-tasks): o = getResult(Class),
// n = getResult(), c = addOnCompleteListener with the code's rg.e_2.
package rg;

public class i_2<T> extends Task<T> {
    public i_2(com.google.android.gms.tasks.Task<T> task) {
        super(task);
    }

    public <X extends Throwable> T o(Class<X> type) throws X {
        return getResult(type);
    }

    public T n() {
        return getResult();
    }

    public i_2<T> c(e_2<T> listener) {
        task.addOnCompleteListener(done -> listener.z5(this));
        return this;
    }
}
