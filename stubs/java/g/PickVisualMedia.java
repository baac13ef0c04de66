// Adapter: ActivityResultContracts.PickVisualMedia under the code's alias.
package g;

import androidx.activity.result.contract.ActivityResultContracts;

public class PickVisualMedia extends ActivityResultContracts.PickVisualMedia {
    public static class ImageOnly {
        public static final ActivityResultContracts.PickVisualMedia.ImageOnly INSTANCE = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
    }
}
