package unnamed

/**
 * Data class that holds configuration for animation timing properties.
 *
 * @property durationMillis Duration of the animation in milliseconds
 * @property delayMillis Delay before animation starts in milliseconds
 * @property easing EasingType enum for animation curve
 */
data class AnimationTimingConfiguration(
    val durationMillis: Int = 300,
    val delayMillis: Int = 0,
    val easing: EasingType = EasingType.FastOutSlowIn,
)
