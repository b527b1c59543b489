/*
 * Stateless singleton function that casts its argument to KClass and maps it to that class's
 * type-parameter iterable through KTypeReflectionUtils.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public class KClassMapper implements Function1 {
    public static final KClassMapper INSTANCE = new KClassMapper();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        KClass kClass = (KClass) obj;
        return KTypeReflectionUtils.getTypeParameterIterable(kClass);
    }
}
