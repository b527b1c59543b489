/*
 * Adapts a Function1 call: casts the argument to Number, takes intValue and passes it to
 * ValueMapper.mapInt.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class IntMapper implements Function1 {
   public final ValueMapper mapper;

   public IntMapper(ValueMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke(Object value) {
      return ValueMapper.mapInt(mapper, ((Number) value).intValue());
   }
}
