package fl;

import android.os.Handler;
import android.os.Looper;
import ml.d_2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Stand-in for android-async-http's JsonHttpResponseHandler (minified): parses the response body
 * as JSON and calls N (success with an object), K/J (failure with an object/array) or I (failure
 * with text), on the looper of the thread that made it.
 */
public class h_2 {
    private final Handler handler;

    public h_2() {
        Looper looper = Looper.myLooper();
        handler = looper != null ? new Handler(looper) : null;
    }

    public void I(int statusCode, d_2[] headers, String responseString, Throwable throwable) {
    }

    public void J(int statusCode, d_2[] headers, Throwable throwable, JSONArray errorResponse) {
    }

    public void K(int statusCode, d_2[] headers, Throwable throwable, JSONObject errorResponse) {
    }

    public void N(int statusCode, d_2[] headers, JSONObject response) {
    }

    /** Called by the client when a response or an error arrives; error is null for a 2xx status. */
    void deliver(final int status, final d_2[] headers, final String body, final Throwable error) {
        Runnable dispatch = () -> {
            Object json = null;
            try {
                if (body != null && !body.trim().isEmpty()) json = new JSONTokener(body).nextValue();
            } catch (JSONException e) {
                json = body;
            }
            if (error == null) {
                if (json == null || json instanceof JSONObject) N(status, headers, (JSONObject) json);
                else if (!(json instanceof JSONArray)) I(status, headers, body, new JSONException("Response is not JSON"));
            } else if (json instanceof JSONArray) {
                J(status, headers, error, (JSONArray) json);
            } else if (json == null || json instanceof JSONObject) {
                K(status, headers, error, (JSONObject) json);
            } else {
                I(status, headers, body, error);
            }
        };
        if (handler != null) handler.post(dispatch);
        else dispatch.run();
    }
}
