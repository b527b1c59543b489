package unnamed

/** What an animated box is to show: whether it is visible and its graphics-layer targets. */
data class AnimationState(
    val isVisible: Boolean? = null,
    val targets: GraphicsLayerTargets? = null,
)
