package unnamed

/** Named aspect ratios the box renderer falls back to. */
object AspectRatioPreset {
    /** Twice as wide as high. */
    val AR_2_1 = AspectRatio.Ratio(2, 1)
}
