/*
 * Checks that a media node rendered through AtomicViewRenderer uses the player given by
 * LocalPlayerViewModel. The player must be bound, and exactly one LoadContent command must be
 * posted, for the node's video id with AUTOSTART. Without a provided player, even the tagged root
 * Box is absent. RecordingPlayer implements EventSink4 by storing posted events and setting a flag
 * when bindPlayer runs. Its other members return fixed flows or do nothing.
 */
package unnamed

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderMediaPlaybackViewTest {

    @get:Rule
    val compose = createComposeRule()

    /** The inline player's view model as a card provides it: it records what it is told. */
    private class RecordingPlayer : EventSink4 {
        // Events kept in post order, so the test can filter them by type.
        val posted = mutableListOf<PlayerEvent2>()
        // Set by bindPlayer whatever its arguments are, including nulls.
        var bound = false
        override val events = MutableSharedFlow<PlayerEvent2>()
        override val adProgress = MutableStateFlow(0)
        override val progress = MutableStateFlow(0)
        override val currentContentId: String? = null
        override val state = MutableStateFlow(PlayerViewState())
        override fun currentState() = state.value
        override fun postEvent(event: PlayerEvent2) {
            posted += event
        }
        override fun setAspectRatioMaxLimit(limit: AspectRatioMaxLimit) = Unit
        override fun attachView(view: View) = Unit
        override fun onAction(action: PlayerAction) = Unit
        override fun bindPlayer(surface: SurfaceView?, view: View?, group: ViewGroup?) {
            bound = true
        }
    }

    @Test
    fun mediaNodeBindsTheProvidedPlayerAndLoadsItsVideo() {
        val player = RecordingPlayer()
        val node = MediaPlaybackConfiguration(
            rootView = Box(accessibility = AccessibilityConfiguration(testTag = "videoBox")),
            content = MediaContentConfiguration(MediaContent("video-42")),
        )
        compose.setContent {
            CompositionLocalProvider(LocalPlayerViewModel provides player) {
                // The node goes through the general renderer entry point, so the renderer itself
                // must choose the media path for a MediaPlaybackConfiguration.
                AtomicViewRenderer.renderAtomicView(node, Modifier, null, currentComposer, 0, 0)
            }
        }
        compose.onNodeWithTag("videoBox").assertExists()
        // Only bindPlayer sets this flag, so true means rendering called it.
        assertTrue(player.bound)
        // single() fails on zero or on several LoadContent commands, so exactly one load must be
        // posted. Events of other types are ignored.
        val load = player.posted.filterIsInstance<PlayerCommand.LoadContent>().single()
        assertEquals("video-42", load.videoId)
        assertEquals(StartType.AUTOSTART, load.startType)
    }

    @Test
    fun withoutAProvidedPlayerTheMediaNodeDrawsNoVideo() {
        val node = MediaPlaybackConfiguration(
            rootView = Box(accessibility = AccessibilityConfiguration(testTag = "videoBox")),
            content = MediaContentConfiguration(MediaContent("video-42")),
        )
        compose.setContent { AtomicViewRenderer.renderAtomicView(node, Modifier, null, currentComposer, 0, 0) }

        // Without a provided player, the whole tagged root is missing, not just the video inside
        // it.
        compose.onNodeWithTag("videoBox").assertDoesNotExist()
    }
}
