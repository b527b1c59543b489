/*
 * Builds an ImageLoaderService for the application with one ComposeFactory registered for
 * ComposeItemType, its dispatcher taken from provideDispatcher, plus a cache configuration and a
 * size value of 1000.
 */
package unnamed;

import android.app.Application;

public final class ImageLoaderModule3 {
    public static final ResponseInterceptor provideDispatcher() {
        return new DefaultResponseInterceptor(null, 1, null);
    }

    public final ImageLoaderService provideImageLoader(Application application) {
        // Calling getClass only forces a NullPointerException when application is null.
        application.getClass();
        ImageLoaderService.Builder builder = new ImageLoaderService.Builder(application);
        ImageComponents.Builder components = new ImageComponents.Builder();
        components.add(ComposeFactory.create(null, () -> provideDispatcher(), 1, null), ClassRefs.kotlinClass(ComposeItemType.class));
        return ImageLoaderBuilders.setSize(builder.components(components.build()).cacheConfig(new CacheConfig(null, 1, null)), 1000).build();
    }
}
