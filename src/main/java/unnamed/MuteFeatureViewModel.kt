/*
 * Keeps a player's mute state in step with a parent event stream, a MuteStore and an optional
 * PlayerController. onResult publishes the mute control entry and starts observing the
 * controller's mute changes and an optional language stream, and onComplete disposes both
 * subscriptions. Player commands handled in onError and state changes from a MediaPlayer2 become
 * MuteUpdate events on the parent. applyMute writes a mute value to the player state and the
 * controller, but only while the stored language is empty or equals the parent's current language.
 */
package unnamed

import android.util.Log
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class MuteFeatureViewModel(
    private val muteStore: MuteStore,
    private val playerController: PlayerController? = null,
    private val muteControl: MuteControlConfig = MuteControlConfig(
        muted = playerController?.isMuted() == true
    ),
    private val languageChanges: Observable<String>? = null
) : BaseFeatureViewModel() {
    companion object
	
    private var muteStateSubscription: Disposable? = null
    private var languageSubscription: Disposable? = null
	
    private fun subscribeToStreams() {
        // Without a player controller neither stream is observed
        val controller = playerController ?: return
        // Errors from the mute stream are logged rather than rethrown.
        muteStateSubscription = controller.muteChanges().subscribe({ muted ->
            onMuteChanged(muted)
        }, { error ->
            logMuteError(error)
        })
        languageSubscription = languageChanges?.subscribe { language = it }
    }
	
    private fun onMuteChanged(muted: Boolean) {
        applyMute(muted)
        muteStore.store(muted)
        // A MuteUpdate is raised only when no player state is held and the parent's mapped value
        // differs, so a change the parent already shows adds no event.
        if (state == null) {
            val currentMuteState = MuteStateMapper.map(parent.currentState())
            if (currentMuteState.muted != muted) {
                parent.add(MuteUpdate(muted = muted, passThrough = false))
            }
        }
    }
	
    /**
     * Stays empty until languageChanges emits, and while empty applyMute applies every change.
     */
    private var language: String = ""
	
    private fun logMuteError(error: Throwable) {
        Log.e("MuteFeatureViewModel", "Mute State Changed Error: $error", error)
    }
	
    override fun onError(event: PlayerEvent2) {
        super.onError(event)
        when (event) {
            is PlayerCommand.PlayerBound -> {
                val muted = MuteStateMapper.map(parent.currentState()).muted
                applyMute(muted)
                val currentState = MuteStateMapper.map(parent.currentState())
                // The bound player's value is published only when the mapped state is not pending.
                if (!currentState.pending) {
                    parent.add(MuteUpdate(muted = MuteStateMapper.map(parent.currentState()).muted, passThrough = true))
                }
            }
            is PlayerCommand.PlayerUnbound -> parent.add(
                MuteUpdate(
                    MuteStateMapper.map(parent.currentState()).muted,
                    false
                )
            )
            is MuteModeProvider -> applyMute(true)
            // UnmuteIntent is matched by equality, while the other branches match by type.
            UnmuteIntent -> applyMute(false)
        }
    }
	
    override fun onComplete() {
        super.onComplete()
        muteStateSubscription?.dispose()
        languageSubscription?.dispose()
    }
	
    override fun onResult(sink: EventSink4) {
        super.onResult(sink)
        sink.add(FeatureEntry("base.muteControl", muteControl))
        // The streams are observed only after the mute control entry has been added to the sink.
        subscribeToStreams()
    }
	
    override fun onStateChanged(player: MediaPlayer2) {
        disposables.e()
        DisposableUtils.plusAssign(
            disposables,
            subscribeObservable(
                player.stateChanges()
            ) { event -> publishMuteState(player, event) }
        )
    }
	
    private fun publishMuteState(player: MediaPlayer2, event: Pair<*, *>) {
        parent.add(
            MuteUpdate(
                muted = player.isMuted(),
                passThrough = true
            )
        )
    }
	
    private fun applyMute(muted: Boolean) {
        // With language "en" and a parent language of "fr" nothing is applied; with "en" on both,
        // or an empty language, the change goes through.
        if (!(language.isNotEmpty() && language != parent.currentLanguage())) {
            state?.let { s ->
                if (s.isMuted() != muted) {
                    // Muting sets both channel volumes to 0, unmuting sets them to 1.
                    val amount = if (muted) 0.0f else 1.0f
                    s.setVolume(amount, amount)
                }
            }
            playerController?.let { pc ->
                if (pc.isMuted() == muted) return
                pc.setMuted(muted)
            }
        }
    }
}
