/*
 * Holds a version as a list of integers: the first three are exposed as major, minor and patch,
 * and -1 stands in for any that are missing. Any further numbers are kept only for equality and
 * hashing. The ordering checks (isAtLeast, isAtMost, isCompatibleWith) look only at major, minor
 * and patch. So two versions can rank the same yet still not be equal objects.
 */
package unnamed

abstract class BinaryVersion(vararg components: Int) {
    val major: Int
    val minor: Int
    val patch: Int
    private val components: IntArray
    private val extraVersions: List<Int>

    /**
     * @param components an array of version numbers.
     */
    init {
        this.components = components
        // Absent positions become -1, so an empty argument list gives major = minor = patch = -1.
        major = components.getOrNull(0) ?: -1
        minor = components.getOrNull(1) ?: -1
        patch = components.getOrNull(2) ?: -1
        extraVersions = if (components.size > 3) {
            // The 1024 limit is only checked when there are more than three components, and longer
            // input throws IllegalArgumentException.
            if (components.size > 1024) {
                throw IllegalArgumentException( "BinaryVersion with length more than 1024 are not supported. Provided length "
                        + components.size + ".")
            }
            // Copies everything from index 3 onward into a new list, so 1.2.3.4.5 keeps [4, 5].
            components.asList().subList(3, components.size).toList()
        } else emptyList()
    }
    /**
     * Compares lexicographically and returns true on an exact match; for example, 1.4.0 against
     * (1, 3, 9) is true because minor 4 > 3 decides before patch is looked at.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false
        if (this.minor > minor) return true
        return if (this.minor < minor) false else this.patch >= patch
    }

    /**
     * Checks whether this version is at least the given one.
     */
    fun isAtLeastVersion(other: BinaryVersion): Boolean {
        return isAtLeast(other.major, other.minor, other.patch)
    }

    fun isAtMost(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major < major) return true
        if (this.major > major) return false
        if (this.minor < minor) return true
        return if (this.minor > minor) false else this.patch <= patch
    }

    override fun equals(other: Any?): Boolean {
        // Requires the same runtime class, so two different subclasses with identical numbers are
        // not equal.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as BinaryVersion
        return major == that.major && minor == that.minor && patch == that.patch && extraVersions == that.extraVersions
    }

    /**
     * With major version 0 the minor versions must match exactly; otherwise the major
     * versions must match and [other]'s minor version must not be lower.
     */
    fun isCompatibleWith(other: BinaryVersion): Boolean {
        return if (major == 0) {
            // For example, 0.3 matches only 0.3, while 1.2 is compatible with 1.5 but not with 1.1
            // or 2.0.
            other.major == 0 && minor == other.minor
        } else major == other.major && minor <= other.minor
    }

    /**
     * Returns the stored array itself, so a caller changing it alters what toString prints but not
     * the already derived major, minor and patch.
     */
    fun getComponents(): IntArray = components

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, so equal versions hash alike.
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraVersions.hashCode()
        return result
    }

    override fun toString(): String {
        // Stops at the first -1, so components 1, -1, 3 print as "1", and a leading -1 or no
        // components prints "unknown".
        val versions = components.takeWhile { it != -1 }
        return if (versions.isEmpty()) "unknown" else versions.joinToString(".")
    }

    companion object {}
}
