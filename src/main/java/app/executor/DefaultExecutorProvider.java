package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.concurrent.CaptureRequest;

/**
 * Main work is posted to a Handler on the main Looper; background work is wrapped once in a
 * CaptureRequest.
 */
public class DefaultExecutorProvider implements ExecutorProvider {

    /**
     * Bound to the main Looper, so every posted task runs on the main thread whichever thread
     * posts it.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            mainHandler.post(runnable);
        }
    };
    private final CaptureRequest serialExecutor;

    /**
     * @param backgroundExecutor The background executor.
     */
    public DefaultExecutorProvider(Executor backgroundExecutor) {
        // Built once here, so every call to getBackgroundExecutor returns this same wrapper.
        this.serialExecutor = new CaptureRequest(backgroundExecutor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    // Runs the task on the main thread.
    @Override
    public void postToMainThread(Runnable runnable) {
        // Posts to mainHandler, so the runnable runs on the main thread.
        mainHandler.post(runnable);
    }

    @Override
    public CaptureRequest getBackgroundExecutor() {
        return serialExecutor;
    }
}
