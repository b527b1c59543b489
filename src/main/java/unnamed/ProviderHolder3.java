package unnamed;

/**
 * A module whose provided values its factories read.
 */
public interface ProviderHolder3 {
    SingleSupplier provideSingleSupplier();

    ReactiveSource createSource(AppComponent3 component);

    FeedSession provideFeedSession();

    ContentRepository get();

    ValueState.ValueMapper fetch(boolean flag);
}
