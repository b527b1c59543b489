package unnamed

/** An endless animation: each cycle's [timing] and how cycles repeat. */
data class InfiniteSpecConfig(
    val timing: AnimationTimingConfiguration,
    val repeatMode: PlaybackLoopMode,
)
