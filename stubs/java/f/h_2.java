// Adapter: androidx.activity.result.PickVisualMediaRequestKt under its minified name (a = PickVisualMediaRequest).
package f;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class h_2 extends PickVisualMediaRequestKt {
    public static PickVisualMediaRequest a(ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) {
        return PickVisualMediaRequest(mediaType);
    }
}
