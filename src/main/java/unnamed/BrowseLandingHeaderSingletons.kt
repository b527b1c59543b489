/*
 * Builds a row-scoped composable for the browse search header. It draws a mirrored, theme-tinted
 * search icon followed by hint text. The lambda only forwards its RowScope receiver to
 * SearchIconContent, which reads the vector, colors and typography at composition time.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

object BrowseLandingHeaderSingletons {

  /**
   * Kept in the object so every caller gets the same lambda instance.
   */
  val searchIconLambda: @Composable RowScope.() -> Unit = {
    SearchIconContent(this)
  }

  @Composable
  fun SearchIconContent(scope: RowScope) {
    with(scope) {
      val vector = ImageVector.vectorResource(id = DrawableIds2.icon_search_selected)
      val iconTint = AppTheme3.colorScheme.palette.iconColor
      // The icon is mirrored horizontally
      val modifier =
        Modifier
          .padding(start = 16.dp, end = 8.dp)
          .scale(-1f, 1f)
      // A null contentDescription marks the icon as decorative, leaving the hint text to describe
      // the row.
      Icon(imageVector = vector, contentDescription = null, modifier = modifier, tint = iconTint)
      val hint = stringResource(id = StringResourceIds4.browse_search_hint)
      val textColor = AppTheme3.colorScheme.palette.textColor
      val textStyle = AppTheme3.typography.body
      // Inside a Row, fillMaxWidth takes the width left after the icon and its padding.
      BlogText(modifier = Modifier.fillMaxWidth(), text = hint, style = textStyle, color = textColor)
    }
  }
}
