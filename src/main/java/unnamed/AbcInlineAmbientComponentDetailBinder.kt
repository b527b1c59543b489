/*
 * Renders a feed lead's video content as a clickable thumbnail, with a title and a subtitle shown
 * when present, and turns taps into ComponentActions built from the detail's CTA uri. Bind
 * remembers a null-filtering callback and passes it to RenderAbcInlineAmbientVideoComponentDetail.
 * That method sizes a box with ModifierUtils.applyScreenWidth and delegates to
 * AbcInlineAmbientVideoComponentView, which wires an outer-box click and a separate thumbnail
 * click. Every action comes from resolveLink, so a lead without a CTA uri yields null, and the
 * shown callbacks drop null before it reaches onNavigate. RenderMediaOverlay draws a CTA button
 * and an optional play button over a box sized to the media ratio.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

/**
 * Receives every non-null action produced here; navigateTo, dispatchNavigation and openLink each
 * filter out null before calling it.
 */
class AbcInlineAmbientComponentDetailBinder(
    val onNavigate: (ComponentAction?) -> Unit
): ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(
        data: FeedLead
    ) {
        // Keyed only on the binder, so the lambda survives recomposition. Through navigateTo it
        // drops null, so a thumbnail tap on a lead with no CTA uri does nothing.
        val onLink = remember(this) {
            {
                    action: ComponentAction? ->
                navigateTo(
                    action
                )
            }
        }
        // The outer box gets the raw onNavigate, but the thumbnail gets onLink, so both paths end
        // at the same callback.
        RenderAbcInlineAmbientVideoComponentDetail(
            data,
            onNavigate = onNavigate,
            onLink
        )
    }

    @Composable
    fun AbcInlineAmbientVideoComponentView(
        data: FeedLead,
        videoComponentColorScheme: VideoComponentColorScheme,
        screenModifier: Modifier,
        onNavigate:(ComponentAction?) -> Unit,
        onVideoClick: (ComponentAction?) -> Unit
    ) {
        // Safe casts: if the content is not VideoContent, or its first image is not a Video2,
        // video is null; the thumbnail then shows only its placeholder, and no title or subtitle
        // is drawn.
        val videoData = data.detail.content as? ComponentContent.VideoContent
        val video = videoData?.firstImage as? Video2
        // Rebuilt whenever data, the binder or onNavigate changes, so a click always resolves the
        // link of the current lead.
        val onClickMediaOverlayState: () -> Unit = remember(data, this, onNavigate) {
            {
                dispatchNavigation(data, onNavigate)
            }
        }
        // The same screenModifier is applied to the outer Box, this Box and the thumbnail, so all
        // three share the screen-width rule.
        Box(
            modifier = screenModifier.clickable(onClick = onClickMediaOverlayState)
                .testTag("videoContainer")
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // video view
                val thumbnailOnClick: (() -> Unit) = remember(this@AbcInlineAmbientComponentDetailBinder, onVideoClick, data) {
                    {
                        // The thumbnail gets its own click handler, which is not filtered here;
                        // dispatchVideoClick may pass null, and the callback decides what to do
                        // with it.
                        dispatchVideoClick(onVideoClick, data)
                    }
                }
                VideoThumbnail(
                    data.detail.mediaRatio,
                    screenModifier,
                    video,
                    videoComponentColorScheme,
                    thumbnailOnClick
                )
                // Title and subtitle are each composed only when the Video2 has a non-null value,
                // so a missing field leaves no padded gap.
                video?.title?.let {
                    TitleText(it, AppTheme3.colorScheme.videoComponent, AppTheme3.style.videoText)
                }
                video?.subtitle?.let {
                    SubtitleText(it, AppTheme3.colorScheme.videoComponent, AppTheme3.style.videoText)
                }
            }
        }
    }

    @Composable
    fun RenderAbcInlineAmbientVideoComponentDetail(
        data: FeedLead,
        onNavigate: (ComponentAction?) -> Unit,
        onVideoClick: (ComponentAction?) -> Unit
    ) {
        // The width depends on the detail's isEdgeToEdge flag; the resulting modifier is reused
        // further down rather than rebuilt.
        val screenModifier: Modifier = ModifierUtils.applyScreenWidth(
            Modifier,
            data.detail.isEdgeToEdge
        )
        Box(
            modifier = screenModifier,
            contentAlignment = Alignment.TopStart
        ) {
            val videoComponentColorScheme = AppTheme3.colorScheme.videoComponent

            AbcInlineAmbientVideoComponentView(
                data,
                videoComponentColorScheme,
                screenModifier,
                onNavigate,
                onVideoClick
            )
        }
    }

    /**
     * Draws a box at the media aspect ratio, with a CTA button anchored bottom-end that opens the
     * lead's link; a play button is added only when isVideo is true.
     */
    @Composable
    fun RenderMediaOverlay(
        modifier: Modifier,
        data: FeedLead,
        isVideo: Boolean = false,
        onClickPlay: () -> Unit = { noOp() },
    ) {
        val overlayColors = AppTheme3.colorScheme.inlineMedia
        val overlayStyle = AppTheme3.style.inlineMedia
        // Passes the DEFAULT preset ratio as the fallback for the detail's mediaRatio before
        // padding and filling the box.
        Box(
            modifier = modifier.aspectRatio(
                MediaUtils.aspectRatioOrDefault(data.detail.mediaRatio, AspectRatio.Preset.DEFAULT.ratio)
            )
                .padding(overlayStyle.contentPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            val buttonModifier = Modifier.align(Alignment.BottomEnd)
                .height(30.dp)
                .background(overlayColors.background)
                .testTag(
                    "inlineMediaAction"
                )
            // Container and content colours both use transparent as their second state colour.
            val buttonColors = ActionButtonColors(
                containerColors = StateColors(overlayColors.background, Color.Transparent),
                contentColors = StateColors(overlayColors.content, Color.Transparent),
            )
            val buttonStyle = ActionButtonStyle(
                textStyle = DesignTheme.components.actionButton.labelStyle.copy(
                    textStyle = overlayStyle.button.textStyle
                ),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            )
            // Routed through navigateToLink, so a lead without a CTA uri makes the button a no-op
            // instead of sending null.
            val onClick: () -> Unit = remember(this@AbcInlineAmbientComponentDetailBinder, data) {
                {
                    navigateToLink(
                        data
                    )
                }
            }
            // The label comes from ctaButtonText, with the play icon placed after the text.
            val buttonContent: ContentItem = ContentItem.IconText(
                text = StyledText(
                    data.detail.ctaButtonText,
                    overlayStyle.button.textStyle,
                ),
                icon = ImageVector.vectorResource(DrawableIds2.icon_play_article),
                iconAlign = IconAlignment.END,
            )
            ActionButton.Render(
                modifier = buttonModifier,
                content = buttonContent,
                style = buttonStyle,
                colors = buttonColors,
                onClick = onClick
            )
            // isVideo defaults to false and onClickPlay defaults to noOp, so callers that omit
            // both get no play button.
            if (isVideo) {
                PlayButton.Render(
                    this,
                    10.dp,
                    onClick = onClickPlay,
                    testTag = "inlinePlayPlayAction"
                )
            }
        }
    }

    @Composable
    fun SubtitleText(
        text: String,
        viewColorScheme: VideoComponentColorScheme,
        textStyles: VideoTextStyles
    ) {
        val viewModifier = Modifier.padding(
            AppTheme3.style.videoSpacing.subtitlePadding
        ).testTag("videoSubtitle")
        // The subtitle text is wrapped for ExpandableText, with the action styled separately
        // through subtitleAction.
        val expandableTextDetails = ExpandableTextDetails(
            text = text,
            textColor = viewColorScheme.title,
            textStyle = textStyles.subtitle,
        )

        ExpandableText(
            expandableTextDetails,
            viewModifier,
            textStyles.subtitleAction.textStyle,
        )
    }

    @Composable
    fun TitleText(
        text: String,
        viewColorScheme: VideoComponentColorScheme,
        textStyles: VideoTextStyles
    ) {
        val viewModifier = Modifier.padding(
            AppTheme3.style.videoSpacing.titlePadding
        ).testTag("videoTitle")
        // The title is drawn with the title text style and the scheme's title colour, and is
        // tagged for tests.
        BlogText.Render(
            modifier = viewModifier,
            text = text,
            style = textStyles.title,
            color = viewColorScheme.title,
        )
    }

    @Composable
    fun VideoThumbnail(
        thumbnailRatio: AspectRatio,
        screenModifier: Modifier,
        video: Video2?,
        viewColorScheme: VideoComponentColorScheme,
        onClick: () -> Unit
    ) {
        val thumbnailUrl = video?.thumbnail?.url
        // Wraps the sized, tagged and coloured modifier in a click handler with an accessibility
        // label; the aspect ratio falls back to the DEFAULT preset.
        val imageViewModifier = MediaUtils.clickableWithLabel(
            screenModifier
                .testTag("videoThumbnail")
                .background(color = viewColorScheme.thumbnailBackground)
                .aspectRatio(MediaUtils.aspectRatioOrDefault(thumbnailRatio, AspectRatio.Preset.DEFAULT.ratio)),
            onClick,
            stringResource(StringIds.photo_component_accessibility_label_action)
        )
        // A tinted placeholder stands in while the image loads, and also when thumbnailUrl is
        // null.
        val placeHolder = ImageLoader5.placeholderPainter(
            DrawableIds2.ic_photo_unavailable,
            viewColorScheme.thumbnailPlaceHolderColorTint
        )
        val imageRequest = ImageRequest(
            placeholder = placeHolder
        )
        // The image is cropped to fill the ratio box; its content description is the video title,
        // which is null when there is no video.
        val options = ImageOptions(
            contentScale = ContentScale.Crop,
            contentDescription = video?.title
        )
        TextComposable.Image(
            modifier = imageViewModifier,
            url = thumbnailUrl,
            request = imageRequest,
            options = options
        )
    }

    private fun dispatchNavigation(
        data: FeedLead,
        onNavigate: (ComponentAction?) -> Unit
    ) {
        // Null from resolveLink stops here, so onNavigate only ever receives a real action.
        resolveLink(data)?.let(onNavigate)
    }

    /**
     * Unlike dispatchNavigation, this forwards the possibly null action unchanged.
     */
    private fun dispatchVideoClick(
        onVideoClick: (ComponentAction?) -> Unit,
        data: FeedLead
    ) = onVideoClick(resolveLink(data))

    private fun navigateTo(action: ComponentAction?) {
        action?.let(onNavigate)
    }


    private fun noOp() = Unit

    /**
     * The extension openLink handles a null receiver, so a missing uri leads to no call at all.
     */
    private fun navigateToLink(data: FeedLead) = resolveLink(data).openLink(onNavigate)

    fun ComponentAction?.openLink(onNavigate: (ComponentAction?) -> Unit) {
        this?.let(onNavigate)
    }

    // Builds the action for the CTA uri; null when the detail has no uri.
    fun resolveLink(data: FeedLead) = data.detail.ctaButtonUri?.let {
        // The action carries both the uri and the whole lead as its component.
        ComponentAction(
            uri = it,
            component = data,
        )
    }
}
