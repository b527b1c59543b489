/*
 * Renders the badge row for blog items and cards: an optional state badge, then a bullet separator
 * and a topic badge when both are present, plus a separate pre-title badge used only for the LIVE
 * state. The item-specific overloads first check hasBadge or isLiveState and then delegate to the
 * StateBadge overloads, which choose title, style and colors per state. Those overloads draw their
 * badges through the Painter/text overload. An empty state title falls back to a string resource,
 * and the count and topic texts are read from the item's metadata tags by category.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import unnamed.AdaptiveCardModel.GroupItem.Enhanced
import unnamed.AdaptiveCardModel.GroupItem.RegularCard
import unnamed.DrawableIds2.logo_badge
import unnamed.InlineStatus.BREAKING_NEWS
import unnamed.InlineStatus.DEVELOPING_NEWS
import unnamed.InlineStatus.EXCLUSIVE_NEWS
import unnamed.InlineStatus.LIVE
import unnamed.InlineStatus.LIVE_UPDATES
import unnamed.MetadataTagCategory.COUNT
import unnamed.MetadataTagCategory.TOPIC
import unnamed.StringResources15.breaking_state_badge
import unnamed.StringResources15.developing_state_badge
import unnamed.StringResources15.exclusive_state_badge
import unnamed.StringResources15.live_state_badge
import unnamed.StringResources15.live_updates_state_badge

@Composable
internal fun CardBadge(
  blogItem: BlogItem,
  style: AbcCardBadgesStyle,
  badgeColors: AbcCardBadgesColorScheme,
) {
  // The guard skips the padded Row when there is nothing to show; hasBadge is true for the four
  // badge states or for any topic tag with a non-empty title.
  if (blogItem.stateBadge.type.hasBadge(blogItem.metadataTags)) {
    CardBadge(blogItem.stateBadge, blogItem.metadataTags, style, badgeColors)
  }
}

@Composable
internal fun CardBadge(card: Enhanced, style: AbcCardBadgesStyle) {
  // Enhanced cards pass no colors, so the StateBadge overload uses its default
  // AppTheme3.colors.cardBadgeColors.
  if (card.stateBadge.type.hasBadge(card.metadataTags)) {
    CardBadge(card.stateBadge, card.metadataTags, style)
  }
}

@Composable
internal fun CardBadge(
  card: RegularCard,
  style: AbcCardBadgesStyle,
  badgeColors: AbcCardBadgesColorScheme,
) {
  if (card.stateBadge.type.hasBadge(card.metadataTags)) {
    CardBadge(card.stateBadge, card.metadataTags, style, badgeColors)
  }
}

@Composable
internal fun CardBadge(
  stateBadge: StateBadge,
  tags: List<NamedTag>,
  style: AbcCardBadgesStyle,
  badgeColors: AbcCardBadgesColorScheme = AppTheme3.colors.cardBadgeColors,
) {
  Row(
      modifier = Modifier.padding(bottom = style.contentSpacing),
      verticalAlignment = CenterVertically,
      horizontalArrangement = spacedBy(style.labelBadge.contentSpacing),
  ) {
    // hasState records whether a state badge was drawn so the separator appears only between two
    // badges. For example, BREAKING_NEWS with a topic tag gives "badge • topic", while LIVE with a
    // topic tag falls to else and shows the topic alone.
    val hasState = when (stateBadge.type) {
      LIVE_UPDATES -> {
        val title = stateBadge.title.ifEmpty { stringResource(live_updates_state_badge) }
        // The count is the title of the first COUNT-category tag and is passed as extraText; it is
        // null when no such tag exists.
        val countText = tags.findCountText()
        // Unlike breaking and developing, live updates uses the topic badge style rather than the
        // label style.
        CardBadge(
            image = null,
            text = title,
            extraText = countText,
            badgeStyle = style.topicBadge,
            badgeColor = badgeColors.liveUpdatesBadge
        )
        true
      }
      BREAKING_NEWS -> {
        val title = stateBadge.title.ifEmpty { stringResource(breaking_state_badge) }
        CardBadge(
            image = null,
            text = title,
            extraText = null,
            badgeStyle = style.labelBadge,
            badgeColor = badgeColors.breakingNewsBadge
        )
        true
      }
      DEVELOPING_NEWS -> {
        val title = stateBadge.title.ifEmpty { stringResource(developing_state_badge) }
        CardBadge(
            image = null,
            text = title,
            extraText = null,
            badgeStyle = style.labelBadge,
            badgeColor = badgeColors.developingNewsBadge
        )
        true
      }
      EXCLUSIVE_NEWS -> {
        // Only the exclusive state carries an icon, drawn before the title inside the same badge.
        val image = painterResource(id = logo_badge)
        val title = stateBadge.title.ifEmpty { stringResource(exclusive_state_badge) }
        CardBadge(
            image = image,
            text = title,
            extraText = null,
            badgeStyle = style.exclusiveBadge,
            badgeColor = badgeColors.exclusiveBadge
        )
        true
      }
      else -> false
    }
    // findTopicTag ignores topic tags whose title is null or empty, so a non-null topic always has
    // a title to show.
    val topic = tags.findTopicTag()
    // Separator between the state badge and the topic badge
    if (hasState && topic != null)
      Text(text = "\u2022", color = badgeColors.separator)
    topic?.title?.let {
      TopicBadge(
          text = it,
          badgeStyle = style.topicBadge,
          badgeColor = badgeColors.topicBadge
      )
    }
  }
}

@Composable
internal fun CardBadge(
  image: Painter? = null,
  text: String,
  extraText: String? = null,
  badgeStyle: CardBadgeStyle,
  badgeColor: BadgeColor,
) {
  // Modifier order matters: clipping before background gives the fill the badge shape, and padding
  // after background keeps the inner padding inside the colored area.
  Row(
      modifier =
          Modifier
              .height(badgeStyle.height)
              .clip(badgeStyle.shape)
              .background(badgeColor.background)
              .padding(badgeStyle.innerPadding),
      horizontalArrangement = spacedBy(badgeStyle.contentSpacing),
      verticalAlignment = CenterVertically
  ) {
    if (image != null)
      Image(
          modifier = Modifier.height(badgeStyle.iconHeight).testTag("cardBadgeIcon"),
          painter = image,
          contentDescription = null
      )
    BlogText(text = text, style = badgeStyle.text, color = badgeColor.textColor)
  }
  // The extra text is a sibling of the Row, not a child, so it is laid out by the caller's
  // container next to the badge, with its own shape, background and text colors.
  BlogText(
      text = extraText,
      modifier =
          Modifier
              .clip(badgeStyle.extraShape)
              .background(badgeColor.extraBackground)
              .padding(badgeStyle.extraInnerPadding),
      style = badgeStyle.extra,
      color = badgeColor.extraTextColor
  )
}

@Composable
internal fun PreTitleCardBadge(
  card: Enhanced,
  style: AbcCardBadgesStyle,
) {
  // Only LIVE reaches the pre-title badge; the inner when repeats that check, so direct calls with
  // other states draw nothing.
  if (card.stateBadge.type.isLiveState()) {
    PreTitleCardBadge(card.stateBadge, style)
  }
}

@Composable
internal fun PreTitleCardBadge(
  card: RegularCard,
  style: AbcCardBadgesStyle,
) {
  if (card.stateBadge.type.isLiveState()) {
    PreTitleCardBadge(
        stateBadge = card.stateBadge,
        style = style
    )
  }
}

@Composable
internal fun PreTitleCardBadge(stateBadge: StateBadge, style: AbcCardBadgesStyle) {
  val badgeColors = AppTheme3.colors.cardBadgeColors
  when (stateBadge.type) {
    LIVE -> {
      val text = stateBadge.title.ifEmpty {
        // The default live text is the string resource formatted with a bullet as its argument.
        stringResource(live_state_badge, "\u2022")
      }
      CardBadge(
          image = null,
          text = text,
          extraText = null,
          badgeStyle = style.labelBadge,
          badgeColor = badgeColors.liveBadge
      )
    }
    else -> {}
  }
}

@Composable
internal fun TopicBadge(text: String, badgeStyle: CardBadgeStyle, badgeColor: BadgeColor) {
  CardBadge(
      image = null,
      text = text,
      extraText = null,
      badgeStyle = badgeStyle,
      badgeColor = badgeColor
  )
}

/**
 * The first COUNT tag wins; its title may itself be null.
 */
private fun List<NamedTag>.findCountText(): String? =
    find { it.category == COUNT.category }?.title

// A badge row is shown for the known state badges or when a topic tag is present
private fun InlineStatus.hasBadge(tags: List<NamedTag>): Boolean {
  val badge = setOf(
      LIVE_UPDATES,
      BREAKING_NEWS,
      DEVELOPING_NEWS,
      EXCLUSIVE_NEWS
  )

  // A topic tag alone is enough, so a LIVE item with a topic tag still gets a row, showing only
  // the topic.
  return badge.contains(this) || tags.findTopicTag() != null
}

private fun InlineStatus.isLiveState(): Boolean {
  val badge = setOf(LIVE)
  return badge.contains(this)
}

/**
 * Returns the first TOPIC tag with a non-empty title, skipping earlier ones whose title is empty.
 */
private fun List<NamedTag>.findTopicTag(): NamedTag? =
    find { it.category == TOPIC.category && !it.title.isNullOrEmpty() }
