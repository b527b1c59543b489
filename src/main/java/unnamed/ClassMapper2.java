/*
 * Kotlin function singleton that casts its argument to Class and returns the result of
 * ClassRegistry.forClass for it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ClassMapper2 implements Function1 {
    public static final ClassMapper2 INSTANCE = new ClassMapper2();

    @Override
    public Object invoke(Object type) {
        return ClassRegistry.forClass((Class) type);
    }
}
