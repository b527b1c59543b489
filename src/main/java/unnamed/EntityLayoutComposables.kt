/*
 * Exposes composable renderers as lambda values that forward to functions in the same object, so
 * callers can pass them around as parameters. The text renderer takes its caps flag, text style
 * and label color from LayoutThemeAccessor each time it composes. The row renderer centres its
 * children vertically and packs them toward the end edge.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

object EntityLayoutComposables {

  /**
   * Each getter builds a new lambda on every access, and that lambda only delegates, so it behaves
   * the same as calling the named function directly.
   */
  val booleanContent: @Composable (Boolean?, @Composable () -> Unit) -> Unit
    get() = { value, content ->
      booleanWrapper(value, content)
    }

  val emptyContent: @Composable (AdaptiveCardModel?) -> Unit
    get() = { theme ->
      placeholderContent(theme)
    }

  val textContent: @Composable (String, AdaptiveCardModel?) -> Unit
    get() = { label, theme ->
      textLabel(label, theme)
    }

  val navigationContent: @Composable (FeedLead, (Any) -> Unit) -> Unit
    get() = { route, onEvent ->
      navigationStub(route, onEvent)
    }

  val rowContent: @Composable (@Composable RowScope.() -> Unit) -> Unit
    get() = { content ->
      CenteredRow(content)
    }

  @Composable
  fun textLabel(label: String, theme: AdaptiveCardModel?) {
    // The caps flag and the text style come from one config object, so with allCaps set the label
    // is upper-cased before it is drawn; for example "Save" shows as "SAVE".
    val capsStyle = LayoutThemeAccessor.style.config
    Text(
      text = if (capsStyle.allCaps) label.uppercase() else label,
      modifier = Modifier.fillMaxWidth(),
      color = LayoutThemeAccessor.colorScheme.getOptions().label,
      textAlign = TextAlign.Center,
      style = capsStyle.textStyle,
    )
  }

  @Composable
  fun navigationStub(route: FeedLead, onNavigate: (Any) -> Unit) {
  }

  @Composable
  fun booleanWrapper(value: Boolean?, content: @Composable () -> Unit) {
    content()
  }

  @Composable
  fun placeholderContent(card: AdaptiveCardModel?) {
  }

  @Composable
  fun CenteredRow(content: @Composable RowScope.() -> Unit) {
    Row(
      modifier = Modifier,
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.End,
      content = content,
    )
  }

}
