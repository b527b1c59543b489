/*
 * Renders a card's media node through the atomic view renderer in Compose, with a recording player
 * and a test player layout provided as composition locals, and checks where taps on the card's
 * video controls go. The controls factory builds one tagged 40 dp box per control, and each box's
 * click hands its action to the handler carried by the controls' state. Player commands such as
 * seeking reach the player's postEvent. Save and share leave as component actions addressed to the
 * card's lead. The lead's personalization decides whether the save control adds or removes a
 * bookmark.
 */
package unnamed

import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.compose.foundation.layout.Box as LayoutBox

@RunWith(RobolectricTestRunner::class)
class BaseVideoPlayerRendererTest {

    @get:Rule
    val compose = createComposeRule()

    /** The card's player, as the card provides it: it records what it is told. */
    private class RecordingPlayer : EventSink4 {
        // Every event the controls post is kept in order for the assertions.
        val posted = mutableListOf<PlayerEvent2>()
        // The flows are never fed; only postEvent is observed.
        override val events = MutableSharedFlow<PlayerEvent2>()
        override val adProgress = MutableStateFlow(0)
        override val progress = MutableStateFlow(0)
        override val currentContentId: String? = "v42"
        // Default view state, never changed, so the controls always see the player's initial
        // state.
        override val state = MutableStateFlow(PlayerViewState())
        override fun currentState() = state.value
        override fun postEvent(event: PlayerEvent2) {
            posted += event
        }
        override fun setAspectRatioMaxLimit(limit: AspectRatioMaxLimit) = Unit
        override fun attachView(view: View) = Unit
        override fun onAction(action: PlayerAction) = Unit
        override fun bindPlayer(surface: SurfaceView?, view: View?, group: ViewGroup?) = Unit
    }

    /** The card's controls: a box per action (the save box removes a saved card), each sent through the controls' handler. */
    private val controls = VideoControlsFactory { state, _, _, _, _ ->
        val save = if (state.isBookmarked) "saved" to VideoPlayerAction.Previous else "save" to VideoPlayerAction.Next
        // Each control becomes a fixed-size box tagged with its name. The handler is cast to a
        // plain function so that any action can be passed to it.
        StackContent(
            placeableContent = listOf(save, "share" to VideoPlayerAction.SelectTrack, "seek" to VideoPlayerAction.SeekTo(30)).map { (tag, action) ->
                LayoutItem(
                    LayoutItem.StackChildKind.ConfigurationKind(
                        Box(
                            boxConfig = BoxConfig(sizeSpec = SizeSpec.FixedSize(SizeDp(40f), SizeDp(40f))),
                            clickable = ClickableConfig(onClick = {
                                @Suppress("UNCHECKED_CAST")
                                (state.actionHandler as (Any) -> Unit)(action)
                            }),
                            accessibility = AccessibilityConfiguration(testTag = tag),
                        ),
                    ),
                )
            },
        )
    }

    /** A player layout without a playback session: the video with the controls over it, as `VideoPlayerLayout` draws it then. */
    private val layout = object : BaseVideoPlayerRenderer(controls) {
        @Composable
        override fun render(
            modifier: Modifier,
            eventSink: EventSink4,
            feedLead: FeedLead,
            params: VideoPlayerParams,
            onAction: (Any) -> Unit,
            playerContent: @Composable () -> Unit,
        ) {
            // The video is drawn first and the controls over it, both in one box.
            LayoutBox(modifier) {
                playerContent()
                renderControls(Modifier, eventSink, feedLead, onAction, currentComposer, 0)
            }
        }
    }

    /**
     * The card's video. Its id v42 matches the player's currentContentId and the media content.
     * The path /video/v42/storm of its URL and its title, encoded as
     * Storm%20reaches%20the%20coast, make up the share link checked below.
     */
    private val storm = Video2(
        id = "v42",
        title = "Storm reaches the coast",
        subtitle = null,
        duration = null,
        metadata = ArticleMetadata("https://news.example/video/v42/storm", null, null, null, null, null, null, null, null, null, null, null, null, null),
        thumbnail = null,
        metering = null,
        streamType = null,
        logo = null,
        aspectRatio = null,
        playbackId = null,
    )

