package unnamed

object VisionStringConstants {
    /** The name of the analytics SDK's shared preferences. */
    const val KEY_VISION = "vision"
}
