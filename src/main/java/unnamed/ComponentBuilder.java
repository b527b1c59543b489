/*
 * Builder contract: set a ComponentConfig, which returns the builder for chaining, then build a
 * BuiltComponent.
 */
package unnamed;

public interface ComponentBuilder {
    BuiltComponent build();

    ComponentBuilder setConfig(ComponentConfig config);
}
