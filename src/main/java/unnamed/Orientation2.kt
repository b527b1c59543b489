package unnamed

/**
 * Orientation mode: automatic, landscape only or portrait only.
 */
sealed class Orientation2 {
    /**
     * Automatic orientation.
     */
    data object Auto : Orientation2()

    /**
     * Portrait orientation only.
     */
    data object PortraitOnly : Orientation2()

    /**
     * Landscape orientation only.
     */
    data object LandscapeOnly : Orientation2()
}
