/*
 * Builds Compose takeover headers as two section-specific headers on one shared banner.
 * TakeoverHeaderBanner draws an outer box with outer padding, the composedMaxScreenWidth modifier,
 * a minimum height and a background colour. It centres the caller's content inside a full-width
 * inner box padded by the given values. The branded header passes in a remote logo image, and the
 * breaking-news header passes in a heading text with its own colours.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

@Composable
fun BrandedTakeoverHeader(
    section: GroupCardSection2
) {

    val headerDimensions = AppTheme.dimensions.takeoverHeader

    TakeoverHeaderBanner(
        values = headerDimensions.brandedImagePadding,
    ) {

        // When the section has no logo or it resolves to null, the banner still renders, empty, at
        // its minimum height.
        section.logo?.resolveUrl()?.let {
            ImageComposable.RemoteImage(
                remoteImageUrl = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = headerDimensions.brandedImageMaxHeight)
                    .testTag("TAKEOVER_BANNER_IMAGE"),
                options = ImageOptions(
                    contentScale = ContentScale.Fit,
                ),
            )
        }
    }
}

@Composable
fun BreakingNewsTakeoverHeader(
    section: GroupCardSection2
) {

    val headerDimensions = AppTheme.dimensions.takeoverHeader

    TakeoverHeaderBanner(
        color = AppTheme.colors.takeover.breakingNewsBackground,
        values = headerDimensions.breakingNewsTitlePadding,
    ) {

        // Falls back to the localized breaking-news badge string when the primary text resolves to
        // null.
        val title = resolveText(section.primaryText) ?: stringResource(R.string.badge_breaking_news)

        ThemedText(
            modifier = Modifier
                .semantics {
                    // Marks the title as a heading so accessibility services can navigate to it.
                    heading()
                }
                .testTag("TAKEOVER_BREAKING_NEWS_BANNER_TITLE"),
            text = title,
            style = headerDimensions.breakingNews,
            color = AppTheme.colors.takeover.breakingNewsText,
        )
    }
}

@Composable
fun TakeoverHeaderBanner(
    color: Color = AppTheme.colors.takeover.bannerBackground,
    values: PaddingValues,
    content: @Composable () -> Unit,
) {

    val headerDimensions = AppTheme.dimensions.takeoverHeader

    // Modifier order matters here: the outer padding comes before the background, so the colour
    // fills only the area inside that padding.
    Box(
        modifier = Modifier
            .padding(headerDimensions.breakingNewsOuterPadding)
            .composedMaxScreenWidth()
            .heightIn(min = headerDimensions.breakingNewsMinHeight)
            .background(color)
            .testTag("TAKEOVER_BANNER_HEADER"),
        contentAlignment = Alignment.Center,
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(values),
            contentAlignment = Alignment.Center,
        ) {

            content()
        }
    }
}
