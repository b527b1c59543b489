/*
 * Immutable holder pairing a BindingDelegate with an attribute map; the map reference is stored as
 * given.
 */
package unnamed;

import java.util.Map;

// Fields: BindingDelegate delegato, Map attributes
public final class RouteBinding {
    public final BindingDelegate delegato;
    public final Map attributes;

    public RouteBinding(BindingDelegate delegato, Map attributes) {
        this.delegato = delegato;
        this.attributes = attributes;
    }
}
