/*
 * Singleton function that casts its argument to Boolean and returns BooleanMapper's conversion; a
 * non-Boolean argument throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class BooleanConverter implements Function1 {
    public static final BooleanConverter INSTANCE = new BooleanConverter();

    @Override
    public Object invoke(Object obj) {
        return BooleanMapper.convert((Boolean) obj);
    }
}
