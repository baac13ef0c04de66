package app.executor;

/**
 * Static helpers only; declared abstract so it is never instantiated.
 */
public abstract class ExecutorUtils {

    /**
     * Enqueues a {@code Runnable} on the provider's background {@code Executor}.
     *
     * @param executorProvider The provider of the background executor.
     * @param runnable         The task to be performed.
     */
    public static void executeOn(ExecutorProvider executorProvider, Runnable runnable) {
        executorProvider.getBackgroundExecutor().execute(runnable);
    }
}
