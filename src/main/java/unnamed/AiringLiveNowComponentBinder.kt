/*
 * Draws a feed lead as one horizontal row holding a logo, the item's title and an "on now" badge.
 * Bind unwraps the lead's detail and passes it to RenderContent, which picks the row colour from
 * the live flag and then calls Logo. Logo shows the thumbnail through Card, or LogoPlaceholder
 * when there is none. Sizes, paddings, shapes and text styles come from the theme's airingLiveNow
 * styles, and colours from its abcColors.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

/** ComponentBinder for [LiveNowItem]. */
class AiringLiveNowComponentBinder : ComponentBinder.ComponentBinder {

    @Composable
    override fun Bind(component: FeedLead) {
        // The cast is unchecked, so a lead whose detail is not a LiveNowItem throws
        // ClassCastException here.
        RenderContent((component.detail() as LiveNowItem))
    }

    @Composable
    fun Logo(thumbnail: ImageModel?) {
        val theme = AppTheme.styles.airingLiveNow

        // The box has a fixed theme width, its height follows the content, and the logo is pinned
        // to the top start corner.
        Box(
            modifier =
                Modifier
                    .padding(theme.logoPadding)
                    .width(theme.logoSize)
                    .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            if (thumbnail != null) {
                // The thumbnail's own aspect ratio is used, with the standard preset as fallback,
                // and the default icon is supplied as the image placeholder.
                Card(
                    image = thumbnail,
                    modifier = Modifier.testTag("ABC_AIRING_LIVE_NOW_CUSTOM_LOGO"),
                    aspectRatio = thumbnail.aspectRatio,
                    fallbackRatio = AspectRatio.Preset.Standard,
                    customContent =
                        CardImageOverrides(
                            placeholder =
                                ImageRequest.Content { _ ->
                                    LogoPlaceholder()
                                },
                        ),
                )
            } else {
                // Adding default logo as a placeholder
                LogoPlaceholder()
            }
        }
    }

    /**
     * Used both when there is no thumbnail and as Card's placeholder content.
     */
    @Composable
    fun LogoPlaceholder() {
        Image(
            imageVector = ImageVector.vectorResource(DrawableResourceIds6.icon_abc_epg_airing_live_now),
            contentDescription = stringResource(StringResourceIds10.content_description_logo),
            modifier = Modifier.testTag("ABC_AIRING_LIVE_NOW_DEFAULT_LOGO"),
        )
    }

    @Composable
    fun RenderContent(content: LiveNowItem) {
        val theme = AppTheme.styles.airingLiveNow
        val abcTheme = AppTheme.colors.abcColors
        // Live items get the live colour, and any other item gets the replay colour.
        val backgroundColor =
            if (content.isLive) {
                abcTheme.liveBackground
            } else {
                abcTheme.replayBackground
            }
        Row(
            modifier =
                Modifier
                    .background(backgroundColor, theme.shape)
                    .applyScreenWidth(true)
                    .padding(theme.containerPadding)
                    .testTag("ABC_AIRING_LIVE_CONTAINER"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Logo(content.logo)
            // weight(1f, fill = false) measures the title after the logo and badge and caps it at
            // the space left, so a long title shrinks rather than pushing the badge off the row.
            BlogText(
                modifier =
                    Modifier.padding(theme.titlePadding)
                        .weight(1f, fill = false)
                        .testTag("ABC_AIRING_LIVE_NOW_TITLE"),
                text = content.title,
                style = theme.title,
                color = abcTheme.titleColor,
            )
            // Outer padding sits outside the clipped background, and inner padding keeps the text
            // off the badge edges.
            BlogText(
                modifier =
                    Modifier
                        .padding(theme.liveNowPadding)
                        .clip(theme.liveNowShape)
                        .background(abcTheme.badge.background)
                        .padding(theme.liveNowInnerPadding)
                        .testTag("ABC_AIRING_LIVE_NOW_LIVE_NOW_BADGE"),
                text = stringResource(StringResourceIds10.on_now),
                style = theme.liveNow,
                color = abcTheme.badge.textColor,
            )
        }
    }
}
