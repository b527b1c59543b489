package unnamed;

/**
 * The module ResultExtractor calls: provideCardFeedMapper.
 */
public interface CardFeedModule {
    CardFeedMapper provideCardFeedMapper(ResourceStrings resourceStrings, DeviceInput deviceInput);
}
