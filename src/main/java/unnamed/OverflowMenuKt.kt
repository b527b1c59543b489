/*
 * Shows an overflow menu as a modal bottom sheet whose visibility follows the store's view state.
 * OverflowMenu maps each view state to a visibility flag and opens the sheet while that flag is
 * true; overflowSheetContent then draws a header row with a selector, a divider and every item,
 * all reading the same collected state. Header and item selections hide the sheet first, then
 * dispatch the chosen action followed by CloseMenuAction. The selector's selections hide the sheet
 * and dispatch only their action. The onDismiss callback runs after the sheet goes from shown to
 * hidden.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
internal fun ColumnScope.overflowSheetContent(
    store: EventSink4,
    scope: CoroutineScope,
    sheetState: SheetState,
    items: ImmutableList,
    renderer: ComposableRenderer,
) {
    // This one collected state feeds the header, the selector and every item, so all of them
    // redraw from the same view state.
    val state by store.viewState().collectAsState()
    // The header and the items share this lambda, so their selections also send CloseMenuAction
    // after the sheet hides.
    val onItemSelected: (PlayerEvent2) -> Unit = { action ->
        hideSheetThenSelect(scope, sheetState, store, action)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(DimenRes.menu_metadata_start_padding),
                top = dimensionResource(DimenRes.menu_metadata_top_padding),
                end = dimensionResource(DimenRes.menu_metadata_end_padding),
                bottom = 0.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        renderer.renderHeader(
            state = state,
            onAction = onItemSelected,
            modifier = Modifier
                .align(Alignment.Top)
                .weight(1f),
        )
        // The selector uses the quiet variant, so its selections never dispatch CloseMenuAction.
        SelectorProvider.selector()
            .renderSelector(
                viewState = state,
                onAction = { action -> hideSheetThenSelectQuietly(scope, sheetState, store, action) },
                modifier = Modifier,
            )
    }

    HorizontalDivider(
        modifier = Modifier.padding(
            top = dimensionResource(DimenRes.menu_divider_top_padding),
            bottom = dimensionResource(DimenRes.menu_divider_bottom_padding),
        ),
        color = PlayerSkinThemeAccessor.getOverflowColorScheme().dividerColor(),
    )

    items.forEach { item ->
        item.renderItem(
            state = state,
            onAction = onItemSelected,
            modifier = Modifier.align(Alignment.Start),
        )
    }
}

@Composable
fun OverflowMenu(
    store: EventSink4,
    items: ImmutableList,
    renderer: ComposableRenderer,
    onDismiss: () -> Unit = { },
) {
    // Records that the sheet was shown in an earlier composition, so onDismiss fires only on a
    // shown-to-hidden change and not when the menu starts out hidden.
    var dismissHandled by remember { mutableStateOf(false) }
    // With no keys, remember builds the mapped flow once and reuses it across recompositions.
    val selectionState = remember {
        FlowOps.distinct(store.viewState().map { ItemStateMapper.from(it).isVisible() })
    }
    // Starts at false, so the sheet stays closed until the flow emits its first value.
    val isSheetVisible by selectionState.collectAsState(initial = false)

    if (isSheetVisible) {
        // skipPartiallyExpanded opens the sheet fully expanded, with no half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val sheetModifier = Modifier
            .safeContentPadding()
            .fillMaxWidth()
        val sheetContainer = PlayerSkinThemeAccessor.getOverflowColorScheme().containerColor()
        val visualStyle = PlayerSkinThemeAccessor.getShapes().sheetShape()
        val handleVisual = SheetLambdas.dragHandle()
        // Keyed on store, so the same dismiss lambda is reused until the store changes.
        val dismissAction = remember(store) { { store.dispatch(CloseMenuAction) } }

        ModalBottomSheet(
            onDismissRequest = dismissAction,
            modifier = sheetModifier,
            sheetState = sheetState,
            shape = visualStyle,
            containerColor = sheetContainer,
            dragHandle = handleVisual,
        ) {
            overflowSheetContent(
                store = store,
                scope = scope,
                sheetState = sheetState,
                items = items,
                renderer = renderer,
            )
        }
        dismissHandled = true
    } else {
        if (dismissHandled) {
            // With a constant key, the effect launches once while this branch stays composed and
            // calls onDismiss from a coroutine rather than during composition.
            LaunchedEffect(key1 = true) {
                onDismiss()
            }
            // Trace: visible true sets the flag to true; the next false launches the effect and
            // clears the flag; a later false with the flag cleared does nothing.
            dismissHandled = false
        }
    }
}

/**
 * invokeOnCompletion runs whether hide() finishes, fails or is cancelled, and the error is
 * ignored, so the action and then CloseMenuAction are dispatched in every case.
 */
private fun hideSheetThenSelect(
    scope: CoroutineScope,
    sheetState: SheetState,
    store: EventSink4,
    action: PlayerEvent2,
) {
    scope.launch {
        sheetState.hide()
    }.invokeOnCompletion { error ->
        store.dispatch(action)
        store.dispatch(CloseMenuAction)
    }
}

/**
 * Same flow as hideSheetThenSelect but without CloseMenuAction.
 */
private fun hideSheetThenSelectQuietly(
    scope: CoroutineScope,
    sheetState: SheetState,
    store: EventSink4,
    action: PlayerEvent2,
) {
    scope.launch {
        sheetState.hide()
    }.invokeOnCompletion { error ->
        store.dispatch(action)
    }
}
