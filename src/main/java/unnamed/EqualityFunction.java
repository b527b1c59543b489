/*
 * Stateless two-argument function shared through INSTANCE; invoke passes both arguments to
 * FunctionUtils2.toUnit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public class EqualityFunction implements Function2 {
   public static final EqualityFunction INSTANCE = new EqualityFunction();
   @Override
   public Object invoke(Object first,Object second){
      return FunctionUtils2.toUnit(first,second);
   }
}
