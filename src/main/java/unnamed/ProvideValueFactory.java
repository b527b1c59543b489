/*
 * Dagger-style factory for a CacheStore3. Its get reads two MessageStreams, a SettingsRepository2
 * and a DependencyFour from its four providers and passes them to
 * PhotoGalleryUtils.createCachedSource. The result goes through Preconditions3.checkNotNull before
 * it is cast and returned. The static create and provideValue let callers build the factory or
 * compute the store without one.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvideValueFactory implements Factory2
{
    public final PhotoGalleryUtils module;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    
    public ProvideValueFactory(final PhotoGalleryUtils module, final Provider firstProvider, final Provider secondProvider, final Provider thirdProvider, final Provider fourthProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }
    
    public static ProvideValueFactory create(final PhotoGalleryUtils photoGalleryUtils, final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4) {
        return new ProvideValueFactory(photoGalleryUtils, provider, provider2, provider3, provider4);
    }
    
    public static CacheStore3 provideValue(final PhotoGalleryUtils photoGalleryUtils, final MessageStream messageStream, final MessageStream messageStream2, final SettingsRepository2 settingsRepository2, final DependencyFour dependencyFour) {
        return (CacheStore3)Preconditions3.checkNotNull(photoGalleryUtils.createCachedSource(messageStream, messageStream2, settingsRepository2, dependencyFour));
    }
    
    @Override
    public CacheStore3 get() {
        // Every call reads all four providers again. The first and second providers both supply
        // MessageStreams, and their order here sets which one becomes the first argument of
        // createCachedSource.
        return provideValue(this.module, (MessageStream)this.firstProvider.get(), (MessageStream)this.secondProvider.get(), (SettingsRepository2)this.thirdProvider.get(), (DependencyFour)this.fourthProvider.get());
    }
}
