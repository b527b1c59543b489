/*
 * Function0 that, on each invoke, passes the stored set to ValueSets.build and returns the result.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public class ValuesSupplier implements Function0 {
    public final Set values;

    public ValuesSupplier(Set values) {
        this.values = values;
    }

    @Override
    public Object invoke() {
        return ValueSets.build(this.values);
    }
}
