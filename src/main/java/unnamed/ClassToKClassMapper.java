/*
 * Stateless function object that casts its argument to Class and returns
 * KotlinClasses.fromJavaClass of it; INSTANCE is the shared singleton.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ClassToKClassMapper implements Function1 {
   public static final ClassToKClassMapper INSTANCE = new ClassToKClassMapper();

   @Override
   public Object invoke(Object javaClass) {
      // A non-Class argument throws ClassCastException here.
      return KotlinClasses.fromJavaClass((Class)javaClass);
   }
}
