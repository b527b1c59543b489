/*
 * Hooks that adjust an image loader's builder options and register its components, each given a
 * Context.
 */
package unnamed;

import android.content.Context;

public interface ImageLoaderModule {
    void applyOptions(Context context, com.bumptech.glide.b builder);
    void registerComponents(Context context, com.bumptech.glide.a glide, ComponentRegistry registry);
}
