/*
 * Base hook for registering Glide components; the default registration does nothing.
 */
package imageloading;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideModule {
   public void registerComponents(Context context, Glide glide, Registry registry) {
   }
}
