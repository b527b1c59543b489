/*
 * A predicate that maps each tested value with the mapper and compares the mapped result with the
 * stored target through o9d.c.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MappedEqualsPredicate implements ValuePredicate {
  public final Object target;
  public final Function1 mapper;

  public MappedEqualsPredicate(Object target, Function1 mapper) {
      this.target = target;
      this.mapper = mapper;
   }

   @Override
   public boolean test(Object value) {
      return o9d.c(this.mapper.invoke(value), this.target);
   }
}
