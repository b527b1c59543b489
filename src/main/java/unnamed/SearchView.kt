/*
 * Lays out a search screen: bar icons styled by theme, a header with query and suggestions, then a
 * content slot filling the remaining height. No state is held here; the query and all actions come
 * from the caller, and the content lambda receives the current query.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.core.view.WindowCompat

@Composable
fun SearchViewLayout(
  darkTheme: Boolean,
  query: String,
  suggestions: List<String>,
  onQueryChange: (String) -> Unit,
  onSuggestionClick: (String) -> Unit,
  onBack: () -> Unit,
  onClear: () -> Unit,
  content: @Composable (String) -> Unit,
) {
  SearchStatusBarAppearance(darkTheme = darkTheme)

  Column(
    modifier = Modifier
      .fillMaxSize()
      .testTag("search_view_root"),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    SearchHeader(
      query = query,
      suggestions = suggestions,
      onQueryChange = onQueryChange,
      onSuggestionClick = onSuggestionClick,
      onBack = onBack,
      onClear = onClear,
    )

    // weight(1f) gives this box all height the header leaves, and status bar insets are marked
    // consumed so inset-aware children don't pad for them again.
    Box(
      modifier = Modifier
        .weight(1f)
        .consumeWindowInsets(WindowInsets.statusBars),
      contentAlignment = Alignment.TopStart,
    ) {
      content(query)
    }
  }
}

// Light system bar icons are used whenever the dark theme is off.
@Composable
fun SearchStatusBarAppearance(darkTheme: Boolean) {
  val view = LocalView.current
  // Layout previews have no Activity window, so the cast below would fail there.
  if (view.isInEditMode) return
  // Reruns only when darkTheme changes; with darkTheme true both flags below become false, which
  // asks for light bar icons.
  LaunchedEffect(darkTheme) {
    // The view's context must itself be an Activity, or this cast throws.
    val window = (view.context as Activity).window
    val controller = WindowCompat.getInsetsController(window, view)
    controller.isAppearanceLightStatusBars = !darkTheme
    controller.isAppearanceLightNavigationBars = !darkTheme
  }
}
