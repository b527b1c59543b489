/*
 * Renders a breaking-news feed item as a tappable card and reports its impression and taps through
 * one callback. `bind` builds a colour scheme from the item's detail and a theme colour, reads the
 * card style from the theme dimensions, and hands both to `render`. `render` lays out a row with a
 * column (badge and primary text) and a trailing arrow icon. Both the impression report and the
 * tap send a `ComponentAction` to `onAction`, with the component itself as the impression payload.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import unnamed.AbcBreakingNewsComponentDetail.Badge.BREAKING_NEWS
import unnamed.AbcBreakingNewsComponentDetail.Badge.DEVELOPING_NEWS
import unnamed.AbcBreakingNewsComponentDetail.Badge.WEATHER_ALERT
import unnamed.AbcBreakingNewsComponentDetail.Badge.WEATHER_ALERTS

/**
 * `stateFactory` supplies the colour scheme, `resources` supplies the badge labels, and `onAction`
 * receives every impression and tap action the card produces.
 */
public class BreakingNewsBinder constructor(
  val resources: ResourceStrings,
  val stateFactory: ColorProvider,
  val onAction: (ComponentAction) -> Unit
) : ComponentBinding.ComponentBinder<AbcBreakingNewsComponentDetail> {

  @Composable
  override fun bind(component: FeedLead<AbcBreakingNewsComponentDetail>) {
    val colors = AppTheme.colors
    // Keyed on the detail and theme colour, so the scheme is rebuilt when either changes. The cast throws
    // if the factory returns any other scheme type.
    val colorScheme = remember(component.detail, colors.value4) {

      stateFactory.createColorScheme(component.detail, colors.value4) as AbcBreakingNewsUnifiedColorScheme
    }
    // The style is read from the theme on each composition and is not remembered, so a theme
    // change reaches the layout right away.
    val style = AppTheme.dimens.breakingNewsStyle

    render(
      component = component,
      style = style,
      colors = colorScheme
    )

    // Runs once per component while bind stays in composition, so recompositions report no extra impression.
    LaunchedEffect(component) {
      component.trackImpression()
    }
  }

  // Reports the breaking news impression each time this is called.
  fun FeedLead<AbcBreakingNewsComponentDetail>.trackImpression() = onAction(
    ComponentAction(
      action = ComponentAction.Url(
        url = DeepLinks.baseUri
          .buildUpon()
          .appendQueryParameter(
            "event_type",
            "breaking_news_event"
          )
          .build()
      ),
      impressionPayload = this
    )
  )

  @Composable
  fun mainContent(
    modifier: Modifier,
    detail: AbcBreakingNewsComponentDetail,
    style: AbcBreakingNewsGridStyle,
    colors: AbcBreakingNewsUnifiedColorScheme
  ) {
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(style.verticalContentSpacing),
      horizontalAlignment = Alignment.Start
    ) {
      // The badge's background colour depends on the badge kind, while its text colour is always
      // the scheme's title colour.
      BlogText(
        text = badgeText(detail.badge),
        modifier = Modifier
          .background(badgeColor(detail.badge, colors), style.badgeShape)
          .padding(style.badgePadding)
          .testTag("breakingNewsTitle"),
        style = style.title,
        color = colors.title
      )
      BlogText(
        text = detail.primaryText,
        modifier = Modifier.testTag("breakingNewsPrimaryText"),
        style = style.primaryText,
        color = colors.primaryText
      )
    }
  }

  @Composable
  fun render(
    component: FeedLead<AbcBreakingNewsComponentDetail>,
    style: AbcBreakingNewsGridStyle,
    colors: AbcBreakingNewsUnifiedColorScheme
  ) {
    // A takeover child stretches to the parent's full width and is only clipped, with no container
    // fill; any other card draws the container colour behind its shape. The chain after the `when`
    // applies to both cases. Padding comes after `clickable`, so the padded margin is also part of
    // the tap target. `mergeDescendants` makes accessibility services treat the card as one
    // element.
    val modifier = when {
      component.detail.isTakeoverChild -> Modifier
        .composedFillMaxParentWidth()
        .clip(style.containerShape)
      else -> Modifier
        .background(colors.container, style.containerShape)
    }.focusable()
      .semantics(mergeDescendants = true) {}
      .clickable { component.openUrl() }
      .padding(style.containerPadding)
      .testTag("breakingNewsCard")

    Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.spacedBy(style.horizontalContentSpacing),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Weight 1 gives the text column all the width the icon leaves free, so long text wraps
      // instead of pushing the arrow out of the row.
      mainContent(
        modifier = Modifier.weight(1f),
        detail = component.detail,
        style = style,
        colors = colors
      )
      // The icon has no content description because the card's merged semantics and click handler
      // already stand for it. The fixed size, then the background, then the padding draw the arrow
      // inset within a filled button shape.
      Icon(
        imageVector = ImageVector.vectorResource(DrawableId.icon_arrow_right),
        contentDescription = null,
        modifier = Modifier.size(style.primaryButtonSize)
          .background(colors.primaryButton, style.primaryButtonShape)
          .padding(style.primaryButtonPadding),
        tint = colors.iconTint
      )
    }
  }

  // Opens the tap target of the card, if it has one.
  private fun FeedLead<AbcBreakingNewsComponentDetail>.openUrl() {
    // With a null `tapAction` the tap does nothing and no action is sent. Otherwise the URL goes
    // out tagged with the primary text as its tracking marker.
    detail.tapAction?.let {
      onAction(
        ComponentAction(
          action = ComponentAction.Url(
            url = it,
            trackingMarker = detail.primaryText
          ),
          impressionPayload = this
        )
      )
    }
  }

  /**
   * Only `DEVELOPING_NEWS` gets its own colour. `BREAKING_NEWS`, `WEATHER_ALERT` and
   * `WEATHER_ALERTS` all share the breaking-news badge colour.
   */
  fun badgeColor(
    badge: AbcBreakingNewsComponentDetail.Badge,
    colors: AbcBreakingNewsUnifiedColorScheme
  ): Color = if (badge == DEVELOPING_NEWS) colors.developingNewsBadge else colors.breakingNewsBadge

  /**
   * The `when` has no `else`, so it must name every `Badge` value. A new badge kind will not
   * compile until it is given a label here.
   */
  fun badgeText(badge: AbcBreakingNewsComponentDetail.Badge): String = when (badge) {
    BREAKING_NEWS -> resources.getString(StringResourceIds.badge_breaking_news)
    DEVELOPING_NEWS -> resources.getString(StringResourceIds.badge_developing_news)
    WEATHER_ALERT -> resources.getString(StringResourceIds.badge_weather_alert)
    WEATHER_ALERTS -> resources.getString(StringResourceIds.badge_weather_alerts)
  }

}
