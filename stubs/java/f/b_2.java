// Adapter: androidx.activity.result.ActivityResultCallback under its minified name (a = onActivityResult).
package f;

import androidx.activity.result.ActivityResultCallback;

public interface b_2<O> extends ActivityResultCallback<O> {
    void a(O result);

    @Override default void onActivityResult(O result) { a(result); }
}
