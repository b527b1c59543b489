/*
 * Groups badge colors for each card badge kind (live, breaking, developing, exclusive, topic) plus
 * one separator color.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class AbcCardBadgesColorScheme(
  val liveBadge: BadgeColor,
  val liveUpdatesBadge: BadgeColor,
  val breakingNewsBadge: BadgeColor,
  val developingNewsBadge: BadgeColor,
  val exclusiveBadge: BadgeColor,
  val topicBadge: BadgeColor,
  val separator: Color
) : ColorScheme2
