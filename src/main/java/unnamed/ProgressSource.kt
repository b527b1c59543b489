package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Where a progress control reads its position: a live flow of milliseconds out of [max], or,
 * without a flow, a fixed [progress]. Written from `RenderProgressIndicator.kt`.
 */
class ProgressSource(
    val flow: StateFlow<Long>?,
    val max: Long,
    val progress: ProgressFraction,
)

/** A fixed progress, as a fraction of 0..1. */
class ProgressFraction(val fraction: Double)
