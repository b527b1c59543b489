/*
 * Tracks one segment's width change from startWidth toward targetWidth, with its index and two
 * flags for whether its animations were set up; equality and hash are written out explicitly over
 * all six properties.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class SegmentState(
  var startWidth: Dp,      // Starting width
  var targetWidth: Dp,     // Target width
  var segment: Segment,  // The Segment object this state corresponds to
  var index: Int,         // Index of the segment
  var animationInitialized: Boolean = false,
  var animationBlendInitialized: Boolean = false
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SegmentState) return false

    if (startWidth != other.startWidth) return false
    if (targetWidth != other.targetWidth) return false
    if (segment != other.segment) return false
    if (index != other.index) return false
    if (animationInitialized != other.animationInitialized) return false
    if (animationBlendInitialized != other.animationBlendInitialized) return false

    return true
  }

  /**
   * Every property is var, so changing any of them changes the hash; an instance must not be
   * mutated while it sits in a hash set or serves as a map key.
   */
  override fun hashCode(): Int {
    var result = startWidth.hashCode()
    result = 31 * result + targetWidth.hashCode()
    result = 31 * result + segment.hashCode()
    result = 31 * result + index
    result = 31 * result + animationInitialized.hashCode()
    result = 31 * result + animationBlendInitialized.hashCode()
    return result
  }
}
