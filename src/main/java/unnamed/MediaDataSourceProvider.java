/*
 * Factory2 that on each get asks its PlaybackParams for a MediaDataSource through provideNonNull,
 * which passes the result through Preconditions3.checkNotNull before the cast; create only wraps
 * the params, and nothing is cached.
 */
package unnamed;

public final class MediaDataSourceProvider implements Factory2 {
    public final PlaybackParams provider;

    public MediaDataSourceProvider(PlaybackParams playbackParams) {
        this.provider = playbackParams;
    }

    public static MediaDataSourceProvider create(PlaybackParams playbackParams) {
        return new MediaDataSourceProvider(playbackParams);
    }

    public static MediaDataSource provideNonNull(PlaybackParams playbackParams) {
        return (MediaDataSource) Preconditions3.checkNotNull(playbackParams.provideMediaDataSource());
    }

    @Override
    public MediaDataSource get() {
        return provideNonNull(this.provider);
    }
}
