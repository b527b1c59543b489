/*
 * Renders a duration or gallery badge as a row holding optional caller content and the badge
 * title. AbcTextBadge picks an accessibility string id from the badge subtype. The private
 * semantics helper joins the resolved string with the title. drawBadgeBackground fills the clipped
 * area with the scheme's background color.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Composable
fun AbcTextBadge(
  badge: MediaItem3,
  modifier: Modifier = Modifier,
  style: BadgeStyle,
  colors: BadgeColors,
  resources: ResourceStrings? = null,
  content: @Composable () -> Unit = {}
) {
  // Only DurationBadge and GalleryBadge have a description string; any other MediaItem3 goes to
  // Unreachable.throwUnreachable().
  val accessibilityId = when (badge) {
    is DurationBadge -> StringRes.video_length_description
    is GalleryBadge -> StringRes.gallery_description
    else -> Unreachable.throwUnreachable()
  }

  // Outer padding comes before the clip, so it stays transparent; inner padding comes after
  // drawBehind, so the background covers it.
  Row(
      modifier = modifier
          .padding(style.outerPadding)
          .clip(style.shape)
          .drawBehind { drawBadgeBackground(colors) }
          .padding(style.innerPadding)
          .semantics {
            setBadgeDescription(resources, accessibilityId, badge)
          },
      horizontalArrangement = Arrangement.spacedBy(style.spacing),
      verticalAlignment = Alignment.CenterVertically
  ) {
    // Caller content sits before the title, separated by style.spacing.
    content()
    BlogText(
        text = badge.title,
        modifier = Modifier.testTag("ABC_DURATION_CONTENT"),
        style = style.textStyle,
        color = colors.scheme.textColor
    )
  }
}

internal fun DrawScope.drawBadgeBackground(colors: BadgeColors) = drawRect(
    color = colors.scheme.backgroundColor
)

private fun SemanticsPropertyReceiver.setBadgeDescription(
  resources: ResourceStrings?,
  stringId: Int,
  badge: MediaItem3
) {
  // Null resources yield an empty prefix, leaving only a space before the title.
  contentDescription = "${resources?.getString(stringId).orEmpty()} ${badge.title}"
}
