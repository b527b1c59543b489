/*
 * Sticky player flags and origin; only isStickyActive lacks a default.
 */
package unnamed

data class StickyPlayerState(
    val isStickyActive: Boolean,
    val isForceClosed: Boolean = false,
    val startType: StartType? = null,
    val autoClosed: Boolean = false,
    val componentId: String? = null
)
