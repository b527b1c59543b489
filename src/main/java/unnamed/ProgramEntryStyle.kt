/*
 * Bundles the text styles, paddings, sizes and shape for one program entry, with equals, hashCode
 * and toString written out over all eleven properties, so separately built styles with the same
 * values act as one value. All properties are read-only, so an instance's hash never changes after
 * construction.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

public class ProgramEntryStyle(
  public val title: TextStyle3,
  public val metadata: TextStyle3,
  public val contentPadding: PaddingValues,
  public val contentSpacing: Dp,
  public val dividerWidth: Dp,
  public val dividerSpacing: Dp,
  public val headingOuterPadding: PaddingValues,
  public val headingInnerPadding: PaddingValues,
  public val metadataDividerPadding: PaddingValues,
  public val metadataDividerWidth: Dp,
  public val shape: Shape,
) {
  /**
   * Checks fields in constructor order and stops at the first mismatch; TextStyle3, PaddingValues
   * and Shape compare through their own equals, so a shape without value equality matches only
   * itself.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgramEntryStyle) return false

    if (title != other.title) return false
    if (metadata != other.metadata) return false
    if (contentPadding != other.contentPadding) return false
    if (contentSpacing != other.contentSpacing) return false
    if (dividerWidth != other.dividerWidth) return false
    if (dividerSpacing != other.dividerSpacing) return false
    if (headingOuterPadding != other.headingOuterPadding) return false
    if (headingInnerPadding != other.headingInnerPadding) return false
    if (metadataDividerPadding != other.metadataDividerPadding) return false
    if (metadataDividerWidth != other.metadataDividerWidth) return false
    if (shape != other.shape) return false

    return true
  }

  /**
   * Folds each property's hash as result = 31 * result + next, in the same order equals checks;
   * with two properties hashing to 1 and 2 the result would be 31 * 1 + 2 = 33.
   */
  public override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + metadata.hashCode()
    result = 31 * result + contentPadding.hashCode()
    result = 31 * result + contentSpacing.hashCode()
    result = 31 * result + dividerWidth.hashCode()
    result = 31 * result + dividerSpacing.hashCode()
    result = 31 * result + headingOuterPadding.hashCode()
    result = 31 * result + headingInnerPadding.hashCode()
    result = 31 * result + metadataDividerPadding.hashCode()
    result = 31 * result + metadataDividerWidth.hashCode()
    result = 31 * result + shape.hashCode()
    return result
  }

  /**
   * Lists the properties in constructor order after a fixed text prefix, so renaming the class
   * leaves this output unchanged.
   */
  public override fun toString(): String =
    "AbcProgramEntryStyle(" +
      "title=$title, " +
      "metadata=$metadata, " +
      "contentPadding=$contentPadding, " +
      "contentSpacing=$contentSpacing, " +
      "dividerWidth=$dividerWidth, " +
      "dividerSpacing=$dividerSpacing, " +
      "headingOuterPadding=$headingOuterPadding, " +
      "headingInnerPadding=$headingInnerPadding, " +
      "metadataDividerPadding=$metadataDividerPadding, " +
      "metadataDividerWidth=$metadataDividerWidth, " +
      "shape=$shape)"
}
