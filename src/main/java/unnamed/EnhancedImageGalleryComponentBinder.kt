package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import unnamed.CardDetail.CardContent
import unnamed.ComponentBinder.ComposeBinder
import unnamed.ComponentData.FeedResultInput
import kotlin.Pair

/**
 * Binder for the immersive card gallery.
 */
internal class EnhancedImageGalleryComponentBinder(
    private val uriTransform: MediaUriTransform,
) : ComposeBinder {
    @Suppress("DEPRECATION")
    @Composable
    override fun Bind(input: ComponentData) {
        // require throws IllegalArgumentException for any other ComponentData and smart-casts
        // input so its detail and content can be read below.
        require(input is FeedResultInput)
        // Throws ClassCastException when detail is not CardContent.Enhanced.
        val detail = input.detail as CardContent.Enhanced

        // Resolve the gallery items and their count based on the selected photo and gallery container.
        val (immersiveContents, initialIndex) = resolveItemsAndIndex(input)

        // The pager reads this lambda for its page count, one page per gallery item.
        val immersiveContentPagerState = rememberPagerState(
            pageCount = { immersiveContents.size }
        )

        val finalModifier =
            Modifier.fillMaxWidth()
                .aspectRatio(
                    aspectRatioOf(detail.continueReading.aspectRatio, AppTheme.styles.dimensions.aspectRatio)
                )
                .testTag("enhancedImmersiveCardParent")

        // Navigation runs at click time, so the URI carries whichever page is current then.
        CardContainer(
            modifier = finalModifier,
            onClick = { applyUriTransform(input, this@EnhancedImageGalleryComponentBinder, immersiveContentPagerState) },
        ) {
            RenderGalleryContent(input, immersiveContentPagerState, immersiveContents)
        }
    }

    /**
     * Renders the horizontal image pager together with the text overlay and the page indicator.
     *
     * @param input The view model containing text content and layout metadata.
     * @param state Current state of the horizontal pager.
     * @param immersiveContents List of URIs (paths or URLs) to be displayed in the pager.
     */
    @Composable
    internal fun RenderGalleryContent(
        input: FeedResultInput,
        state: PagerState,
        immersiveContents: List<String>
    ) {
        // Tracks whether the pager has settled on the last page.
        // While true, the text overlay is hidden and the last page shows its own overlay.
        var isPageSelected by remember { mutableStateOf(value = false) }

        val detail = (input.detail as CardContent.Enhanced).mediaBadge
        val size = immersiveContents.size

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomStart,
        ) {
            // Every composed page checks the settled page, not its own index, so all visible pages
            // agree on whether the last item is settled.
            HorizontalPager(state = state) { page ->
                val settledPageOffset = state.settledPage
                ImmersiveImageGalleryThumbnail(path = immersiveContents[page])
                // With 5 items, this is true only once the pager settles on page 4.
                val isCurrentPagePhotoContent = (size - 1) == settledPageOffset
                isPageSelected = isCurrentPagePhotoContent

                if (isCurrentPagePhotoContent) {
                    // Drawn inside the page content, so this overlay moves with the page while
                    // swiping.
                    lastPhotoContentOverlay(detail, pageCount = state.pageCount)
                }
            }
            // Only show the photo content overlay while the last page is not settled.
            if (!isPageSelected) {
                PhotoContentOverlay(input)
            }
            // The indicator gets the item count, which is also the pager's page count.
            pageIndicator(size, state)
        }
    }

    private fun applyUriTransform(
        input: FeedResultInput,
        immersiveCardComponentBinder: EnhancedImageGalleryComponentBinder,
        pagerState: PagerState,
    ) {
        // The transform closes over the pager state, so currentPage is read when navigation builds
        // the URI.
        input.navigateTo(
            uriTransform = immersiveCardComponentBinder.uriTransform,
            transform = { uri -> appendPositionParameter(pagerState, uri) },
        )
    }

    private fun appendPositionParameter(state: PagerState, uri: Uri): Uri {
        // appendQueryParameter adds the pair and does not replace an existing "position". Page 2
        // appends position=2.
        return uri.buildUpon()
            .appendQueryParameter("position", state.currentPage.toString())
            .build()
    }

    @Composable
    private fun PhotoContentOverlay(inspectScreen: FeedResultInput) {
        val typography = AppTheme.styles.typography
        val colors = AppTheme.colors.cardColors
        val dimensions = AppTheme.styles.dimensions
        // The gradient is emitted before the Column, so the text is drawn on top of it.
        bottomGradient(color = colors.scrim)
        val detail = inspectScreen.detail as CardContent.Enhanced
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BadgeIcon(
                modifier = Modifier.padding(bottom = 8.dp).testTag("immersiveCardMediaBadge"),
                badge = detail.mediaBadge,
                textStyle = typography.badge,
                color = colors.badge,
            )
            renderPrimaryText(detail.primaryText, dimensions.titleMaxLines, typography.title, colors)
            Spacer(modifier = Modifier.height(4.dp))
            ImageGallerySecondaryTextWithFlags(value = detail.secondaryText, typography, colors)
            renderDetailRow(detailRowItems(detail), typography, colors)
            Spacer(modifier = Modifier.height(dimensions.bottomSpacing))
        }
    }

    /**
     * Resolves the specific list of photos to display and their count.
     *
     * @param input The data model containing ordered lists of immersive cards.
     */
    private fun resolveItemsAndIndex(input: FeedResultInput): Pair<List<String>, Int> {
        val containerItem = input.content

        // Extract mediaUri for selected photo container.
        val detail = input.detail as CardContent.Enhanced
        val selectedPhoto = detail.selectedPhoto
        // Null when no photo is selected. An empty string is passed on instead.
        val selectedPhotoMediaUri = selectedPhoto?.resolveUrl()

        // Resolve the gallery items and their count based on the container and selected photo media uri.
        val (immersiveCards, initialIndex) = requireResultContainer(
            containerItem = containerItem,
            selectedPhotoMediaUri = selectedPhotoMediaUri ?: "",
            aspectRatio = detail.galleryBadge.aspectRatio
        )
        return Pair(immersiveCards, initialIndex)
    }
}
