// Adapter: androidx.work.ListenableWorker under its minified name; a_2 is its Result (a = failure, c = success).
package androidx.work;

import android.content.Context;

public abstract class c_2 extends ListenableWorker {
    public c_2(Context context, WorkerParameters params) { super(context, params); }

    public abstract static class a_2 extends ListenableWorker.Result {
        a_2() {}

        public static ListenableWorker.Result a() { return failure(); }

        public static ListenableWorker.Result c() { return success(); }
    }
}
