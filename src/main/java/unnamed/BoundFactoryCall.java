/*
 * Binds a context and a lazy type so the type computation can run later through the no-argument
 * function interface.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class BoundFactoryCall implements Function0 {
   public final ComponentContext source;
   public final LazyDeclaredType factory;
   public BoundFactoryCall(ComponentContext source,LazyDeclaredType factory){
      this.source=source;
      this.factory=factory;
   }
   @Override
   public Object invoke(){
      return LazyDeclaredType.computeType(source,factory);
   }
}
