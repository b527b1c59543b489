/*
 * Renders a feed lead's video component as a tappable thumbnail. Bind passes the caller's onSelect
 * down and wraps it in an onMediaCollected callback that forwards only non-null actions.
 * RenderAbcLeadImmersiveVideoComponentDetail sizes a Box from the component's screen width and
 * supplies the video color scheme. AbcLeadImmersiveVideoComponentView makes both the container and
 * the thumbnail clickable. Both click paths build their action through toMediaItem, so a lead
 * without a video URI produces no selection.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource

/**
 * Binder for AbcLeadImmersiveVideoComponent.
 */
class AbcLeadImmersiveVideoComponentDetailBinder(
    private val onSelect: (ActionVideo) -> Unit
) : ComponentBinder<FeedLead> {

    @Composable
    override fun Bind(data: FeedLead) {
        RenderAbcLeadImmersiveVideoComponentDetail(
            data = data,
            onSelect = onSelect,
            onMediaCollected = { action ->
                if (action != null) {
                    // The null check makes a thumbnail tap on a lead whose toMediaItem returns
                    // null do nothing, rather than reaching onSelect.
                    onSelect(action)
                }
            },
        )
    }

    @Composable
    fun RenderAbcLeadImmersiveVideoComponentDetail(
        data: FeedLead,
        onSelect: (ActionVideo) -> Unit,
        onMediaCollected: (ActionVideo?) -> Unit,
    ) {
        // The lead's component must be VideoComponentData, or this cast throws.
        val content = data.component() as VideoComponentData
        val modifier = Modifier
            .applyScreenWidth(content.screenWidth())
        Box(
            modifier = modifier
        ) {
            val appColors = AppTheme3.colors().videoColorScheme()
            AbcLeadImmersiveVideoComponentView(
                data = data,
                colorScheme = appColors,
                modifier = modifier,
                onSelect = onSelect,
                onMediaCollected = onMediaCollected,
            )
        }
    }

    @Composable
    fun AbcLeadImmersiveVideoComponentView(
        data: FeedLead,
        colorScheme: VideoComponentColorScheme,
        modifier: Modifier,
        onSelect: (ActionVideo) -> Unit,
        onMediaCollected: (ActionVideo?) -> Unit,
    ) {
        val content = data.component() as VideoComponentData
        // The safe casts make video null when the content is not VideoContent or its item is not a
        // Video. The thumbnail then gets no image URL and no caption.
        val video = content.content.let { it as? ComponentContent.VideoContent }?.item() as? Video
        Box(
            modifier = modifier
                .clickable {
                    // If toMediaItem returns null, let is skipped and onSelect is not called.
                    data.toMediaItem()?.let(onSelect)
                }
                .testTag("videoContainer"),
        ) {
            VideoThumbnail(
                layout = content.layout(),
                modifier = modifier,
                video = video,
                colorScheme = colorScheme,
                onMediaCollected = {
                    onMediaCollected(data.toMediaItem())
                },
            )
        }
    }

    @Composable
    private fun VideoThumbnail(
        layout: MediaLayout,
        modifier: Modifier,
        video: Video?,
        colorScheme: VideoComponentColorScheme,
        onMediaCollected: () -> Unit,
    ) {
        // The branches are checked in order. isTablet() wins first and uses the Expanded preset.
        // Otherwise the tablet boolean resource chooses between the Phone ratio from the layout
        // and the Tablet preset.
        val aspectRatio = when {
            isTablet() -> MediaLayout.AspectRatioPreset.Expanded.let { it.width() / it.height() }
            !booleanResource(R.bool.tablet) -> MediaLayout.AspectRatioPreset.Phone.let(layout::aspectRatioOf)
            else -> MediaLayout.AspectRatioPreset.Tablet.let { it.width() / it.height() }
        }
        val thumbnailUrl = video?.thumbnail()?.let {
            it.url()
        }
        TextComposable(
            image = thumbnailUrl,
            modifier = modifier
                .testTag("videoThumbnail")
                .background(colorScheme.backgroundColor())
                .aspectRatio(aspectRatio)
                .clickableIfPresent(
                    onClick = onMediaCollected,
                    actionLabel = stringResource(R.string.photo_component_accessibility_label_action),
                ),
            fallback = FallbackImage(
                icon = ImageIcon.drawable(
                    drawableId = R.drawable.ic_photo_unavailable,
                    tint = colorScheme.iconTint(),
                ),
            ),
            options = ImageDisplayOptions(
                caption = video?.caption(),
                contentScale = ContentScale.Crop,
            ),
        )
    }

    /**
     * The elvis return exits before ActionVideo is built, so the result is null exactly when the
     * component has no video URI.
     */
    fun FeedLead.toMediaItem(): ActionVideo? {
        val url = (component() as VideoComponentData).videoUri()
        return ActionVideo(
            url = url ?: return null,
            data = this,
        )
    }
}
