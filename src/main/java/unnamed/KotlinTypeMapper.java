/*
 * Adapts the static TypeMapperHost.mapType call into a Kotlin Function1 bound to one owner,
 * casting each argument to KotlinType.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class KotlinTypeMapper implements Function1 {
   public final TypeMapperHost owner;

   public KotlinTypeMapper(TypeMapperHost owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object type) {
      return TypeMapperHost.mapType(this.owner, (KotlinType)type);
   }
}
