/*
 * Holds a light color string and an optional dark one, with equality and hashing based on both
 * values.
 */
package unnamed

class HexColors(
    val light: String,
    val dark: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HexColors) return false

        if (light != other.light) return false
        if (dark != other.dark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = light.hashCode()
        // A null dark color adds 0, so a missing dark value still hashes consistently with equals.
        result = 31 * result + (dark?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HexColors(light=$light, dark=$dark)"
    }

    companion object {
        /**
         * Shared instance that uses the same eight-digit hex string for both modes.
         */
        val transparent = HexColors(
            light = "#00000000",
            dark = "#00000000"
        )
    }
}
