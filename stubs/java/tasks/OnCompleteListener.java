// Adapter: the code's name tasks.OnCompleteListener for Play services' OnCompleteListener (real
// play-services-tasks), called with the code's tasks.Task; tasks.Task.addOnCompleteListener hands it on.
package tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
