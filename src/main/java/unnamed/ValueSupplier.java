/*
 * Function0 whose invoke returns what MutableProperty.newSetterFor builds for the property given
 * at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ValueSupplier implements Function0<Object> {
    public final MutableProperty target;

    public ValueSupplier(MutableProperty property) {
        this.target = property;
    }

    @Override
    public Object invoke() {
        return MutableProperty.newSetterFor(this.target);
    }
}
