package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

// The scan logic below tracks the previous playing entry and emits a pause event for it when the relay swaps it for the incoming entry.
// On top of that, we switch to the incoming player's state stream.
class MediaPlayerRelay : PlayerHolder() {

    private val relay = BehaviorRelay.create<Pair<String, MediaSource2?>>()

    /**
     * The null player here is dropped by hasValue, so reset never reaches scan and the last set
     * media id is still reported as paused on the next setCurrent.
     */
    override fun reset() {
        relay.accept("" to null)
    }

    override fun setCurrent(mediaId: String, player: MediaSource2) {
        super.setCurrent(mediaId, player)
        relay.accept(mediaId to player)
    }

    /**
     * The unchecked cast holds because hasValue removes every entry with a null player. scan emits
     * its EMPTY seed first, which toPlayerStateEvent turns into nothing. switchMap drops the old
     * player's state stream when a new entry arrives. BehaviorRelay replays only its latest entry,
     * so a late subscriber starts with no previous id.
     */
    @Suppress("UNCHECKED_CAST")
    fun mediaPlayerStream(): Observable<Pair<String, PlaybackState3>> =
        (relay
            .filter { hasValue(it) }
            .cast(Pair::class.java) as Observable<Pair<String, MediaSource2>>)
            .scan(MediaPlayerRelayScan.empty()) { scan, entry -> scanStep(scan, entry) }
            .flatMap { toPlayerStateEvent(it) }
            .switchMap { playerStateStream(it) }

    data class MediaPlayerRelayScan(
        val previousMediaId: String?,
        val mediaId: String,
        val player: MediaSource2?,
    ) {
        companion object {
            private val EMPTY = MediaPlayerRelayScan(null, "", null)

            fun empty() = EMPTY
        }
    }

    data class MediaPlayerRelayState(
        val previousMediaId: String?,
        val mediaId: String,
        val player: MediaSource2,
    )

    companion object {
        private fun hasValue(entry: Pair<String, MediaSource2?>) = entry.second != null

        // keeps the previous media id only if a player was set for it.
        private fun scanStep(scan: MediaPlayerRelayScan, entry: Pair<String, MediaSource2>) =
            MediaPlayerRelayScan(scan.mediaId.takeIf { scan.player != null }, entry.first, entry.second)

        private fun toPlayerStateEvent(scan: MediaPlayerRelayScan) =
            scan.player?.let {
                Observable.just(
                    MediaPlayerRelayState(scan.previousMediaId, scan.mediaId, it),
                )
            } ?: Observable.empty()

        /**
         * concat puts the pause for the previous id ahead of any state of the new player.
         * startWith reports the current state before later changes.
         */
        private fun playerStateStream(relayState: MediaPlayerRelayState) =
            Observable.concat(
                // emits a pause event for the previous media id, unless it is the current one.
                // if there isn't a previous media id, nothing is emitted.
                relayState.previousMediaId
                    ?.takeIf { it != relayState.mediaId }
                    ?.let { Observable.just(it to PlaybackState3.PAUSED) }
                    ?: Observable.empty(),
                relayState.player.playbackStates()
                    .map { relayState.pairWithState(it) }
                    .startWith(relayState.mediaId to relayState.player.playbackState()),
            )

        private fun MediaPlayerRelayState.pairWithState(playbackState: PlaybackState3) = mediaId to playbackState
    }
}
