/*
 * A property reference whose setter is also a callable Kotlin function.
 */
package unnamed;

import kotlin.reflect.KFunction;

public interface SetterProperty extends PropertyReference {
    Setter getSetter();

    interface Setter extends PropertyReference.Owner, KFunction {
    }
}
