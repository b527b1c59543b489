/*
 * A span identified only by its spacing type, so equality and hashing follow that type.
 */
package unnamed;

public final class SpacingSpan extends SpanBase {
  public final SpacingType type;

  public SpacingSpan(SpacingType spacingType) {
    // ZERO passes 2 as the second argument and every other type passes 1; only SPACE passes 2 as
    // the third argument, and the others pass null.
    super(DurationSpecs.INSTANCE.hours(), spacingType == SpacingType.ZERO ? 2 : 1, spacingType == SpacingType.SPACE ? Integer.valueOf(2) : null);
    type = spacingType;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof SpacingSpan && type == ((SpacingSpan) obj).type;
  }

  @Override
  public int hashCode() {
    return type.hashCode();
  }
}
