package unnamed;

import android.app.Application;

public abstract class ImageLoaderModule4 implements BindingFactory {
    /**
     * Delegates to the module and rejects a null loader.
     */
    public static SharedImageLoader provideImageLoader(ImageLoaderModule3 imageLoaderModule, Application app) {
        return (SharedImageLoader) ProvisionChecks.checkNotNull(imageLoaderModule.provideImageLoader(app));
    }

}
