package unnamed;

/**
 * The initial state of an entity layout's app bar (EntityLayoutConfiguration.toolbarState).
 */
public enum ToolbarState {
    SHOW,
    HIDE
}
