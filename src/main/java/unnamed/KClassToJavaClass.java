/*
 * Applies KTypeReflectionUtils.getOuterKClass to a KClass argument through one shared instance;
 * other argument types make the cast throw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public class KClassToJavaClass implements Function1 {
    public static final KClassToJavaClass INSTANCE = new KClassToJavaClass();

    @Override
    public Object invoke(Object obj) {
        return KTypeReflectionUtils.getOuterKClass((KClass) obj);
    }
}
