package unnamed

/**
 * The user's state that the settings screen's module (`SessionModule2`) and the feature
 * configuration (`FeatureConfigFactory`) are given.
 */
interface UserState
