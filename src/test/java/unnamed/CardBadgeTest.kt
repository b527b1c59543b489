/*
 * Renders CardBadge composables under Robolectric and checks which texts and icon nodes appear. A
 * single CardBadgeStyle instance fills all three badge slots of AbcCardBadgesStyle, so differences
 * between badges come from the badge data, not the style. The first test uses the overload that
 * takes a BlogItem and explicit colours. The second uses the one that takes a StateBadge, its tags
 * and the style.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardBadgeTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * The same style object is reused below for every slot, so no test depends on one slot's text
     * styles, shapes or sizes.
     */
    private val badge = CardBadgeStyle(
        TextStyle3(TextStyle.Default), TextStyle3(TextStyle.Default), RoundedCornerShape(4.dp), RoundedCornerShape(4.dp),
        PaddingValues(4.dp), PaddingValues(4.dp), 4.dp, 12.dp, 24.dp,
    )
    private val style = AbcCardBadgesStyle(badge, badge, badge, 8.dp)
    /**
     * The topic tag's category comes from MetadataTagCategory.TOPIC, which is how CardBadge tells
     * it apart from the COUNT tag in the second test.
     */
    private val topic = NamedTag(TagAction(null, null), MetadataTagCategory.TOPIC.category, "Politics")

    @Test
    fun untitledBreakingBadgeShowsItsLabelThenTheTopicAfterASeparator() {
        // The badge has no title, so "Breaking" can only come from the BREAKING_NEWS status
        // itself.
        compose.setContent { CardBadge(BlogItem(StateBadge(type = InlineStatus.BREAKING_NEWS), listOf(topic)), style, AppTheme3.colors.cardBadgeColors) }

        compose.onNodeWithText("Breaking").assertExists()
        // The bullet character must render as its own text node between the status label and the
        // topic name.
        compose.onNodeWithText("\u2022").assertExists()
        compose.onNodeWithText("Politics").assertExists()
    }

    @Test
    fun liveUpdatesBadgeCarriesTheCountTagAndTheExclusiveOneItsLogo() {
        val count = NamedTag(TagAction(null, null), MetadataTagCategory.COUNT.category, "12 updates")
        compose.setContent {
            // Both badges share one composition, so the assertions below cannot tell which badge
            // drew a node.
            CardBadge(StateBadge("Election night", InlineStatus.LIVE_UPDATES), listOf(count), style)
            CardBadge(StateBadge(type = InlineStatus.EXCLUSIVE_NEWS), emptyList(), style)
        }

        compose.onNodeWithText("Election night").assertExists()
        compose.onNodeWithText("12 updates").assertExists()
        compose.onNodeWithText("Exclusive").assertExists()
        // assertExists only proves that some node carries the tag, and only the exclusive badge is
        // expected to show a logo.
        compose.onNodeWithTag("cardBadgeIcon").assertExists()
    }
}
