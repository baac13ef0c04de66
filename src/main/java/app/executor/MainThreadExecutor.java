/*
 * Extends Executor with one boolean query, isMainThread, for implementers.
 */
package app.executor;

import java.util.concurrent.Executor;

public interface MainThreadExecutor extends Executor {

    boolean isMainThread();
}
