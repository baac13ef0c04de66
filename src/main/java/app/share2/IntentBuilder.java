package app.share2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intent of a partner submission screen with the extras BaseSubmissionActivity reads.
 */
public class IntentBuilder {
    private Activity activity;
    private String json;
    private ImageInfo imageInfo;
    private Bundle bundle;

    public IntentBuilder from(Activity activity) { this.activity = activity; return this; }
    public IntentBuilder withJson(String json) { this.json = json; return this; }
    public IntentBuilder withImageInfo(ImageInfo imageInfo) { this.imageInfo = imageInfo; return this; }
    public IntentBuilder withBundle(Bundle bundle) { this.bundle = bundle; return this; }

    public Intent to(Class<?> target) {
        return new Intent(activity, target)
                .putExtra("json_data_key", json)
                .putExtra("image_info_key", imageInfo)
                .putExtra("bundle", bundle);
    }
}
