/*
 * Holds a ComponentConfig together with a source key, a sink request key and a boxed priority, all
 * final and exposed through getters, with instances obtainable through a builder.
 */
package unnamed;

public final class ComponentSettings extends SettingsBase {

    // region Properties
    public final ComponentConfig config;
    public final KeyUtil source;
    public final RequestKey sink;
    public final Integer priority;
    // endregion

    // region Constructors
    public ComponentSettings(
            ComponentConfig config,
            KeyUtil source,
            RequestKey sink,
            Integer priority,
            ComponentSettingsMarker marker) {
        super();
        // The marker parameter is not stored; only the four settings are kept.
        this.config = config;
        this.source = source;
        this.sink = sink;
        this.priority = priority;
    }
    // endregion

    public static ComponentSettingsBuilder builder() {
        return new ComponentSettingsBuilder(null);
    }

    public final ComponentConfig getConfig() {
        return this.config;
    }
    public final RequestKey getSink() {
        return this.sink;
    }
    public final KeyUtil getSource() {
        return this.source;
    }

    public final Integer getPriority() {
        return this.priority;
    }
}
