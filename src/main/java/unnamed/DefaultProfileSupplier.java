/*
 * Function0 singleton that returns the result of ProfileFactory.create each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DefaultProfileSupplier implements Function0 {
    public static final DefaultProfileSupplier INSTANCE = new DefaultProfileSupplier();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return ProfileFactory.create();
    }
}
