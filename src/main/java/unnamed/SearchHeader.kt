/*
 * Builds a Compose search header: a text field beside a cancel button, with an optional list of
 * suggestions below whose matching text is bolded. SearchHeader holds its own saveable copy of the
 * query and passes it to SearchBar and SuggestionsList. Each edit, clear or suggestion pick
 * updates that copy first and then calls the caller's callback. Submitting from the keyboard or
 * picking a suggestion hides the keyboard and clears focus before onSearch runs. highlightMatch
 * does the case-insensitive matching that styles each suggestion.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

@Composable
fun SearchHeader(
    query: String,
    suggestions: List<String>,
    onSearch: (String) -> Unit,
    onValueChange: (String) -> Unit = { /*NoOp*/ },
    onClear: () -> Unit = { /*NoOp*/ },
    onCancel: () -> Unit,
    key: String = "search-header",
) {
    // The query parameter only seeds this state. A later different query from the caller is
    // ignored unless key also changes, which re-runs the initializer. Because the state is
    // saveable, typed text survives configuration changes.
    var searchQuery by rememberSaveable(key) { mutableStateOf(query) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val tokens = AppTheme.tokens.searchHeader
    val colors = AppTheme.colors.searchHeader
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colors.container),
    ) {
        // The status bar inset is applied on this inner column, so the outer background still
        // draws behind the status bar while the content sits below it.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(tokens.headerPadding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The submit lambda reads searchQuery from this composable's state, not
                // SearchBar's query argument. It always submits the latest local text.
                SearchBar(
                    modifier = Modifier.weight(1f),
                    query = searchQuery,
                    onValueChange = { newValue ->
                        searchQuery = newValue
                        onValueChange(newValue)
                    },
                    onClear = {
                        searchQuery = ""
                        onClear()
                    },
                    onSearch = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        onSearch(searchQuery)
                    },
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Cancel forwards straight to onCancel and leaves searchQuery unchanged; resetting
                // it is up to the caller.
                ActionButton(
                    text = ButtonLabel.Text(stringResource(StringResourceIds.search_cancel_button)),
                    style = ActionButtonStyle(
                        fontStyle = tokens.buttonTextStyle,
                    ),
                    color = ContentStyle(
                        disabledContainer = InteractiveColor(Color.Transparent),
                        enabledContainer = InteractiveColor(colors.cancelButton),
                    ),
                    onClick = onCancel,
                )
            }
            // Suggestions are shown exactly as the caller supplies them, with no filtering here.
            // An empty list removes the whole block, including its padding.
            if (suggestions.isNotEmpty()) {
                SuggestionsList(
                    query = searchQuery,
                    suggestions = suggestions,
                    onSelect = { suggestion ->
                        searchQuery = suggestion
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        onSearch(suggestion)
                    },
                )
            }
        }
    }
}

@Composable
fun SuggestionsList(
    query: String,
    suggestions: List<String>,
    onSelect: (String) -> Unit,
) {
    val colors = AppTheme.colors.searchHeader
    val tokens = AppTheme.tokens.searchHeader
    val highlightColor = colors.suggestion
    // The styled strings are rebuilt only when the query, the list or the highlight colour
    // changes. Each Triple holds the raw text for onSelect, the styled text and a top padding. The
    // first item gets 0dp and the rest get 8dp, so with the 8dp bottom padding items sit 16dp
    // apart.
    val computedSuggestions = remember(query, suggestions, highlightColor) {
        suggestions.mapIndexed { index, suggestion ->
            Triple(
                suggestion,
                suggestion.highlightMatch(query, highlightColor),
                if (index == 0) 0.dp else 8.dp
            )
        }
    }
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // The click hands back the raw suggestion string, not the annotated one.
        computedSuggestions.forEach { (suggestion, annotated, topPadding) ->
            BlogText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = topPadding, bottom = 8.dp)
                    .clickable { onSelect(suggestion) },
                text = annotated,
                style = tokens.suggestionStyle,
                color = colors.suggestion,
            )
        }
    }
}

/**
 * Only the first case-insensitive occurrence is bolded and coloured. For example, "Kotlin
 * Tips".highlightMatch("tip") finds index 7 and appends "Kotlin ", then a styled "Tip", then "s".
 * An empty query matches at index 0, so the styled span is empty and the whole string stays plain.
 */
fun String.highlightMatch(query: String, color: Color): AnnotatedString {
    return buildAnnotatedString {
        val startIndex = indexOf(string = query, ignoreCase = true)
        if (startIndex >= 0) {
            append(substring(0, startIndex))
            withStyle(style = SpanStyle(color = color, fontWeight = FontWeight.Bold)) {
                append(substring(startIndex, startIndex + query.length))
            }
            append(substring(startIndex + query.length))
        } else {
            // With no match, the receiver is appended unstyled.
            append(this@highlightMatch)
        }
    }
}

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    query: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    onSearch: () -> Unit,
) {
    val colors = AppTheme.colors.searchHeader
    val tokens = AppTheme.tokens.searchHeader
    val shape = RoundedCornerShape(8.dp)
    // singleLine together with ImeAction.Search turns the keyboard's action key into a search key,
    // routed through KeyboardActions to onSearch.
    OutlinedTextField(
        modifier = modifier,
        value = query,
        onValueChange = onValueChange,
        singleLine = true,
        textStyle = tokens.field.textStyle,
        shape = shape,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colors.header,
            unfocusedTextColor = colors.header,
            focusedContainerColor = colors.focusedContainerColor,
            unfocusedContainerColor = colors.unfocusedContainerColor,
            focusedBorderColor = colors.focusedBorderColor,
            unfocusedBorderColor = colors.unfocusedBorderColor,
            cursorColor = colors.header,
        ),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = { onSearch() },
        ),
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = stringResource(StringResourceIds.search_icon_content_description),
                tint = colors.header,
            )
        },
        trailingIcon = {
            if (query.isNotEmpty()) {
                // The clear button appears only while the query is non-empty. It calls onClear,
                // which in SearchHeader empties the local state before notifying the caller.
                IconButton(onClick = onClear) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(StringResourceIds.search_clear_search_icon_content_description),
                        tint = colors.header,
                    )
                }
            }
        },
    )
}
