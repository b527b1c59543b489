package unnamed

import io.reactivex.Observable
import io.reactivex.Single

/**
 * A player's ads manager: its ad breaks and ads, the positions it maps between content and stream
 * time, and whether an active ad lets the player seek or pause.
 */
interface MediaController {
    fun initialize()
    fun start()
    fun release()
    fun setEnabled(enabled: Boolean)
    fun isActive(): Boolean
    fun isPauseAllowed(): Boolean
    fun onStateChanged(position: Int)

    /** Seeks the stream to [position] through the ads (e.g. to play a skipped break first). */
    fun seekAdTo(position: Int, player: MediaPlayer2): Single<*>

    /** A stream position as a content position (ad breaks removed). */
    fun adjustPosition(position: Int): Int

    /** A content position as a stream position (ad breaks included). */
    fun getPositionOffset(position: Int): Int

    fun observeAdErrors(): Observable<Exception>
    fun observeAdBreakStarted(): Observable<AdBreak>
    fun observeAdBreakCompleted(): Observable<AdBreak>
    fun observeAdStarted(): Observable<AdInfo>
    fun observeAdCompleted(): Observable<AdInfo>
    fun observeAdProgress(): Observable<Pair<Int, Int>>
}
