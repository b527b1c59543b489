/*
 * Renders a single-line outlined search field that keeps its own text in remembered state and
 * reports every edit to the caller. The private helpers read and write that state and supply the
 * theme colors, the leading icon and the placeholder, each tagged for UI tests.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * The public Composable for displaying a search bar.
 *
 * @param modifier The modifier to apply to this layout node.
 * @param onSearchTextChanged The callback to execute when the search word changes.
 */
@Composable
fun WeatherSearchText(
    modifier: Modifier = Modifier,
    onSearchTextChanged: (String) -> Unit
) {

    // The text lives inside this composable and survives recomposition, but it is dropped when the
    // composable leaves the composition. The caller only hears about it through
    // onSearchTextChanged and cannot set it.
    val searchText = remember { mutableStateOf("") }

    val currentType = AppTheme.styles.searchText
    // Reading the state here subscribes this composable, so each edit recomposes it with the new
    // value.
    val searchTextValue = getSearchText(searchText)

    // On each change the state is written first and then read back, so the callback receives the
    // same string the field will show on the next recomposition.
    OutlinedTextField(
        value = searchTextValue,
        placeholder = { WeatherSearchTextPlaceHolder() },
        leadingIcon = { WeatherSearchTextLeadingIcon() },
        onValueChange = {
            setSearchText(searchText, it)
            onSearchTextChanged(getSearchText(searchText))
        },
        colors = weatherSearchTextColors(),
        textStyle = currentType.bodyTypography.subtitle1,
        singleLine = true,
        shape = currentType.shapes.searchRoundedShape,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("weatherSearchText")
    )
}

/**
 * Text and border use one theme color for both focused and unfocused states. Any color not set
 * here falls back to the Material 3 defaults.
 */
@Composable
private fun weatherSearchTextColors() =
    OutlinedTextFieldDefaults.colors(
        focusedTextColor = AppTheme.colors.components.searchTextField.colorTextSearchText,
        unfocusedTextColor = AppTheme.colors.components.searchTextField.colorTextSearchText,
        cursorColor = AppTheme.colors.components.searchTextField.colorCursorSearchText,
        focusedBorderColor = AppTheme.colors.components.searchTextField.colorBorderSearchText,
        unfocusedBorderColor = AppTheme.colors.components.searchTextField.colorBorderSearchText
    )

/**
 * Reads the current search text.
 */
private fun getSearchText(searchText: MutableState<String>) = searchText.value

/**
 * Private method used to set search text.
 */
private fun setSearchText(searchText: MutableState<String>, text: String) {
    searchText.value = text
}

/**
 * Private composable used as the content of the leading icon.
 */
@Composable
private fun WeatherSearchTextLeadingIcon() {
    // Because contentDescription is null, accessibility services treat the icon as decorative.
    Icon(
        painter = painterResource(R.drawable.icon_search),
        contentDescription = null,
        tint = AppTheme.colors.components.searchTextField.colorIconSearchText,
        modifier = Modifier.testTag("weatherSearchLeadingIcon")
    )
}

/**
 * Private composable used as the content of the placeholder.
 */
@Composable
private fun WeatherSearchTextPlaceHolder() {
    // This uses the same subtitle1 style as the entered text, so the placeholder and the input
    // share one text style.
    Text(
        text = stringResource(R.string.search_placeholder),
        color = AppTheme.colors.components.searchTextField.colorTextPlaceholder,
        style = AppTheme.styles.searchText.bodyTypography.subtitle1,
        modifier = Modifier.testTag("weatherSearchPlaceholder")
    )
}
