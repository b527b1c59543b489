/*
 * Decides whether player controls are forced visible, forced hidden or left free by keeping named
 * modes in one map that several sources write through setMode. PipRequest messages set a mode
 * under their feature key, playback states force controls visible after end, failure or unknown,
 * and the navigation state can seed a forced show. After each change the combined result is
 * dispatched to the parent only when it differs from the parent's current visibility.
 */
package unnamed

class PlaybackControlsFeature(
    private val navigationState: NavigationViewState = NavigationViewState()
) : PlayerFeature() {

    companion object {
        private const val NAVIGATION_CONTROL_KEY = "base.navigationControl"
        private const val FEATURE_KEEP_CONTROLS = "feature key playback status"
    }

    /**
     * A show request seeds the same key that the playback subscription later overwrites or clears.
     */
    private val modes = if (navigationState.show == true) {
        mutableMapOf(FEATURE_KEEP_CONTROLS to PlayerControlsMode.FORCE_SHOW)
    } else {
        mutableMapOf<String, PlayerControlsMode>()
    }

    override fun onError(message: MessageStore) {
        super.onError(message)
        if (message is ForwardMessage) {
            parent.onResult(ForwardAction(message.payload()))
        } else if (message is PipRequest) {
            setMode(message.featureKey(), message.mode())
        }
    }

    override fun onResult(request: OverflowMenuStore) {
        super.onResult(request)
        request.register(FeatureEntry(NAVIGATION_CONTROL_KEY, navigationState))
    }

    override fun onStateChanged(source: MediaSource2) {
        disposables.add(
            subscribeObservable(
                source.stateChanges()
                    .startWith(source.currentState())
                    .filter {
                        // Transient buffering, ready and seeking states are dropped, so ENDED
                        // followed by SEEKING keeps controls forced visible.
                        it != PlaybackState2.BUFFERING &&
                                it != PlaybackState2.READY &&
                                it != PlaybackState2.SEEKING
                    }
            ) {
                setMode(
                    FEATURE_KEEP_CONTROLS,
                    when (it) {
                        PlaybackState2.ENDED,
                        PlaybackState2.UNKNOWN,
                        PlaybackState2.FAILED -> PlayerControlsMode.FORCE_SHOW
                        else -> null
                    }
                )
            }
        )
    }

    private fun setMode(name: String, mode: PlayerControlsMode?) {
        if (mode == null) {
            modes.remove(name)
        } else {
            modes[name] = mode
        }
        // Any FORCE_HIDE wins over FORCE_SHOW; with neither, visibility is left unset
        val newVisible = when {
            modes.values.any { it == PlayerControlsMode.FORCE_HIDE } -> false
            modes.values.any { it == PlayerControlsMode.FORCE_SHOW } -> true
            else -> null
        }
        // Comparing first means repeated identical modes dispatch nothing.
        if (newVisible != ControlsVisibility.from(parent.state).visible()) {
            parent.onResult(ControlsVisibilityAction(newVisible))
        }
    }
}
