/*
 * Pairs a width and a height, each a Dimension2 imported under the alias Dimension, into a value
 * with field-based equality, hashing and printing.
 */
package unnamed

import unnamed.Dimension2 as Dimension

internal class Size(width: Dimension, height: Dimension) {

    final val width: Dimension = width
    final val height: Dimension = height

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Size) {
            return false
        }
        if (this.width != other.width) {
            return false
        }
        if (this.height != other.height) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.width.hashCode()
        // Only width is multiplied by 31, so swapping width and height usually changes the hash.
        result = result * 31 + this.height.hashCode()
        return result
    }

    override fun toString(): String {
        val widthValue = this.width
        val heightValue = this.height
        return "Size(width=" + widthValue + ", height=" + heightValue + ")"
    }

    companion object {
        /**
         * Both axes use the shared Undefined instance, so ZERO equals any Size built with that
         * same instance on each axis.
         */
        final val ZERO: Size = Size(Dimension.Undefined.INSTANCE, Dimension.Undefined.INSTANCE)
    }
}
