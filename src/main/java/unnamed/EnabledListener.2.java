package unnamed;

/**
 * Listener for enabled state changes.
 */
public interface EnabledListener {
    /**
     * Notifies whether the state is enabled.
     *
     * @param enabled the current enabled state.
     */
    void onEnabledChanged(boolean enabled);
}
