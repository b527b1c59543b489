package unnamed;

/**
 * The module its factory reads the feature context's builder from.
 */
public interface ModuleHolder2 {
    DefaultFeatureContext.Builder getModule();
}
