/*
 * Asks ImageLoaderModule3 for a SharedImageLoader for the application and throws through
 * Preconditions3.checkNotNull when it returns null.
 */
package unnamed;

import android.app.Application;

public abstract class ImageLoaderModule4 implements Factory2 {
    public static SharedImageLoader provideImageLoader(ImageLoaderModule3 imageLoaderModule, Application app) {
        return (SharedImageLoader) Preconditions3.checkNotNull(imageLoaderModule.provideImageLoader(app));
    }

}
