/*
 * Builds a media playback configuration for a vertical video card inside a composable. It places
 * the card's "video" element in a full-size box with a solid background taken from the config's
 * primary color. It also sets vertical-video player mode, ad-free start, both keep-screen states
 * and the card's recommendation id.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable

class VerticalVideoPlayerProvider(
    private val configSource: ExperimentConfig,
    private val uri: Uri? = null
) : ConfigurationProvider<Component.AdaptiveCardBody> {

    @Composable
    override fun buildConfiguration(component: Component.AdaptiveCardBody): MediaPlaybackConfiguration {
        val boxConfig = Box(
            content = BoxConfig(
                size = SizeSpec.FillSize
            ),
            style = ViewStyleConfiguration(
                background = Background.SolidColor(ColorSource.Fixed(configSource.colors.primary))
            ),
            accessibility = AccessibilityConfiguration(
                contentDescription = "verticalVideoPlayer"
            )
        )
        // The cast throws if the element map has no "video" entry or holds another type there, so
        // callers must pass a card that contains a VideoElement under that key.
        return MediaPlaybackConfiguration(
            rootView = boxConfig,
            contentConfig = MediaContentConfiguration(
                content = component.elements["video"] as VideoElement
            ),
            playbackAttributes = MediaPlaybackAttributes(
                playerMode = PlayerMode.VERTICAL_VIDEO.location,
                playbackOption = PlaybackOption.PlaybackStart(noAds = true),
                supportedFullscreenOrientations = listOf(
                    KeepScreenState.KeepScreenOff, KeepScreenState.KeepScreenOn
                ),
                recommendationId = component.getRecommendationId()
            )
        )
    }
}
