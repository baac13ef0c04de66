// Adapter: androidx.activity.result.PickVisualMediaRequestKt under the code's alias.
package f;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public class PickVisualMediaRequestKt {
    public static PickVisualMediaRequest PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) {
        return androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(mediaType);
    }
}
