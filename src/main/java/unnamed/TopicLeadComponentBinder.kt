/*
 * Renders a topic lead feed component in Compose as a full-width remote image, a gradient overlay
 * across the lower part of that image, and the title text drawn over the bottom edge. Theme values
 * from AppTheme may replace the thumbnail variant used for the image URL and the component's
 * aspect ratio. When they are absent, the data object's thumbnail supplies both.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

class TopicLeadComponentBinder : ComponentBinder.ComponentBinder {

    @Composable
    override fun Bind(component: FeedLead) {
        val data = component.detailObject<TextValue>()
        val coverTheme = AppTheme.componentStyles.topicLead
        val gradientTheme = AppTheme.colors.topicLead

        // Prefer the URL for the themed thumbnail ratio, else fall back to the default URL.
        val primaryImageUrl = coverTheme.thumbnailAspectRatioOverride
            ?.let { data.thumbnail?.create(it)?.url }
            ?: data.thumbnail?.url

        // The component ratio override takes precedence over the thumbnail's own ratio, and
        // AspectRatio.Ratio.Default is passed as the second argument. The same value sizes both
        // the image and, doubled, the gradient, so the two stay proportional.
        val aspectRatio = aspectRatioOf(
            coverTheme.componentAspectRatioOverride ?: data.thumbnail?.aspectRatio,
            AspectRatio.Ratio.Default,
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // Exposes the topicLeadImage and topicLeadTitle test tags below as resource
                    // IDs for UI automation.
                    testTagsAsResourceId = true
                },
            contentAlignment = Alignment.TopStart,
        ) {
            TextComposable.RemoteImage(
                model = primaryImageUrl.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
                    .testTag("topicLeadImage"),
                imageOptions = ImageOptions(),
                imageRequest = ImageRequest(),
            )
            // Doubling the width-to-height ratio halves the height. A 16:9 image (about 1.78)
            // gives the gradient about 3.56, so it covers the lower half of the image, running
            // from gradientStart to gradientEnd.
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio * 2)
                    .verticalGradient(
                        colors = listOf(
                            gradientTheme.gradientStart,
                            gradientTheme.gradientEnd,
                        ),
                    ),
            )
            // Declared last so it draws above the gradient, inset 16dp from the sides and the
            // bottom.
            BlogText(
                text = data.title,
                style = coverTheme.title,
                color = gradientTheme.title,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    )
                    .testTag("topicLeadTitle"),
            )
        }
    }
}
