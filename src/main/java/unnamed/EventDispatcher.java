/*
 * Single-method contract for handing a DispatchEvent to a dispatcher.
 */
package unnamed;

public interface EventDispatcher {
    public abstract void dispatch(DispatchEvent event);
}
