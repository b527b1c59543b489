/*
 * Renders a feed item's date row. The row holds an optional pin badge, a formatted date label and,
 * for blog entries with a canonical URL, a share button at the row's end. Bind casts the component
 * detail to a date component and picks a colour by pinned state. It then chooses the date
 * formatting by content type and hands the pieces to dateRow for layout. Tapping share builds a
 * deep-link URI that carries the title and URL as query parameters, then passes it with the feed
 * item to the onAction callback given at construction.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource

/**
 * Holds no state apart from the callback, and every share tap is reported through onAction.
 */
class AbcDateBinder(
    private val onAction: (ComponentAction) -> Unit
) : ComponentBinder.ComponentBinder {
    /**
     * Reads the metadata field that matches the date kind. A missing value, or any other kind,
     * gives an empty string, which is still passed on for formatting.
     */
    private fun getDateText(dateKind: DateKind, metadata: ArticleMetadata): String = when(dateKind){
        DateKind.Publication -> metadata.published.orEmpty()
        DateKind.Modified -> metadata.modified.orEmpty()
        else -> ""
    }

    @Composable
    override fun Bind(componentData: FeedLead) {
        // This cast is unchecked, so Bind requires the lead's detail to be a date component and
        // throws ClassCastException for anything else.
        val model = componentData.detail as Element2.DateComponent2
        val colors = AppTheme3.colors.dateComponent
        // Pinned items use the pinned colour and all others use the default one.
        val contentColor = when {
            model.isPinned -> colors.pinned
            else -> colors.other
        }
        val pinned = model.isPinned
        // Only blog entries with a canonical URL can be shared
        var shareData: Pair<String?, String>? = null

        // Content that is not VideoContent, or whose identifiable matches none of the three types,
        // falls to the else branch. Articles are formatted without a time zone, while blog
        // summaries and entries use the model's zone. Blog entries also use the short hour-minutes
        // AM/PM pattern with the zone shown.
        val (dateText, dateColor) = when(val it = (model.content as? VideoContent)?.identifiable) {
            is Article2 -> getDateText(model.dateKind, it.metadata)
                .let { dateText -> DateText.format(dateText, model.locale, color = contentColor)}

            is BlogSummary -> getDateText(model.dateKind, it.metadata)
                .let { dateText -> DateText.formatZoned(dateText, model.locale, model.timeZone, color = contentColor)}

            is BlogEntryModel -> {
                // The share title may be null. Only a non-null canonical URL produces share data,
                // so entries without one show no button.
                shareData = it.metadata.canonicalUrl
                    ?.let { uri -> PairFactory.pair(it.metadata.shareTitle, uri) }
                getDateText(model.dateKind, it.metadata)
                    .let { dateText ->
                        DateText.formatZoned(dateText,
                            model.locale,
                            model.timeZone,
                            color = contentColor,
                            DatePattern.SHORT_HOUR_MINUTES_AM_PM_TIMEZONE)}
            }

            else -> PairFactory.pair(null, contentColor)
        }
        dateRow(pinned, dateText, dateColor, shareData, componentData)

    }

    @Composable
    private fun dateRow(
        pinned: Boolean,
        dateText:String?,
        color: CuentoBackgroundContentColor,
        shareData: Pair<String?, String>?,
        componentData: FeedLead,
    ) {
        // The row is top-aligned, so the pin badge and date label each centre themselves
        // vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("dateRow"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            showPinned(pinned)
            DateText.DateLabel(dateText, color, modifier = Modifier
                .align(Alignment.CenterVertically)
                .testTag("date"))
            // Placed last so the share button follows the label.
            showShare(shareData, componentData)
        }
    }

    @Composable
    private fun RowScope.showPinned(pinned: Boolean) {
        // Nothing is drawn when not pinned, so the date starts at the row's leading edge.
        if (pinned) {
            val dimens = AppTheme3.spacing.pinned
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = dimens.endPadding)
                    .size(dimens.size)
                    .clip(RoundedCornerShape(dimens.corner))
                    .background(AppTheme3.colors.dateComponent.pinnedIcon.background)
            ) {
                // The icon is decorative: with a null contentDescription, accessibility services
                // skip it.
                Icon(
                    imageVector = ImageVector.vectorResource(DrawableIds.icon_pin),
                    contentDescription = null,
                    modifier = Modifier.padding(dimens.iconPadding),
                    tint = AppTheme3.colors.dateComponent.pinnedIcon.foreground
                )
            }
        }
    }

    @Composable
    private fun RowScope.showShare(
        shareData: Pair<String?, String>?,
        componentData: FeedLead
    ) {
        if (shareData != null) {
            // The weighted spacer takes all spare width and pushes the share button to the row's
            // end. It is added only when sharing is possible.
            Spacer(modifier = Modifier.weight(1f))
            val shareModifier = Modifier
                .testTag("share")
                .size(AppTheme3.spacing.share.size)
            IconButton(
                  onClick = { shareClick(shareData, componentData) },
                  modifier = shareModifier,
                content = {
                      shareIcon(shareData)
                }
            )
        }
    }

    @Composable
    private fun shareIcon(shareData: Pair<String?, String>) {
        val modifier = Modifier.padding(AppTheme3.spacing.share.padding)
        // The share title doubles as the accessibility label and is empty when there is no title.
        Icon(
            ImageVector.vectorResource(DrawableIds.icon_share),
            contentDescription = shareData.first ?: "",
            modifier = modifier,
            tint = AppTheme3.colors.dateComponent.shareIcon)
    }

    /**
     * The URI is built at tap time, not during composition.
     */
    private fun shareClick(shareData: Pair<String?, String>, componentData: FeedLead) {
        val uri = buildShareUri(shareData)
        onAction(ComponentAction(Action2(uri = uri), componentData))
    }

    /**
     * A null title becomes an empty title parameter, and Uri.Builder percent-encodes both query
     * values.
     */
    private fun buildShareUri(shareData: Pair<String?, String>): Uri =
        DeepLinks.shareBase().buildUpon()
            .appendQueryParameter("title", shareData.first ?: "")
            .appendQueryParameter("url", shareData.second).build()


}