    /**
     * Wraps the content in a standard lead around card card-7, with nothing else set.
     * Personalization defaults to empty, which leaves the card unsaved.
     */
    private fun videoCard(content: ComponentContent, personalization: Map<Any, Any?> = emptyMap()) = FeedLead.StandardLead(
        AdaptiveCardModel.Element2.AdaptiveCard2(
            id = "card-7",
            elements = emptyMap(),
            attributes = Attributes(),
            content = content,
            actions = emptyList(),
            tags = emptyList(),
            context = emptyMap(),
            updates = null,
        ),
        // The lead's state is read under its keys (here the bookmark's NoopHandler).
        @Suppress("UNCHECKED_CAST") (personalization as Map<String, Any?>),
    )

    /**
     * The node has a root box tagged videoBox and media content v42. The renderer finds the player
     * and the card's layout through the two composition locals, and every component action the
     * layout emits is appended to sent.
     */
    private fun drawVideo(lead: FeedLead, player: EventSink4, sent: MutableList<Any>) {
        val node = MediaPlaybackConfiguration(
            rootView = Box(accessibility = AccessibilityConfiguration(testTag = "videoBox")),
            content = MediaContentConfiguration(MediaContent("v42")),
        )
        compose.setContent {
            CompositionLocalProvider(
                LocalPlayerViewModel provides player,
                LocalAdaptiveCardVideoLayout provides AdaptiveCardVideoLayout(layout, lead) { sent += it },
            ) {
                AtomicViewRenderer.renderAtomicView(node, Modifier, null, currentComposer, 0, 0)
            }
        }
    }

    @Test
    fun cardVideoDrawsItsControlsWhoseTapsGoToThePlayerOrLeaveAsTheCardsLinks() {
        val player = RecordingPlayer()
        val sent = mutableListOf<Any>()
        val lead = videoCard(ComponentContent.VideoContent(storm))
        drawVideo(lead, player, sent)

        compose.onNodeWithTag("videoBox").assertExists()
        // Seek goes to the player, while save and share are expected as component actions in the
        // order they are tapped.
        compose.onNodeWithTag("seek").performClick()
        compose.onNodeWithTag("save").performClick()
        compose.onNodeWithTag("share").performClick()
        // Lets the clicks' effects settle before the recordings are read.
        compose.waitForIdle()

        // The control's SeekTo(30) reaches the player as SeekCommand.SeekTo(30).
        assertTrue(player.posted.contains(SeekCommand.SeekTo(30)))
        // For an unsaved card the save box adds a bookmark for v42. The share link carries the
        // URL's path and the percent-encoded title.
        assertEquals(
            listOf(
                ComponentAction(Uri.parse("//addBookmark/v42"), lead),
                ComponentAction(Uri.parse("//share/video/v42/storm?title=Storm%20reaches%20the%20coast"), lead),
            ),
            sent,
        )
    }

    @Test
    fun savedCardWithNothingToShareOffersRemovalAndSharesNothing() {
        val sent = mutableListOf<Any>()
        // ImageSourceNone gives the card no video to share, and the bookmark state stored under
        // NoopHandler.INSTANCE marks the card saved.
        val lead = videoCard(
            ComponentContent.ImageSourceNone,
            mapOf(NoopHandler.INSTANCE to ValueState.AsyncValue.Value(BookmarkState(true))),
        )
        drawVideo(lead, RecordingPlayer(), sent)

        // Tapping share on this card is expected to send nothing.
        compose.onNodeWithTag("share").performClick()
        // The save box is tagged saved here because the lead is bookmarked.
        compose.onNodeWithTag("saved").performClick()
        compose.waitForIdle()

        // Only the removal is sent, and its link names no content id.
        assertEquals(listOf(ComponentAction(Uri.parse("//removeBookmark"), lead)), sent)
    }
}
