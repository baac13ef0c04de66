package np;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Adapter: minified okhttp3.Call (wraps one). */
public final class e_2 {
    public final Call real;

    e_2(Call real) { this.real = real; }

    public void G(final f_2 callback) {
        real.enqueue(new Callback() {
            @Override public void onFailure(Call call, IOException e) { callback.a(e_2.this, e); }
            @Override public void onResponse(Call call, Response response) throws IOException { callback.b(e_2.this, new c0_2(response)); }
        });
    }

    public boolean I() { return real.isCanceled(); }
    public void cancel() { real.cancel(); }
}
