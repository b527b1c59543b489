/*
 * Property contract that can be read directly or invoked as a Function0. It also exposes its
 * delegate and a getter that is itself a Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface DelegatedProperty extends ReflectedProperty, Function0 {
    Object get();

    Object getDelegate();

    Getter getGetter();

    interface Getter extends ReflectedProperty.Accessor, Function0 {
    }
}
