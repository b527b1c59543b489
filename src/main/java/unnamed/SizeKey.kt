/*
 * A size key whose equals and hashCode compare only size and immutable, not anything held by
 * KeySpec.
 */
package unnamed

internal class SizeKey(
    val size: Int,
    val immutable: Boolean = false,
) : KeySpec(KeyCategory.defaultCategory(), 2, size) {
    override fun equals(other: Any?): Boolean =
        other is SizeKey && size == other.size && immutable == other.immutable

    override fun hashCode(): Int = size.hashCode() * 31 + immutable.hashCode()
}
