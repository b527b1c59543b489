/*
 * Tracks playback position and forwards it to listeners as progress. Each playback callback calls
 * applyPosition, which clamps the position, stores it and notifies listeners. onStop and
 * applyPosition read and write the shared currentPosition, so onStop can skip a report that adds
 * too little progress.
 */
package unnamed

import kotlin.math.min

internal class SeekController(
    listeners: List<EventConsumer>,
    key: String,
    maxPosition: Int,
    enabled: Boolean,
    source: String?
) : PlaybackListener {
    private val listeners: List<EventConsumer>
    private var currentPosition: Int = 0
    private val key: String
    private val maxPosition: Int
    private val source: String?
    private val enabled: Boolean
    override fun onStop(position: Int) {
        // Only a stop at least 1000 past the stored position is reported. With 5000 stored, a stop
        // at 5500 or 4000 is ignored and one at 6200 is applied.
        val targetPosition =
            if (position >= currentPosition + 1 * 1000) position else currentPosition
        if (targetPosition == currentPosition) return
        applyPosition(targetPosition, true)
    }

    /**
     * Reached when position is at least maxPosition times ratio; with max 60000 and ratio 0.5 that
     * is 30000.
     */
    fun isPositionReached(position: Int, ratio: Double) =
        position >= (maxPosition * ratio).toWholeNumber()

    fun applyPosition(position: Int, periodical: Boolean = false) {
        // Positions past the end are clamped to maxPosition, and negative ones are dropped on the
        // next line.
        val position = min(position, maxPosition)

        if (!enabled || position < 0 || position >= maxPosition + 1) return

        currentPosition = position

        listeners.forEach { listener ->
            if (!periodical || position % listener.count < 1 * 1000)
                listener.onProgress(key, position, source, isPositionReached(position, listener.ratio))
        }
    }

    // =================================================================================================================
    // PlaybackListener

    override fun onStart(position: Int, isAd: Boolean, isContentStart: Boolean) {
        applyPosition(position)
    }

    override fun onPause(position: Int) {
        applyPosition(position)
    }

    override fun onResume(position: Int) {
        applyPosition(position)
    }

    override fun onRequest(position: Int, source: StreamSource, contentTiming: ProgressSnapshot) {
        applyPosition(position)
    }

    override fun onResponse(position: Int, adBreakInfo: AdBreakData) {
        // Reports a position 3000 before the given one.
        applyPosition(position - 3 * 1000)
    }

    override fun onRetry(position: Int, adBreakInfo: AdBreakData) {
        // Reports a position 3000 after the given one.
        applyPosition(position + 3 * 1000)
    }

    override fun onSkip(position: Int) {
        applyPosition(position)
    }

    override fun onSeek(position: Int) {
        applyPosition(position)
    }

    companion object {
    }

    init {
        this.listeners = listeners
        this.key = key
        this.maxPosition = maxPosition
        this.source = source
        this.enabled = enabled
    }
}
