/*
 * Maps a Java Class to its KClass via JvmClassMappingKt through one shared instance; a non-Class
 * argument makes the cast throw.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

public class JavaClassToKotlinClass implements Function1 {
    public static final JavaClassToKotlinClass INSTANCE = new JavaClassToKotlinClass();

    @Override
    public Object invoke(Object obj) {
        return JvmClassMappingKt.getKotlinClass((Class) obj);
    }
}
