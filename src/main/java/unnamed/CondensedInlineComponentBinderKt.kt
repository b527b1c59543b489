/*
 * Renders a lead's card content in a condensed inline layout. renderCondensedContentDirect hands
 * the lead to RenderCondensedContent. That builds a full-width, vertically centred row at least 58
 * dp high with the theme's content padding. The row holds CondensedDataContent, which stacks the
 * title text above the metadata text with 8 dp between them.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CondensedDataContent(lead: FeedLead) {
    Column(
        modifier = Modifier
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(space = 8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
        {
            // lead.content must be a CardModel.CardContent.CardContent; this as cast, and the one
            // on the metadata call, throw ClassCastException for any other type.
            inlineTitleText(
                text = (lead.content as CardModel.CardContent.CardContent).primaryText,
            )
            inlineMetaDataText(
                metaData = TextUtils3.extractMetaData(content = lead.content as CardModel.CardContent.CardContent),
                testTag = "inlineCardDetailTags",
            )
        }
    )
}

@Composable
internal fun RenderCondensedContent(lead: FeedLead) {
    Row(
        modifier = Modifier
            .padding(
                paddingValues = AppTheme
                    .current
                    .dimensions
                    .contentPadding,
            )
            .heightIn(min = 58.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        {
            CondensedDataContent(lead = lead,)
        }
    )
}

/**
 * NonRestartableComposable keeps this wrapper from being its own restart scope, so recomposition
 * runs through its caller.
 */
@Composable
@NonRestartableComposable
internal fun renderCondensedContentDirect(lead: FeedLead) {
    RenderCondensedContent(lead = lead,)
}
