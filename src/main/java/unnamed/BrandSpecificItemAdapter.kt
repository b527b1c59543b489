package unnamed

/**
 * An adapter of a brand's own settings items that the settings configuration
 * ([SettingsConfiguration.brandSpecificItemAdapters]) lists. No file reads a member of one.
 */
interface BrandSpecificItemAdapter
