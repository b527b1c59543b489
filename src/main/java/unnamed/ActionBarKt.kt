/*
 * Renders a Compose action bar: a button row of optional filter, sort, view-option, title and
 * display-option controls, a divider, and an optional text summary of the selected sort and view
 * options. ActionBar renders nothing unless the state is visible and at least one of the five
 * content checks passes; otherwise it wraps the content in renderViewContainer styled by
 * rootViewConfiguration. Each control reads ActionBarState, takes its look from ActionBarStyle and
 * turns a tap into a ComponentAction2 for onAction. The title button is the exception: it builds a
 * ComponentAction for onItemClick. In dropdown mode, choosing a sort emits a LoadContent request
 * for the first page.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ActionBar(
    state: ActionBarState,
    style: ActionBarStyle,
    onAction: (ComponentAction2) -> Unit,
    onItemClick: (ComponentAction) -> Unit
) {
    // Both checks must pass, so a bar with no filters, sorts, view options, title text or display
    // option draws no container at all, not even an empty one.
    if (!isVisible(state.visibility) || !hasAnyContent(state)) {
        return
    }

    renderViewContainer(
        activeStyle = style.rootViewConfiguration,
        content = {
            actionBarContent(state, style, onAction, onItemClick)
        },
    )
}

@Composable
private fun BoxScope.actionBarContent(
    state: ActionBarState,
    style: ActionBarStyle,
    onAction: (ComponentAction2) -> Unit,
    onItemClick: (ComponentAction) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The call order fixes the left-to-right order of the buttons; each control decides
            // for itself whether it appears.
            Filters(state, style, onAction)
            Sort(state, style, onAction)
            ViewOptions(state, style, onAction)
            // The weighted Spacer takes all leftover width, which pushes the title and
            // display-option buttons to the row's end while the other buttons stay at the start.
            Spacer(modifier = Modifier.weight(1F))
            ActionBarItem(state, style, onItemClick)
            DisplayOptionItem(state, style, onAction)
        }
        // This is the same content check ActionBar already required, so the divider under the
        // button row is drawn whenever this content composes.
        if (shouldShowContent(state)) {
            renderViewContainer(
                activeStyle = style.divider,
                content = {
                    dividerContent()
                }
            )
        }
        // The summary appears only when the sort presentation's showsSelectedSummaryLabel flag is
        // set.
        SortSelectionSummary(state, style)
    }
}

@Composable
private fun BoxScope.dividerContent() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        color = Color.Gray.copy(alpha = 0.2F),
        thickness = 1.dp
    )
}

@Composable
private fun ActionBarItem(
    state: ActionBarState,
    style: ActionBarStyle,
    onItemClick: (ComponentAction) -> Unit
) {
    // Only the title text is checked here; the title's uri is parsed only when the button is
    // tapped.
    if (hasTitle(state)) {
        buttonIcon(style = style.actionButton) {
            onActionBarItemClick(onItemClick, state)
        }
    }
}

@Composable
private fun SortSelectionSummary(state: ActionBarState, style: ActionBarStyle) {
    if (!style.sortPresentation.showsSelectedSummaryLabel) {
        return
    }
    SortViewSelectedOptionLabel(state, style)
}

@Composable
private fun SortViewSelectedOptionLabel(
    state: ActionBarState,
    style: ActionBarStyle
) {
    val label = style.selectedLabel
    errorLabel(label)
    // The divider is only drawn under a non-empty label
    if (shouldShowContent(state) && label != LabelDefaults.empty()) {
        renderViewContainer(
            activeStyle = style.divider,
            content = {
                dividerContent()
            }
        )
    }
}

@Composable
fun sortViewSelectedOptionText(state: ActionBarState): String {
    // Null parts are dropped before joining, so the result is the sort text, the view text, both
    // separated by ", ", or an empty string when neither is selected.
    return listOfNotNull(
        selectedSort(state),
        selectedViewOption(state)
    ).joinToString(separator = ", ")
}

@Composable
private fun selectedSort(state: ActionBarState): String? {
    val option = selectedOption(state.sorts) ?: return null
    // An empty or null title yields null, so no sort_label string is formatted with a blank
    // argument.
    val label = option.title?.takeIf { value -> value.isNotEmpty() }

    return label?.let { stringResource(R.string.sort_label, it) }
}

private fun onDisplayOptionClick(onAction: (ComponentAction2) -> Unit) {
    onAction(ComponentAction2.ShowDisplayOptionMenu)
}

private fun onFiltersClick(onAction: (ComponentAction2) -> Unit) {
    onAction(ComponentAction2.ShowFilterMenu)
}

private fun onViewOptionsClick(onAction: (ComponentAction2) -> Unit) {
    onAction(ComponentAction2.ShowViewMenu)
}

@Composable
private fun DisplayOptionItem(
    state: ActionBarState,
    style: ActionBarStyle,
    onAction: (ComponentAction2) -> Unit
) {
    if (hasDisplayOption(state)) {
        buttonIcon(style = style.displayOption) {
            onDisplayOptionClick(onAction)
        }
    }
}

@Composable
private fun selectedViewOption(state: ActionBarState): String? {
    val options = selectedTitles(state.viewOptions)
    // With no selected view titles, this returns null and the summary has no view part; two titles
    // A and B become the single argument "A, B".
    if (options.isEmpty()) {
        return null
    }
    return stringResource(R.string.view_label, options.joinToString(separator = ", "))
}

@Composable
private fun RowScope.Sort(
    state: ActionBarState,
    style: ActionBarStyle,
    onAction: (ComponentAction2) -> Unit
) {
    if (!hasSorts(state)) {
        return
    }
    // Dropdown shows an inline menu and emits the chosen sort directly. BottomSheet shows only a
    // button that sends ShowSortMenu, and the choice is made wherever that action is handled.
    when (style.sortPresentation) {
        SortDisplayStyle.Dropdown -> {
            sortDropdownMenu(state.sorts, onSelected = {
                emitSortSelected(
                    onAction,
                    state,
                    it
                )
            })
            return
        }

        SortDisplayStyle.BottomSheet -> {
            buttonIcon(style = style.sortButton) {
                openSortSheet(onAction)
            }
            return
        }
    }
}

private fun openSortSheet(onAction: (ComponentAction2) -> Unit) {
    onAction(ComponentAction2.ShowSortMenu)
}

@Composable
private fun RowScope.ViewOptions(
    state: ActionBarState,
    style: ActionBarStyle,
    onAction: (ComponentAction2) -> Unit
) {
    if (hasViewOptions(state)) {
        buttonIcon(style = style.viewOptions) {
            onViewOptionsClick(onAction)
        }
    }
}

@Composable
private fun RowScope.Filters(
    state: ActionBarState,
    style: ActionBarStyle,
    onAction: (ComponentAction2) -> Unit
) {
    if (hasFilters(state)) {
        buttonIcon(style = style.filterButton) {
            onFiltersClick(onAction)
        }
    }
}

private fun emitSortSelected(
    onAction: (ComponentAction2) -> Unit,
    state: ActionBarState,
    sortOption: SortOption2
) {
    // The request is rebuilt with PageRequest.Initial(), so a new sort loads from the first page
    // instead of continuing the current paging. The request carries the state's tracking data and
    // scrollToTop setting.
    onAction(
        ComponentAction2.LoadContent(
            state.buildRequest(page = PageRequest.Initial(), sort = sortOption),
            state.metrics.trackingData,
            state.scrollToTop
        )
    )
}

private fun onActionBarItemClick(
    onItemClick: (ComponentAction) -> Unit,
    state: ActionBarState
) {
    // The lead is a StandardLead whose Title body holds two empty strings; only the uri comes from
    // the state.
    onItemClick(
        ComponentAction(
            uri = Uri.parse(state.title.uri),
            lead = LeadModel.StandardLead(
                body = AdaptiveCardModel.Content.Title("", "")
            )
        )
    )
}

private fun hasTitle(state: ActionBarState): Boolean {
    return state.title.text.isNotEmpty()
}

private fun hasDisplayOption(state: ActionBarState): Boolean {
    return state.displayOption != null
}

private fun shouldShowContent(state: ActionBarState): Boolean {
    return hasAnyContent(state)
}

/**
 * Returns true when any one of the five sources is present; shouldShowContent delegates here, so
 * both gates always agree.
 */
private fun hasAnyContent(state: ActionBarState): Boolean {
    return hasFilters(
        state
    ) || hasSorts(state) || hasViewOptions(state) || hasTitle(state) || hasDisplayOption(
        state
    )
}

private fun hasFilters(state: ActionBarState): Boolean {
    return state.filters.isNotEmpty()
}

private fun hasSorts(state: ActionBarState): Boolean {
    return state.sorts.isNotEmpty()
}

private fun hasViewOptions(state: ActionBarState): Boolean {
    return state.viewOptions.isNotEmpty()
}
