/*
 * Keeps the type-1 and type-2 tracks of a cast session, marks each as selected from the remote
 * client's active IDs, and publishes the enabled state. Updates start only after initialize and
 * stop at release. setTrackEnabled sends new IDs, and TrackEnableCallback finishes the change.
 */
package unnamed

import android.content.Context
import com.google.android.gms.cast.MediaTrack
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class TrackSelector2(
    context: Context,
    private val tracksSource: Observable<List<MediaTrack>>,
    private val remoteClient: Metrics?,
    val castController: CaptionsSettings = CaptionsSettings(context)
) : TrackManager {

    private var trackSubscription: Disposable? = null

    private var enabledTracks = remoteClient?.let { CastMediaHelper.tracksOfType(it, 1) }
        ?: emptyList()

    private var inactiveTracks = remoteClient?.let { CastMediaHelper.tracksOfType(it, 2) }
        ?: emptyList()

    /**
     * Its starting value calls isEnabled, which reads enabledTracks, so it must stay declared
     * after the track lists.
     */
    val enabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(isEnabled())

    private val selectionLock: PublishSubject<Unit> = PublishSubject.create()

    private fun toTrackStates(trackList: List<MediaTrack>): List<MediaTrack2> {
        return trackList.map {
            val activeIds = remoteClient?.mediaStatus()?.activeTrackIds()
            // With no client or no media status, activeIds is null and every track comes out
            // unselected.
            MediaTrack2(
                track = it,
                selected = activeIds != null && ArrayUtils2.contains(activeIds, it.id)
            )
        }
    }

    private fun applyTracks(list: List<MediaTrack2>) {
        inactiveTracks = list.let { all -> all.filter { t -> t.track.type == 2 } }
        enabledTracks = list.let { all -> all.filter { t -> t.track.type == 1 } }
        enabledSubject.onNext(enabledTracks.let { all -> all.any { t -> t.selected } })
        selectionLock.onNext(Unit)
    }

    override fun getUpdates(): Observable<Unit> {
        return selectionLock.hide()
    }

    override fun hasAudioSelected(): Boolean {
        // Counts only a selected type-1 track whose language is not the literal "Off".
        return enabledTracks.let { tracks -> tracks.any { t -> t.selected && t.track.language != "Off" } }
    }

    override fun setTrackEnabled(enabled: Boolean) {
        val client = remoteClient ?: return

        // Enabling activates every type-1 track at once, while disabling sends an empty ID array;
        // without a remote client nothing happens.
        client.setActiveTrackIds(
            if (enabled) enabledTracks.map { t -> t.track.id }.toLongArray() else LongArray(0)
        ).subscribe(TrackEnableCallback(enabled, this))
    }

    override fun isEnabled(): Boolean {
        return (enabledTracks.let { tracks -> tracks.any { t -> t.selected } }) || castController.isCaptionsEnabled()
    }

    override fun getEnabledStream(): Observable<Boolean> {
        return enabledSubject.hide()
    }

    override fun initialize() {
        trackSubscription = tracksSource
            .map(::toTrackStates)
            .distinctUntilChanged()
            .onErrorReturnItem(emptyList())
            .subscribe(::applyTracks)
    }

    fun getSubtitleLanguage(): String =
        inactiveTracks.firstOrNull()?.track?.language ?: Locale.getDefault().language

    override fun release() {
        trackSubscription?.dispose()
    }
}
