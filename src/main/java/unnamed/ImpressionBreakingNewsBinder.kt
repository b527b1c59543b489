/*
 * Renders a breaking-news feed item as a clickable card with a badge, a title and a divider, and
 * reports an impression for it. Bind builds the card, passes its body to NewsContent and its
 * clicks to openLink, then starts the impression side effect. The badge helpers choose colors and
 * text from the detail's badge, so the badge box and the divider share one background color. Each
 * path casts lead.detail to AbcBreakingNewsComponentDetail, so a lead carrying any other detail
 * type throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.AbcBreakingNewsComponentDetail.Badge

@Suppress("FunctionName")
class ImpressionBreakingNewsBinder(
    val resources: ResourceStrings,
    val courier: Courier,
    val onClick: (ComponentAction) -> Unit
) : ComponentBinder.ComponentBinder {

    @Composable
    override fun Bind(
        lead: FeedLead
    ) {
        val dimensions = AppTheme.dimensions
        val colors = AppTheme.colors

        CuentoCard(
            modifier = Modifier
                .composedMaxScreenWidth()
                .testTag("breakingNewsCard"),
            cardStyle = dimensions.cardStyle(),
            cardColors = colors.cardColors(),
            onClick = { openLink(lead) },
            cardContent = { NewsContent(lead) }
        )

        // Called on every composition, but the impression is sent only when the effect's keys
        // change.
        ImpressionEventSideEffect(courier, lead)
    }

    @Composable
    fun NewsContent(
        lead: FeedLead
    ) {
        val dimensions = AppTheme.dimensions
        val colors = AppTheme.colors
        val detail = lead.detail as AbcBreakingNewsComponentDetail
        Column(
            modifier = Modifier
                .padding(dimensions.screenPadding()),
            verticalArrangement = Arrangement.spacedBy(dimensions.itemSpacing()),
            horizontalAlignment = Alignment.Start
        ) {
            Badge(detail.badge)
            BlogText(
                modifier = Modifier.testTag("breakingNewsTitle"),
                text = detail.primaryText,
                style = dimensions.titleStyle(),
                color = colors.titleColor()
            )
            // Uses the badge background color so the line matches the badge above it.
            HorizontalDivider(
                modifier = Modifier.composedMaxScreenWidth(),
                thickness = 2.dp,
                color = badgeBackgroundColor(detail.badge)
            )
        }
    }

    @Composable
    fun Badge(badge: Badge) {
        val dimensions = AppTheme.dimensions

        Box(
            modifier = Modifier
                .background(
                    color = badgeBackgroundColor(badge),
                    shape = dimensions.badgeShape()
                )
                .padding(dimensions.badgePadding())
                .testTag("breakingNewsBadgeBackground"),
            contentAlignment = Alignment.TopStart
        ) {
            BlogText(
                modifier = Modifier.testTag("breakingNewsBadge"),
                text = badgeText(badge),
                style = dimensions.badgeTextStyle(),
                color = badgeTextColor(badge)
            )
        }
    }

    /**
     * Only DEVELOPING_NEWS takes the badgeBackground palette and every other badge uses
     * defaultBadge. badgeTextColor makes the same choice with onSecondary, so text and background
     * always come from one palette.
     */
    @Composable
    fun badgeBackgroundColor(badge: Badge): Color = when (badge) {
        Badge.DEVELOPING_NEWS -> AppTheme.colors.badgeBackground().secondary()
        else -> AppTheme.colors.defaultBadge().secondary()
    }

    @Composable
    fun badgeTextColor(badge: Badge): Color = when (badge) {
        Badge.DEVELOPING_NEWS -> AppTheme.colors.badgeBackground().onSecondary()
        else -> AppTheme.colors.defaultBadge().onSecondary()
    }

    /**
     * The when has no else branch, so it covers every Badge value and a new value must be mapped
     * here before this compiles. uppercase() ignores the device locale, e.g. "Breaking news" is
     * shown as "BREAKING NEWS".
     */
    fun badgeText(badge: Badge): String = when (badge) {
        Badge.DEVELOPING_NEWS -> resources.getString(StringResourceIds.badge_developing_news)
        Badge.BREAKING_NEWS -> resources.getString(StringResourceIds.badge_breaking_news)
        Badge.WEATHER_ALERT -> resources.getString(StringResourceIds.badge_weather_alert)
        Badge.WEATHER_ALERTS -> resources.getString(StringResourceIds.badge_weather_alerts)
    }.uppercase()

    @Composable
    fun ImpressionEventSideEffect(
        courier: Courier,
        lead: FeedLead
    ) {
        // A different Context gives a different hash code, so the id changes and the effect
        // restarts.
        val feedInstanceId = LocalContext.current.hashCode().toString()
        // The coroutine runs once per key pair and is relaunched only when the context id or the
        // lead changes, so recomposition alone does not resend the event.
        LaunchedEffect(feedInstanceId, lead) {
            // The event id joins the two ids with no separator, e.g. "48213" and "story7" give
            // "48213story7".
            val impressionEvent = ImpressionEvent(
                feedInstanceId + (lead.detail as AbcBreakingNewsComponentDetail).id,
                lead = lead
            )
            courier.send(impressionEvent)
        }
    }

    fun openLink(lead: FeedLead) {
        val detail = lead.detail as AbcBreakingNewsComponentDetail
        // With no tapAction the tap is dropped and onClick is never called.
        val tapAction = detail.tapAction ?: return
        val bubbleInfo = ComponentAction.Action(label = detail.primaryText, action = tapAction)
        onClick(ComponentAction(action = bubbleInfo, lead = lead))
    }
}
