/*
 * Supplies the PlaybackController2 from a ProviderSource, asking the source again on every get
 * call and passing the result through Preconditions3.checkNotNull.
 */
package unnamed;

public final class ProviderFactory23 implements Factory2 {
    public final ProviderSource provider;

    public ProviderFactory23(ProviderSource provider) {
        this.provider = provider;
    }

    /**
     * The static helpers let callers create the factory or resolve a controller without holding an
     * instance.
     */
    public static ProviderFactory23 of(ProviderSource provider) {
        return new ProviderFactory23(provider);
    }

    public static PlaybackController2 resolve(ProviderSource provider) {
        return (PlaybackController2) Preconditions3.checkNotNull(provider.providePlaybackController());
    }

    @Override
    public PlaybackController2 get() {
        return resolve(this.provider);
    }
}
