/*
 * Shows an AudioPlayerState pushed through the base's renderItem, inside the app theme's
 * full-screen surface. Button taps become play or pause intents on a subject that the cycle reads
 * through intents(). The view does not change the state itself: a tap only publishes an intent,
 * and the screen changes when the session emits a new state.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The fullscreen audio player's view: the media's title and subtitle with a play or pause control,
 * a progress indicator while the media loads, and the error title when it failed.
 */
class AudioPlayerView(private val theme: CuentoApplicationThemeConfiguration) : ComposeStateBase(null) {

    /**
     * Serialized so that onNext calls from different threads reach subscribers one at a time; as a
     * PublishSubject it drops taps made before the cycle subscribes.
     */
    private val intents = PublishSubject.create<MviAction>().toSerialized()

    /** The controls' intents, an external source of the cycle. */
    fun intents(): Observable<MviAction> = intents

    @Composable
    override fun renderContent(content: @Composable () -> Unit) {
        CuentoApplicationTheme(theme) {
            Surface(Modifier.fillMaxSize()) { content() }
        }
    }

    @Composable
    override fun renderItem(item: EventPayload2) {
        // The cast throws for any other payload, so the cycle must feed this view only
        // AudioPlayerState items, as AudioPlayerSession.results emits.
        val state = item as AudioPlayerState
        Column(
            modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title and subtitle stay null until the session's metadata carries this mediaId
            // (AudioPlayerState.of), so while loading only the indicator shows.
            state.title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
            state.subtitle?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            // The when covers every Status without an else, so a new status needs its own branch
            // here.
            when (state.status) {
                AudioPlayerState.Status.Loading -> {
                    // Resolved here because stringResource is composable and the semantics lambda
                    // is not; the test tag lets UI tests find the indicator.
                    val loading = stringResource(R.string.loading_icon)
                    CircularProgressIndicator(Modifier.testTag("AUDIO_PLAYER_LOADING").semantics { contentDescription = loading })
                }
                // Playing offers Pause; the label only flips once the session reports
                // STATE_PAUSED, and a tap while no controller is connected is ignored by
                // AudioPlayerSession.process.
                AudioPlayerState.Status.Playing -> Button(onClick = { intents.onNext(AudioPlayerIntent.Pause) }) {
                    Text(stringResource(R.string.pause_notification_action_title))
                }
                AudioPlayerState.Status.Paused -> Button(onClick = { intents.onNext(AudioPlayerIntent.Play) }) {
                    Text(stringResource(R.string.play_notification_action_title))
                }
                // A failed state offers no control, so playback cannot be retried from this view.
                AudioPlayerState.Status.Failed -> Text(stringResource(R.string.error_view_default_title))
            }
        }
    }

    override fun childViews(): List<ComposeStateBase> = emptyList()
}
