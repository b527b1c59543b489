package unnamed

/** How a box sizes itself (applied by `applyLayoutConfiguration`). */
sealed interface SizeSpec {

    /** Width and height each kept within its constraints. */
    data class ConstrainedWidth(
        val widthConstraints: DimensionConstraint = DimensionConstraint(),
        val heightConstraints: DimensionConstraint = DimensionConstraint(),
    ) : SizeSpec

    /** The parent's full width; the height within constraints. */
    data class ConstrainedSize(
        val constraints: DimensionConstraint = DimensionConstraint(),
    ) : SizeSpec

    /** The full width; the height within constraints. */
    data class RoundedBackground(
        val constraints: DimensionConstraint = DimensionConstraint(),
    ) : SizeSpec

    /** Sized by an aspect ratio. */
    sealed interface AspectSpec : SizeSpec {
        /** The full width, the height from the ratio. */
        data class Width(val aspectRatio: AspectRatio? = null) : AspectSpec

        /** A given width, the height from the ratio. */
        data class Height(val width: SizeDp, val aspectRatio: AspectRatio? = null) : AspectSpec
    }

    /** A fixed width and height. */
    data class FixedSize(val width: SizeDp, val height: SizeDp) : SizeSpec

    /** All the space the parent gives. */
    data object FillSize : SizeSpec

    /** A fixed width; the height within constraints. */
    data class FixedWidthBackground(
        val width: SizeDp,
        val constraints: DimensionConstraint = DimensionConstraint(),
    ) : SizeSpec

    /** A container that takes no space and draws nothing. */
    data object ViewContainerPlaceholder : SizeSpec
}
