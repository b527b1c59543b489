/*
 * A closed choice between no peripheral scale and a linear scale with a float factor.
 */
package unnamed

sealed class PeripheralScale {
    /**
     * A singleton that equals only itself, has a fixed hash and prints as None.
     */
    object NoneScale : PeripheralScale() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoneScale) return false
            return true
        }

        override fun hashCode(): Int {
            return 309512536
        }

        override fun toString(): String {
            return "None"
        }
    }

    /**
     * Data-class equality compares the float factor by value.
     */
    data class LinearScale(val peripheralScale: Float) : PeripheralScale()
}
