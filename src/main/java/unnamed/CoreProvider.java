/*
 * Factory that supplies a FeedState by asking its FeedStateModule each time get is called,
 * rejecting a null result.
 */
package unnamed;

public final class CoreProvider implements Factory2 {
    public final FeedStateModule source;

    public CoreProvider(FeedStateModule source) {
        this.source = source;
    }

    public static CoreProvider create(FeedStateModule source) {
        return new CoreProvider(source);
    }

    public static FeedState provideCore(FeedStateModule source) {
        return Preconditions3.checkNotNull(source.provideFeedState());
    }

    @Override
    public FeedState get() {
        return provideCore(this.source);
    }
}
