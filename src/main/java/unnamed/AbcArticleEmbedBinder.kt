/*
 * Renders a feed item as a tappable article embed: a thumbnail above a column of title,
 * description and an optional date. Bind hands the item and the click callback to RenderContent,
 * which casts the item's detail, takes a single Article2 from its content, and draws nothing when
 * that content is not a single article. A tap anywhere on the column reports a ComponentAction
 * that carries the article title, the detail's tap action and the original item. Theme typography
 * and color scheme supply the padding, spacing, text styles and colors for each part.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The binder keeps only the click callback; any other state lives in values remembered inside the
 * composables.
 */
class AbcArticleEmbedBinder(
    private val onClick: (ComponentAction) -> Unit
) : ComponentBinder.ComponentBinder {

    @Composable
    override fun Bind(data: FeedLead) {
        RenderContent(data) { onClick(it) }
    }

    @Composable
    private fun RenderContent(
        data: FeedLead,
        onClick: (ComponentAction) -> Unit
    ) {
        // This is a hard cast, so a detail of any other type throws ClassCastException instead of
        // skipping the item.
        val detail = data.detail() as AbcArticleEmbedComponentDetail
        // Either safe cast failing reaches the return, so multi-item content or a non-Article2
        // item renders nothing at all.
        val article = (detail.content as? ComponentContent.Single)
            ?.item as? Article2
            ?: return

        Column(
            modifier = Modifier
                .clickable {
                    // The reported title is always the article's own title, even when
                    // overrideTitle replaces the title shown below.
                    onClick(
                        ComponentAction(
                            action = ComponentAction.Action2(
                                title = article.title,
                                action = detail.tapAction
                            ),
                            componentData = data
                        )
                    )
                }
                .testTag("ABC_ARTICLE_EMBED_CONTENT"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The single aspect ratio from the detail is passed as both the SD and the HD ratio.
            ArticleEmbedThumbnail(
                aspectRatio = detail.aspectRatio,
                thumbnail = article.thumbnail
            )
            // The shown title prefers the detail's overrideTitle and falls back to the article
            // title when it is null.
            ArticleContent(
                title = detail.overrideTitle ?: article.title,
                description = article.metadata.description,
                date = article.metadata.timestamp
            )
        }
    }

    @Composable
    private fun ArticleEmbedThumbnail(aspectRatio: AspectRatio.AspectRatio, thumbnail: ImageModel?) {
        val colors = AppTheme.colorScheme.articleEmbed
        // With no keys, the placeholder request is built once for this position in the
        // composition, so a later change to the theme icon color does not rebuild it.
        val imageRequest = remember {
            ImageRequest(
                placeholder = iconPlaceholder(
                    R.drawable.icon_photo_unavailable,
                    colors.thumbnail.iconColor
                )
            )
        }
        // A null thumbnail draws neither the image nor its background, so the text column becomes
        // the top of the embed.
        thumbnail?.run {
            ThumbnailImageContent(
                thumbnail = this,
                modifier = Modifier
                    .background(colors.thumbnail.backgroundColor)
                    .applyScreenWidth(isHorizontalPadding = true)
                    .testTag("ABC_ARTICLE_EMBED_THUMBNAIL"),
                sdAspectRatio = aspectRatio,
                hdAspectRatio = aspectRatio,
                imageRequest = imageRequest
            )
        }
    }

    @Composable
    private fun ArticleContent(
        title: String,
        description: String?,
        date: String?
    ) {
        val style = AppTheme.typography.articleEmbed
        val colors = AppTheme.colorScheme.articleEmbed

        Column(
            modifier = Modifier.padding(style.contentPadding),
            verticalArrangement = Arrangement.spacedBy(
                space = style.itemSpacing
            ),
            horizontalAlignment = Alignment.Start
        ) {
            BlogText(
                modifier = Modifier.testTag("ABC_ARTICLE_EMBED_TITLE"),
                text = title,
                textStyle = style.titleStyle,
                color = colors.titleColor
            )

            // A null description is passed straight to BlogText.
            BlogText(
                modifier = Modifier.testTag("ABC_ARTICLE_EMBED_DESCRIPTION"),
                text = description,
                textStyle = style.descriptionStyle,
                color = colors.descriptionColor
            )

            // A null date leaves out the timestamp row entirely.
            date?.let { ArticleEmbedDate(date) }
        }
    }

    @Composable
    private fun ArticleEmbedDate(date: String) {
        val style = AppTheme.typography.articleEmbed
        // The theme's article-embed style decides, for each date string, whether the timestamp
        // appears.
        val shouldShowDate = style.shouldShowDate(date)
        // Visibility and the formatted text follow the current date
        val isDateVisible by remember(shouldShowDate) { mutableStateOf(shouldShowDate) }
        if (isDateVisible) {
            val colors = AppTheme.colorScheme.articleEmbed
            // The date is formatted again on every recomposition of this composable.
            val formattedDate = formatRelative(date)
            // Keyed on the formatted text, so the relative text updates whenever a recomposition
            // formats it differently.
            val dateText by remember(formattedDate) { mutableStateOf(formattedDate) }
            BlogText(
                modifier = Modifier.testTag("ABC_ARTICLE_EMBED_TIMESTAMP"),
                text = dateText,
                textStyle = style.timestampStyle,
                color = colors.timestampColor
            )
        }
    }
}
