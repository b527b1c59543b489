/*
 * Kotlin Function0 that maps its stored Java class through JavaClassMapper on each invoke and
 * returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ClassInstanceSupplier implements Function0<Object> {
   public final Class javaClass;

   public ClassInstanceSupplier(Class javaClass) {
      this.javaClass = javaClass;
   }

   @Override
   public Object invoke() {
      return JavaClassMapper.map(this.javaClass);
   }
}
