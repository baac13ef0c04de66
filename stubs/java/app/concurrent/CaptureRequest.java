package app.concurrent;

import android.os.Looper;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;

import app.executor.MainThreadExecutor;

/** Adapter: WorkManager's SerialExecutorImpl (runs tasks one at a time on the given executor) as the vendored app/executor hands it out. */
public class CaptureRequest extends SerialExecutorImpl implements MainThreadExecutor {
    public CaptureRequest(Executor executor) { super(executor); }

    @Override
    public boolean isMainThread() { return Looper.myLooper() == Looper.getMainLooper(); }
}
