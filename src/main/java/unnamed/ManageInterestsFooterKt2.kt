/*
 * Draws a centered footer button from the first inline action of a group card section, or draws
 * nothing when that action lacks a title or a URL. The button shows the title, with a leading icon
 * when the action's icon name resolves to a resource id through the ImageIdResolver. A click sends
 * the title and parsed link to the caller's handler as a ComponentAction.Action.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

@Composable
fun ManageInterestsFooter(
  component: GroupCardSection,
  onClick: (ComponentAction) -> Unit,
  imageIdResolver: ImageIdResolver
) {
  val title = component.actions?.inline?.firstOrNull()?.title
  // A missing URL becomes an empty string, which parses to a Uri equal to Uri.EMPTY and so fails
  // the check below.
  val url = component.actions?.inline?.firstOrNull()?.url ?: ""

  val linkUrl = Uri.parse(url)

  val iconResId =
    resolveIconResId(iconName = component.actions?.inline?.firstOrNull()?.iconName,
                     imageIdResolver = imageIdResolver
    )

  // Returns before any layout is emitted, so a footer without a title or a link takes no space.
  if (title == null || linkUrl == Uri.EMPTY) return

  val borderColor = AppTheme3.colors.outline.subtle
  val buttonTypography = AppTheme3.typography.button
  // An icon-and-text item is used only when an id was resolved; otherwise the button shows plain
  // text.
  val contents =
    StyledText(text = title, styles = buttonTypography.label.style).let {
      if (iconResId != null) {
        ContentItem.IconText(
          icon = ImageVector.vectorResource(iconResId),
          text = it,
          iconAlignment = IconAlignment.START
        )
      } else {
        ContentItem.Text(it)
      }
    }
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        top = AppTheme2.dimensions
          .spacing
          .sectionTop
      ),
    contentAlignment = Alignment.Center
  ) {
    // The container is transparent and only the subtle outline color draws the button's edge; the
    // test tag lets UI tests find it.
    ActionButton(
      modifier = Modifier.testTag("MANAGE_INTERESTS_FOOTER"),
      contentItem = contents,
      style = defaultActionButtonStyle()
        .copy(
          textStyle = buttonTypography.label,
          contentPadding = PaddingValues(
            horizontal = 8.dp,
            vertical = 4.dp
          )
        ),
      buttonStyle = ActionButtonColors(
        container = StateColors(Color.Transparent),
        border = StateColors(borderColor, Color.Transparent)
      ),
      onClick = { onClick(ComponentAction.Action(title, linkUrl)) }
    )
  }
}

/**
 * Returns null without calling the resolver when iconName is null; otherwise returns whatever
 * findImageId gives for that name.
 */
fun resolveIconResId(
  iconName: String?,
  imageIdResolver: ImageIdResolver
): Int? = iconName?.let {
  imageIdResolver.findImageId(
    name = iconName
  )
}
