/*
 * Renders a condensed stacked card as a row at least 58dp tall, holding a column with two lines of
 * text: the item's primary text, and metadata text that TextUtils3 derives from the item.
 * CondensedCardContent passes its styles and colors straight to CondensedText. CondensedText draws
 * nothing for blank strings, so a card with a blank title or no metadata shows only one line.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
private fun CondensedCardContent(
    content: AdaptiveCardModel.GroupItem.Condensed,
    titleStyle: TextStyle3N,
    titleColor: Color,
    metadataStyle: TextStyle3N,
    metadataColor: Color,
) {
    // The 58dp minimum keeps the card height steady when a line is blank, and the column is
    // centered vertically inside the row.
    Row(
        modifier = Modifier
            .heightIn(min = 58.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            CondensedText(
                modifier = Modifier.testTag("stackedCardTitle"),
                text = content.primaryText,
                style = titleStyle,
                color = titleColor
            )
            // The metadata comes from the whole item rather than from a single field, and a blank
            // result hides this line.
            CondensedText(
                modifier = Modifier.testTag("stackedCardMetadataDetailTags"),
                text = TextUtils3.extractMetadataText(content),
                style = metadataStyle,
                color = metadataColor
            )
        }
    }
}

@Composable
private fun CondensedText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle3N,
    color: Color
) {
    // A blank string emits nothing here, so the column gets no child for that line.
    if (!StringUtils.isBlank(text)) {
        BlogText(
            modifier = modifier,
            text = text,
            style = style,
            color = color,
        )
    }
}
