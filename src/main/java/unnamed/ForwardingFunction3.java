/*
 * Stateless shared three-argument function that passes its arguments to FunctionUtils.toUnit3 and
 * returns that result.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public class ForwardingFunction3 implements Function3 {
    public static final ForwardingFunction3 INSTANCE = new ForwardingFunction3();

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return FunctionUtils.toUnit3(p1, p2, p3);
    }
}
