/*
 * Shows an extended video player screen in Compose and keeps it in step with a presenter and a
 * shared picture-in-picture state subject. View starts one long-lived collector of presenter
 * events, builds the player surface with control sets, metadata and a playlist fragment area, and
 * pushes the current video into the subject on each recomposition. The plain fields hasStarted,
 * isLiveStream and isAudioOnly are written during composition or by the event collector. The
 * back-press and restart logic then read them. Severe playback errors are retried once through the
 * session manager; after that, a restart error is dispatched.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ExtendedPlayerComposeView(
    private val presenter: PlayerPresenter,
    private val hostProvider: ActivityHelper,
    private val themeProvider: ThemeProvider,
    private val playbackController: PlaybackController,
    private val stateSubject: BehaviorSubject<PipState>,
    private val isPipAllowed: Boolean,
    private val sessionManager: AppSessionManager,
    eventParser: (Any?) -> GalleryPartition
) : EventMergingViewState<ExtendedPlayerViewState>(eventParser) {

    /**
     * This is a plain field, not Compose state, so setting it from the event collector does not
     * recompose anything. The shown code only ever sets it to true, on CollapsePlayer. Both
     * legalMode and back-press handling read it.
     */
    private var hasStarted: Boolean = false
    /**
     * Copied from each view state and changed by ExitFullscreen events. It is passed to
     * sessionManager.hasRetriedPlayback when deciding whether to retry.
     */
    private var isLiveStream: Boolean = false
    private var isAudioOnly: Boolean = false

    /**
     * Both lists start with the same three items, and pipLayout adds the default config as a
     * fourth. The chosen list feeds both the player controls and the overlay menu.
     */
    val standardLayout = ListConverter.of(OverflowMenuControls.getOverflowSaveItem(), OverflowMenuControls.getOverflowUnsaveItem(), ShareControls.getShareControlItem())
    val pipLayout = ListConverter.of(OverflowMenuControls.getOverflowSaveItem(), OverflowMenuControls.getOverflowUnsaveItem(), ShareControls.getShareControlItem(), ConfigDefaults2.getDefaultConfig())

    @Composable
    override fun Theme(content: @Composable () -> Unit) {
        themeProvider.theme(true) { content() }
    }

    @Composable
    override fun View(viewState: ExtendedPlayerViewState) {
        // Remembered so the same metadata object serves both the control configuration and the
        // belowPlayer content.
        val itemState = remember { MetadataLayout }
        // True only while PiP is allowed and no CollapsePlayer event has arrived. It picks
        // pipLayout and the go-live center controls, otherwise standardLayout and the skip
        // control.
        val legalMode = isPipAllowed && !hasStarted
        val currentMenuItems = if (legalMode) pipLayout else standardLayout
        // Mirrors the flag emitted by stateSubject and is handed to PlayerSurface as
        // isInPictureInPicture.
        val internalLocalState = remember { mutableStateOf(false) }
        StateObserver.observe(stateSubject) { pipModeChanged ->
            internalLocalState.value = pipModeChanged
        }
        // These are refreshed on every composition so the collector below, which reads fields
        // instead of a captured viewState, sees current values.
        isLiveStream = viewState.isLiveStream
        isAudioOnly = viewState.isAudioOnly

        // Runs when autoPlay changes, so StartPlayback is dispatched once each time autoPlay
        // becomes true.
        LaunchedEffect(viewState.autoPlay) {
            if (viewState.autoPlay) {
                presenter.dispatch(StartPlayback)
            }
        }
        // Keyed on Unit, so the collector starts once and lives as long as this composition.
        LaunchedEffect(Unit) {
            presenter.events.collect { event ->
                when (event) {
                    is CloseEvent -> hostProvider.finish()
                    // Audio-only content collapses; other content finishes the host before
                    // CollapsePlayer has arrived and collapses after.
                    BackPressed -> handlePlaybackRequest(isAudioOnly, hasStarted)
                    is CollapsePlayer -> hasStarted = true
                    is EnterFullscreenEvent -> presenter.dispatch(EnterFullscreen)
                    is ExitFullscreenEvent -> presenter.dispatch(ExitFullscreen)
                    is PlaybackEvent.Completed -> presenter.dispatch(PlaybackCompletedAction)
                    is PlaybackEvent.Error -> if (event.error.severity == ErrorSeverity.FAILURE) handleRestart()
                    is ExitFullscreen -> isLiveStream = false
                    else -> {}
                }
            }
        }

        val bgRes = PlayerTheme.colors.background
        val mainContainerModifier = Modifier.fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .let { if (bgRes != null) it.background(bgRes) else it }

        Box(modifier = mainContainerModifier) {
            val screenSizeRes = booleanResource(R.bool.tablet)
            // Runs during composition, so each recomposition of the Box emits a fresh value on
            // stateSubject.
            updatePipState(viewState)

            val isFullscreenState = viewState.playerConfig
            PipEffect.Register(isFullscreenState, presenter, playbackController, stateSubject, ::enterPictureInPicture)

            val configState = remember { ControlsVisibility() }
            // Reset from hasVideo on every recomposition, overriding any earlier change to
            // isVisible.
            configState.isVisible.value = viewState.playerConfig.hasVideo

            val flowObservable = remember {
                // Remembered so the flow is built once. distinctUntilChanged makes collectAsState
                // update only when the hidden flag flips.
                presenter.state.map { PlayerStateMapper.uiState(it).isHidden }.distinctUntilChanged()
            }
            val hiddenFlowState by flowObservable.collectAsState(false)
            val lockState = remember(hiddenFlowState) {
                // A new lock is built, from the inverse of the hidden flag, each time that flag
                // changes. hostProvider.context must be an Activity or this cast throws.
                OrientationLock(hostProvider.context as Activity, !hiddenFlowState)
            }

            ExtendedPlayerScaffold.Content(
                presenter,
                activeOverlay = {
                    PlayerOverlay.Content(presenter)
                },
                playerContent = {
                    PlayerSurface.Content(
                        presenter,
                        Modifier.background(Color.DarkGray),
                        screenSizeRes,
                        false,
                        configuration = PlayerConfiguration.rememberConfiguration {
                            contentScale(ScaleSetting(ContentScale.Crop))
                            controls(currentMenuItems)
                            topControls(HeaderControls.start(), HeaderControls.end())
                            if (legalMode) {
                                centerControls(CenterControlsLayout, PlaybackControls.playPause(), LiveControls.goLive(), SeekControls.seekBar())
                            } else {
                                centerControls(CenterControlsLayout, PlaybackControls.playPause(), PlaybackControls.skip(), SeekControls.seekBar())
                            }
                            bottomControls(FooterControls.start(), FooterControls.end())
                            metadata(itemState)
                            gestures(GestureHandler)
                            visibility(configState)
                            style(ControlsStyle.standard())
                        },
                        orientationLock = lockState,
                        isInPictureInPicture = internalLocalState
                    )
                },
                belowPlayer = { state: PlayerState ->
                    itemState.Content(
                        MetadataPosition.BELOW,
                        state,
                        state.mode.isFullScreen,
                        screenSizeRes,
                        Modifier.padding(22.dp, 24.dp)
                    )
                },
                entity = { _: Boolean ->
                    ComposePlayerEntityLayout(viewState.videoId, viewState.sourceId ?: "", viewState.playlistId ?: "")
                }
            )

            // The overlay's callback exits full screen only if the presenter reports full-screen
            // mode at that moment.
            if (isFullscreenState.showsOverlay) {
                val currentContext = LocalContext.current
                OverlayMenu.Content(presenter, currentMenuItems, MenuStyle()) {
                    if (presenter.currentState.mode.isFullScreen) {
                        currentContext.findActivity<Activity>().exitFullScreen()
                    }
                }
            }
        }
    }

    /**
     * Does nothing if already in PiP. A toast appears when the context is not a
     * PictureInPictureHost or its request returns false. Duration 0 is Toast.LENGTH_SHORT.
     */
    private fun enterPictureInPicture() {
        if (!hostProvider.isInPictureInPicture()) {
            val contextObj = hostProvider.context as? PictureInPictureHost
            if (contextObj != null && contextObj.enterPictureInPicture(PlayerConfig.PipTrigger.ManuallyTriggered)) {
                return
            }
            Toast.makeText(hostProvider.context, R.string.player_pip_error_message, 0).show()
        }
    }

    /**
     * The call site passes isAudioOnly and hasStarted. Example: isAudioOnly false and hasStarted
     * false goes to finish(), while isAudioOnly false and hasStarted true dispatches
     * CollapsePlayer.
     */
    private fun handlePlaybackRequest(checkLoop: Boolean, supportsBackground: Boolean) {
        if (checkLoop) {
            presenter.dispatch(CollapsePlayer)
        } else if (!supportsBackground) {
            hostProvider.finish()
        } else {
            presenter.dispatch(CollapsePlayer)
        }
    }

    /**
     * The first failure records a retry and dispatches Retry. While hasRetriedPlayback returns
     * true, later failures dispatch ERROR_RESTART instead.
     */
    private fun handleRestart() {
        if (sessionManager.hasRetriedPlayback(isLiveStream)) {
            presenter.dispatch(ErrorEvent(PlayerErrorType.ERROR_RESTART))
            return
        }
        sessionManager.setPlaybackRetried(true)
        presenter.dispatch(PlaybackEvent.Retry)
    }

    /**
     * Nothing is emitted until the subject holds a value. The video id is blanked when the config
     * has no video, and other PiP fields are copied unchanged.
     */
    fun updatePipState(viewState: ExtendedPlayerViewState) {
        val pipState = stateSubject.value
        if (pipState != null) {
            stateSubject.onNext(
                pipState.copy(
                    videoId = if (viewState.playerConfig.hasVideo) viewState.videoId else "",
                    sharedPlaylistId = viewState.sharedPlaylistId
                )
            )
        }
    }

    @Composable
    fun ComposePlayerEntityLayout(videoId: String, sourceId: String, playlistId: String) {
        // These remembered values record what the fragment was last built for and start as empty
        // strings.
        var currentVideoId by remember { mutableStateOf("") }
        var currentSourceId by remember { mutableStateOf("") }
        var currentPlaylistId by remember { mutableStateOf("") }

        // The fragment is replaced unless the playlist is still current or the video and source are unchanged
        fun hasSelectionChanged(): Boolean {
            val samePlaylist = playlistId == currentPlaylistId
            val isCurrentEntry = sessionManager.isCurrentEntry(currentVideoId, currentPlaylistId)
            val sameVideo = videoId == currentVideoId
            val sameSource = sourceId == currentSourceId
            return (!samePlaylist || !isCurrentEntry) && (!sameVideo || !sameSource)
        }

        // The update block runs on each recomposition, but the fragment is swapped only when
        // hasSelectionChanged allows. Example: with playlist "p" still current and the session
        // manager reporting the current entry, a new video id does not replace it.
        AndroidViewBinding(ExtendedPlayerComposeEntityLayoutBinding::inflate) {
            if (hasSelectionChanged()) {
                // An empty playlistId yields null query parameters, so the fragment gets only the
                // video id.
                val encodedHostParts = playlistId.ifEmpty { null }
                val playlistUplinkData = encodedHostParts?.let {
                    mapOf(
                        "playlist" to it,
                        "include-current-video" to (!sessionManager.isSingleVideoMode()).toString(),
                        "live-badges" to (!sessionManager.isSingleVideoMode()).toString()
                    )
                }

                val playlistFragment = PlaylistFragments.create(
                    PlaylistDestination.Args(videoId, queryParameters = playlistUplinkData)
                )
                val context = root.context
                val fragmentTransaction = FragmentManagerLocator.from(context).beginTransaction()
                fragmentTransaction.replace(root.id, playlistFragment)
                // The fragment replaces whatever is in the binding root's container.
                // commitAllowingStateLoss lets this commit go through even after the host's state
                // has been saved.
                fragmentTransaction.commitAllowingStateLoss()
                // The ids are stored after committing, so the next recomposition compares against
                // the fragment just shown.
                currentVideoId = videoId
                currentSourceId = sourceId
                currentPlaylistId = playlistId
            }
        }
    }

    companion object
}
