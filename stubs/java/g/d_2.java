// Adapter: ActivityResultContracts.PickVisualMedia under its minified name; b_2.a is ImageOnly.
package g;

import androidx.activity.result.contract.ActivityResultContracts;

public class d_2 extends PickVisualMedia {
    public static final class b_2 extends PickVisualMedia.ImageOnly {
        public static final ActivityResultContracts.PickVisualMedia.ImageOnly a = INSTANCE;
    }
}
