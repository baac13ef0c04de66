package fl;

import android.content.Context;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import ml.d_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for android-async-http's AsyncHttpClient (minified), sending through OkHttp:
 * c = addHeader (sent with every request), d = cancelAllRequests, p = post(context, url, params, handler).
 */
public class r_2 {
    private final OkHttpClient http = new OkHttpClient();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void c(String name, String value) {
        if (name != null && value != null) headers.put(name, value);
    }

    public void d(boolean mayInterruptIfRunning) {
        http.dispatcher().cancelAll();
    }

    public void p(Context context, String url, n_2 params, final h_2 handler) {
        Request.Builder request = new Request.Builder().url(url).post(params.body());
        for (Map.Entry<String, String> e : headers.entrySet()) {
            try {
                request.addHeader(e.getKey(), e.getValue());
            } catch (IllegalArgumentException notAHeader) {
                // a name or value OkHttp cannot send is left out
            }
        }
        http.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) handler.deliver(0, null, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                d_2[] list = new d_2[response.headers().size()];
                for (int i = 0; i < list.length; i++) list[i] = new d_2(response.headers().name(i), response.headers().value(i));
                ResponseBody body = response.body();
                String text = body != null ? body.string() : null;
                response.close();
                if (call.isCanceled()) return;
                handler.deliver(response.code(), list, text, response.isSuccessful() ? null
                        : new IOException("HTTP " + response.code() + " " + response.message()));
            }
        });
    }
}
