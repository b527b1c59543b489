package unnamed;

/**
 * The module ContentConfigurationProviderFactory calls: providePrismContentConfiguration.
 */
public interface PrismContentModule {
    PrismContentConfiguration providePrismContentConfiguration(DeviceInput deviceInput);
}
