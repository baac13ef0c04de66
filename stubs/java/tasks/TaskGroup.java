// Stand-in for the bag of running work that a screen cancels when it closes (the code's tasks.TaskGroup: no library
// has it). Work joins it with add; cancel disposes of all it holds, and of whatever is added after.
package tasks;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TaskGroup {
    private final CompositeDisposable work = new CompositeDisposable();

    public boolean add(Disposable task) {
        return work.add(task);
    }

    /** True when some work was still held. */
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean running = work.size() > 0;
        work.dispose();
        return running;
    }
}
