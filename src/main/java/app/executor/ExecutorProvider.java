package app.executor;

import java.util.concurrent.Executor;

/**
 * Source of the executors used to split work between the main thread and background threads.
 */
public interface ExecutorProvider {

    /**
     * Exposes the {@code Executor} running all provided {@code Runnable} on the main thread.
     *
     * @return The main thread executor.
     */
    Executor getMainExecutor();

    /**
     * Posts a task to be executed.
     *
     * @param runnable The task to be performed.
     */
    void postToMainThread(Runnable runnable);

    /**
     * Exposes the background executor.
     *
     * @return The background executor.
     */
    MainThreadExecutor getBackgroundExecutor();
}
