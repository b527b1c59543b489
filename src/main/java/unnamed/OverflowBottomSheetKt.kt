/*
 * Shows a modal bottom sheet with a centered title and a divider, followed by either a loading box
 * (when the detail list is empty) or a lazy list of clickable action rows. Theme colors and styles
 * are read once at the top and passed down as parameters through each composable in turn. Every
 * row's click calls the same onAction, which defaults to onDismissRequest, so by default tapping
 * any row acts like dismissing the sheet. Each row's icon and text take the detail's tint resource
 * when it has one, and otherwise the theme content color.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

@Composable
fun OverflowBottomSheet(
    resources: ResourceStrings,
    title: String,
    details: List<OverflowComponentDetail>,
    onDismissRequest: () -> Unit = {},
    onAction: () -> Unit = onDismissRequest
) {
    // Colors and styles are read once here and passed to every child composable as parameters
    // instead of being re-read further down.
    val colors = AppTheme.current().searchBarColors()
    val styles = AppTheme.styles().appBarStyles()

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .padding(styles.sheetPadding())
            .testTag("overflowBottomSheet"),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colors.containerColor(),
        dragHandle = { OverflowDragHandle(colors, styles) }
    ) {
        // The sheet's content lambda runs in ColumnScope, so the title helper can be a ColumnScope
        // extension and use align.
        OverflowSheetContent(title, styles, colors, details, resources, onAction)
    }
}

@Composable
private fun ColumnScope.OverflowSheetContent(
    title: String,
    styles: AppBarStyles,
    colors: SearchBarColors,
    details: List<OverflowComponentDetail>,
    resources: ResourceStrings,
    onAction: () -> Unit
) {
    TitleDivider(title, styles, colors)
    OverflowContent(details, colors, resources, styles, onAction)
}

@Composable
private fun ColumnScope.TitleDivider(
    title: String,
    styles: AppBarStyles,
    colors: SearchBarColors
) {
    BlogText(
        text = title,
        style = styles.titleStyle(),
        color = colors.titleColor(),
        modifier = Modifier
            .padding(styles.titleStyle().padding())
            .align(Alignment.CenterHorizontally)
            .testTag("overflowTitle")
    )

    HorizontalDivider(
        modifier = Modifier.padding(top = 8.dp),
        thickness = 1.dp,
        color = colors.dividerColor()
    )
}

@Composable
private fun OverflowContent(
    details: List<OverflowComponentDetail>,
    colors: SearchBarColors,
    resources: ResourceStrings,
    styles: AppBarStyles,
    onAction: () -> Unit
) {
    // An empty list counts as still loading, so a 120dp box with an indicator replaces the rows
    // and there is no separate empty state.
    if (details.isEmpty()) {
        Loading()
    } else {
        ActionRowItems(colors, resources, styles, onAction, details)
    }

    // The closing divider and the inset spacer are drawn in both the loading and the list case.
    HorizontalDivider(thickness = 1.dp, color = colors.dividerColor())
    // The spacer's height equals the navigation bar's bottom inset, so the last row is not drawn
    // under the system navigation area.
    Spacer(
        Modifier
            .height(
                WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
            .testTag("cardSpacer")
    )
}

@Composable
private fun ActionRowItems(
    colors: SearchBarColors,
    resources: ResourceStrings,
    styles: AppBarStyles,
    onAction: () -> Unit,
    details: List<OverflowComponentDetail>
) {
    LazyColumn(
        modifier = Modifier.testTag("overflowList"),
        content = { addActionRowItems(details, onAction, colors, resources, styles) }
    )
}

private fun LazyListScope.addActionRowItems(
    details: List<OverflowComponentDetail>,
    onAction: () -> Unit,
    colors: SearchBarColors,
    resources: ResourceStrings,
    styles: AppBarStyles
) {
    // Items are produced by index, and the full list is passed down so each row can check whether
    // it is the last one.
    items(details.size) { index ->
            val detail = details[index]
            ActionRowItemWithDivider(onAction, colors, resources, detail, styles, index, details)
        }
}

@Composable
private fun LazyItemScope.ActionRowItemWithDivider(
    onAction: () -> Unit,
    colors: SearchBarColors,
    resources: ResourceStrings,
    detail: OverflowComponentDetail,
    styles: AppBarStyles,
    index: Int,
    details: List<OverflowComponentDetail>,
) {
    Item(onAction, colors, resources, detail, styles)
    // No divider after the last item
    if (index < details.size - 1) {
        ItemDivider(colors, styles)
    }
}

@Composable
private fun Item(
    onAction: () -> Unit,
    colors: SearchBarColors,
    resources: ResourceStrings,
    detail: OverflowComponentDetail,
    styles: AppBarStyles
) {
    Row(
        modifier = Modifier
            .clickable { onAction() }
            .fillMaxWidth()
            .heightIn(min = styles.itemMinHeight())
            .padding(styles.itemPadding())
            .testTag("overflowListItem"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(getIconResId(detail.iconSource())),
            contentDescription = "overflow",
            tint = resolveIconTint(detail, LocalContext.current) ?: colors.contentColor()
        )
        Spacer(Modifier.width(16.dp))
        BlogText(
            modifier = Modifier.padding(styles.itemTextStyle().padding()),
            text = resources.getString(detail.titleResId()),
            style = styles.itemTextStyle(),
            color = resolveIconTint(detail, LocalContext.current) ?: colors.contentColor()
        )
    }
}

@Composable
private fun ItemDivider(colors: SearchBarColors, styles: AppBarStyles) {
    // Color.Unspecified turns off the dividers between rows only; the dividers under the title and
    // at the bottom do not check it.
    if (colors.dividerColor() != Color.Unspecified) {
        HorizontalDivider(
            modifier = Modifier
                .padding(styles.dividerPadding())
                .testTag("divider"),
            thickness = 1.dp,
            color = colors.dividerColor()
        )
    }
}

@Composable
private fun Loading() {
    Box(
        modifier = Modifier
            .height(120.dp)
            .fillMaxWidth()
            .testTag("overflowLoading"),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator()
    }
}

@Composable
private fun OverflowDragHandle(
    colors: SearchBarColors,
    styles: AppBarStyles
) {
    BottomSheetDefaults.DragHandle(
        width = styles.dragHandleColor(),
        color = colors.dragHandleTint()
    )
}

private fun getIconResId(icon: OverflowComponentDetail.IconSource): Int {
    // The when is exhaustive over both IconSource kinds, and each yields a resource id that
    // vectorResource loads, so that id must name a vector drawable.
    return when(icon) {
        is OverflowComponentDetail.IconSource.Resource -> icon.id()
        is OverflowComponentDetail.IconSource.Alternate -> icon.id()
    }
}

private fun resolveIconTint(
    detail: OverflowComponentDetail,
    context: Context
): Color? {
    // A null tintResId returns null so the caller uses its theme default. Otherwise
    // ContextCompat.getColor resolves the color resource against the given context into an ARGB
    // int, which is wrapped as a Compose Color.
    return detail.tintResId()?.let {
        Color(ContextCompat.getColor(context, it))
    }
}
