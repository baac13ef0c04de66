// Adapter: androidx.activity.result.ActivityResult (final there) under its minified name: a result code and data.
package f;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class a_2 {
    private final ActivityResult result;

    public a_2(ActivityResult result) { this.result = result; }

    public int b() { return result.getResultCode(); }

    public Intent a() { return result.getData(); }
}
