/*
 * Draws a footer for a group card section showing how many topics are followed, with a manage
 * button beside it. The title and deep link come from the first inline action of the section. The
 * count comes from the lead's following-count attribute, found through followingCountValue and
 * attributeValue. The footer text is built from string resources, and the count digits are set in
 * bold. Nothing is drawn unless a title exists and the parsed deep link differs from Uri.EMPTY.
 * Pressing the button sends an Action2 carrying the title and Uri.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ManageInterestsFooter(lead: FeedLead.StandardLead?, section: GroupCardSection2, strings: ResourceStrings, onAction: (ComponentAction.Action2) -> Unit) {
    val actions = section.actions
    val content = actions?.inline
    // The cast is a hard cast: if the first inline action is non-null but not InlineContent, it
    // throws.
    val inlineContent = content?.let { inlineActions ->
        inlineActions.firstOrNull() as InlineContent?
    }
    val title = inlineContent?.title
    val deeplink = inlineContent?.deeplink
    val deeplinkUri = Uri.parse(deeplink ?: "")
    val followingCount = remember(lead) {
        // A non-Int result falls back to 0. For example, when the attribute is missing,
        // followingCountValue returns false and the safe cast yields 0. The state is reset
        // whenever the lead changes.
        val initialCount = (lead?.let { it -> followingCountValue(it) } as? Int) ?: 0
        mutableIntStateOf(initialCount)
    }
    val followingCountText = followingCount.intValue
    // Rebuilt only when the count changes; strings is not a key.
    val footerText = remember(followingCountText) {
        buildAnnotatedString {
            // A count of 0 uses the no-topics string. Any other count uses the plural string, with
            // the count given both as the quantity and as the format argument.
            val text =
                if (followingCountText == 0) strings.getString(StringResourceIds4.interests_no_following_topics) else strings.getQuantityString2(
                    PluralResourceIds.interests_count_footer,
                    followingCountText,
                    followingCountText
                )
            append(text)
            if (followingCountText > 0) {
                val toString = followingCountText.toString()
                // Finds where the count's digits appear in the formatted text. For a count of 12
                // found at index 10, bold covers indices 10 up to 12. When the digits are not
                // found, no style is added.
                val df = StringUtils.indexOf(text, toString, 0, false)
                if (df != -1) addStyle(SpanStyle(fontWeight = FontWeight.Bold), df, toString.length + df)
            }
        }
    }

    if (title != null && deeplinkUri != Uri.EMPTY) {
        val colors = AppTheme3.colors.manageInterestsFooter
        val vc = AppTheme3.styles.manageInterestsFooter
        Column(
            modifier = Modifier.testTag("MANAGE_INTERESTS_FOOTER"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalDivider(
                modifier = Modifier.applyScreenWidth(true).padding(vc.dividerPadding).testTag("abcDivider"),
                color = AppTheme3.colors.divider.color, thickness = 0.5.dp
            )
            Row(
                modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(vc.rowPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the text take the width left over after the wrap-sized button.
                BlogText.AnnotatedText(
                    modifier = Modifier.weight(1f).testTag("MANAGE_INTERESTS_FOOTER_COUNT_TEXT"),
                    text = footerText,
                    typography = vc.countTypography,
                    textColor = colors.countTextColor
                )
                val element = (
                    ContentItem.IconText(
                        icon = ImageVector.vectorResource(DrawableIds2.ic_edit),
                        label = StyledText(
                            text = stringResource(StringResourceIds4.interests_manage),
                            textStyle = vc.buttonTypography.labelStyle
                        ),
                        alignment = IconAlignment.END
                    )
                    )
                ActionButton.Button(
                    modifier = Modifier.wrapContentSize().testTag("MANAGE_INTERESTS_FOOTER_BUTTON"),
                    content = element,
                    skin = ActionButton.defaultStyle().copy(vc.buttonTypography),
                    colorProvider = colors.buttonColors,
                    onClick = remember(title, onAction, deeplinkUri) {
                        { onAction(ComponentAction.Action2(title, deeplinkUri)) }
                    }
                )
            }
        }
    }
}

/**
 * Reads the following-count attribute of the lead; false when the lead has no such attribute.
 */
fun followingCountValue(lead: FeedLead): Any? {
    val attributes = lead.attributes
    val key = FollowingCountKey
    if (attributes.containsKey(key)) {
        // requireNotNull throws if the attributes map has the key but LeadAttributes.find returns
        // null.
        val attribute = requireNotNull(LeadAttributes.find(lead, key))
        return attributeValue(attribute)
    }
    return false
}

fun attributeValue(attribute: LeadAttribute.Value): Any? {
    if (attribute is LeadAttribute.Value.Wrapped) {
        // Only Wrapped values are unwrapped, and their content must be a ValueHolder or the cast
        // throws. Any other kind yields false, which the footer turns into a count of 0.
        return (attribute.content as ValueHolder).value
    }
    return false
}
