/*
 * Draws a theme takeover header in Compose. It is a padded box with a minimum height, and the
 * header fills it with the section's logo. Every size comes from the current theme's group card
 * section style. Test tags let UI tests find both the banner and the image.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag

@Composable
fun UnifiedThemeTakeoverBanner(
    content: @Composable () -> Unit,
) {

    val style = AppTheme2.current().nodeGroupCardSectionStyle()

    // Padding comes before heightIn in the chain, so the minimum height applies to the area inside
    // the padding.
    Box(
        modifier = Modifier
            .padding(style.themeTakeOverPadding)
            .heightIn(min = style.themeTakeOverImageMinHeight)
            .testTag("TAKEOVER_BANNER_HEADER"),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content is aligned to the top-start corner of the box.
        content()
    }
}

@Composable
fun UnifiedThemeTakeoverHeader(
    abc: GroupCardSection2
) {
    val style = AppTheme2.current().nodeGroupCardSectionStyle()

    UnifiedThemeTakeoverBanner {
        // When there is no logo or no resolved URL, the banner is still drawn with its minimum
        // height but stays empty.
        val logoUrl = abc.logo?.resolveUrl()
        logoUrl?.let { url ->
            ImageComposable(
                url,
                modifier = Modifier
                    .widthIn(max = style.themeTakeOverImageMaxWidth)
                    .heightIn(max = style.themeTakeOverImageMaxHeight)
                    .testTag("TAKEOVER_BANNER_IMAGE"),
                options = ImageOptions(
                    contentScale = ContentScale.Fit,
                ),
            )
        }
    }
}
