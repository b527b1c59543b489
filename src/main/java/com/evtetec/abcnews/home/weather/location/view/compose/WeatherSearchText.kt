/*
 * Renders a single-line outlined search field for weather locations that keeps its own typed text
 * and reports every edit to the caller. WeatherSearchText owns the text state, while private
 * helpers supply the search icon, placeholder and theme colors, and each piece carries a test tag
 * for UI tests.
 */
package com.evtetec.abcnews.home.weather.location.view.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.evtetec.abcnews.core.R
import com.evtetec.cuento.compose.abcnews.theme.custom.CustomTheme

@Composable
fun WeatherSearchText(
    modifier: Modifier = Modifier,
    onTextChanged: (String) -> Unit
) {
    // The text lives only inside this composable, so the caller cannot set or clear it and only
    // observes changes; it survives recomposition but resets when the field leaves the
    // composition.
    var typedText by remember { mutableStateOf("") }

    // Local state is updated first so the field redraws with the new text, and then the same
    // string is forwarded; clearing the field forwards an empty string.
    val handleTextChanged = { newText: String ->
        typedText = newText
        onTextChanged(typedText)
    }

    OutlinedTextField(
        value = typedText,
        onValueChange = handleTextChanged,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("weatherSearchText"),
        placeholder = {
            WeatherSearchTextPlaceHolder()
        },
        leadingIcon = {
            WeatherSearchTextLeadingIcon()
        },
        singleLine = true,
        shape = CustomTheme.shapes.weather.searchText.textField,
        colors = weatherSearchTextColors()
    )
}

/**
 * With a null contentDescription, accessibility services treat the icon as decorative and skip it.
 */
@Composable
private fun WeatherSearchTextLeadingIcon() = Icon(
        modifier = Modifier.testTag("weatherSearchLeadingIcon"),
        painter = painterResource(
            id = R.drawable.ic_search
        ),
        contentDescription = null,
        tint = CustomTheme.colors.weather.searchText.leadingIcon
    )

@Composable
private fun WeatherSearchTextPlaceHolder() = Text(
        modifier = Modifier.testTag("weatherSearchPlaceholder"),
        text = stringResource(R.string.weather_search_placeholder),
        color = CustomTheme.colors.weather.searchText.placeholder,
    )

/**
 * Focused and unfocused states share the same text and border colors, so focus changes do not
 * alter them, while every other color keeps the library default.
 */
@Composable
private fun weatherSearchTextColors() = OutlinedTextFieldDefaults.colors(
        focusedTextColor = CustomTheme.colors.weather.searchText.text,
        unfocusedTextColor = CustomTheme.colors.weather.searchText.text,
        cursorColor = CustomTheme.colors.weather.searchText.cursor,
        focusedBorderColor = CustomTheme.colors.weather.searchText.border,
        unfocusedBorderColor = CustomTheme.colors.weather.searchText.border
    )
