/*
 * Bundles animation timing, a spec type (Tween by default), and start-delay and hold durations in
 * milliseconds that both default to zero.
 */
package unnamed

data class FiniteAnimationSpecConfiguration(
    val timing: AnimationTimingConfiguration = AnimationTimingConfiguration(),
    val type: SpecType = SpecType.Tween,
    val startDelayMillis: Long = 0,
    val holdDurationMillis: Long = 0,
)
