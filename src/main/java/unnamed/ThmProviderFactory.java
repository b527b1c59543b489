/*
 * Supplies a Theme by calling the module's createBackoff, passing the result through
 * Preconditions3.checkNotNull and casting it to Theme. A new value is requested on every get.
 */
package unnamed;

public final class ThmProviderFactory implements Factory2 {
    public final PhotoGalleryUtils module;

    public ThmProviderFactory(PhotoGalleryUtils module) {
        this.module = module;
    }

    @Override
    public Theme get() {
        return provideThm(module);
    }

    public static ThmProviderFactory create(PhotoGalleryUtils module) {
        return new ThmProviderFactory(module);
    }

    public static Theme provideThm(PhotoGalleryUtils instance) {
        return (Theme) Preconditions3.checkNotNull(instance.createBackoff());
    }
}
