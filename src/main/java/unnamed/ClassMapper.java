/*
 * Stateless singleton function that maps a Class to whatever KTypeFactoryKt.newCache builds for
 * it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ClassMapper implements Function1<Class<?>, Object> {
    public static final ClassMapper INSTANCE = new ClassMapper();

    @Override
    public Object invoke(Class<?> type) {
        return KTypeFactoryKt.newCache(type);
    }
}
