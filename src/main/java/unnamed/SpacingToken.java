/*
 * Spacing span whose base-class arguments depend on its kind. ZERO passes 2 as the second value
 * and other kinds pass 1, while SPACE also passes Integer 2 where others pass null. Equality and
 * hashing use the kind alone.
 */
package unnamed;

public final class SpacingToken extends SpanBase {
   public final SpacingType kind;

   public SpacingToken(SpacingType kind) {
      super(SpanDefaults.instance.defaultStart(), kind == SpacingType.ZERO ? 2 : 1, kind == SpacingType.SPACE ? Integer.valueOf(2) : null);
      this.kind = kind;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof SpacingToken && this.kind == ((SpacingToken)other).kind;
   }

   @Override
   public int hashCode() {
      return this.kind.hashCode();
   }
}
