/*
 * Declares a callback that receives a new enabled or disabled state.
 */
package unnamed;

public interface EnabledListener {
    void onEnabledChanged(boolean enabled);
}
