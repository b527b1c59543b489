/*
 * Returns the Java class name behind a Kotlin class reference. The reference must be a
 * ReflectedClass, or the cast fails.
 */
package unnamed;

import kotlin.reflect.KClass;

public abstract class ClassNames {
   public static final String getClassName(KClass kClass) {
      return ((ReflectedClass)kClass).javaClass().getName();
   }
}
