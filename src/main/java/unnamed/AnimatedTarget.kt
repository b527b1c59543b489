package unnamed

/** An animation a box runs, as `viewAnimation` and `RenderViewContainer` apply it. */
sealed interface AnimatedTarget {

    /** Animates the listed graphics-layer [properties] toward the targets [state] gives, with [spec]. */
    class AnimatedTargetBuilder(
        val properties: Set<AnimProperty>,
        val spec: FiniteAnimationSpecConfiguration,
        val state: () -> AnimationState,
    ) : AnimatedTarget

    /** An endless loading sweep ([indeterminate]) run by [spec] while [state] does not hide it. */
    class IndeterminateState(
        val indeterminate: IndeterminateConfig,
        val spec: InfiniteSpecConfig,
        val state: () -> AnimationState,
    ) : AnimatedTarget

    /** Animates the box's size changes with [spec]. */
    class ContentSizeState(val spec: FiniteAnimationSpecConfiguration) : AnimatedTarget

    /**
     * Shows or hides the box as [visibility] says, entering and leaving with [animationState]
     * timed by [animationTarget].
     */
    class NoAnimationState(
        val animationState: TransitionStyle,
        val animationTarget: FiniteAnimationSpecConfiguration,
        val visibility: (() -> AnimationState)? = null,
    ) : AnimatedTarget
}
