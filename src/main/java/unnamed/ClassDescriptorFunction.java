/*
 * Kotlin Function1 that casts its argument to Class and returns KTypeFactoryKt.getKClass of it; a
 * non-Class argument throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ClassDescriptorFunction implements Function1 {
  public static final ClassDescriptorFunction instance = new ClassDescriptorFunction();

  @Override
  public Object invoke(Object clazz) {
    Class<?> clazz2 = (Class<?>) clazz;
    return KTypeFactoryKt.getKClass(clazz2);
  }
}
