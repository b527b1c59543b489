package unnamed;

/**
 * The module EngineProvider calls: composeFeatureFlags.
 */
public interface CastModule {
    ComposeFeatureFlags composeFeatureFlags();
}
