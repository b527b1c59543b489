/*
 * Declares a single method, getComponent, which returns a Component2.
 */
package unnamed;

public interface SnackbarActionsFactory {
    Component2 getComponent();
}
