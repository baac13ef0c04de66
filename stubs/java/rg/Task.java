// Adapter: the code's name rg.Task for Play services' Task (real play-services-tasks): i and f are the minified
// addOnSuccessListener and addOnFailureListener.
package rg;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class Task<T> extends tasks.Task<T> {
    public Task(com.google.android.gms.tasks.Task<T> task) {
        super(task);
    }

    public Task<T> i(OnSuccessListener<? super T> listener) {
        addOnSuccessListener(listener);
        return this;
    }

    public Task<T> f(OnFailureListener listener) {
        addOnFailureListener(listener);
        return this;
    }
}
