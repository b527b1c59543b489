/*
 * Declares a handler type that combines two other handler interfaces.
 */
package unnamed;

public interface ComboHandler extends HandlerComponent, HandlerMarker {
}
