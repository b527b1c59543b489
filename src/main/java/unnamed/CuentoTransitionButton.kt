/*
 * Draws a Material button whose colors, enabled flag and content follow an ItemState. The state is
 * first reduced to UploadState, which disables the button and swaps the icon for a spinner while
 * in progress, and resolveButtonColors picks colors from the matching TransitionButtonColor entry.
 * Content is dispatched on the item kind and, for IconText, on iconAlign to one of four layouts,
 * all built from the same spinner, icon, spacer and text renderers. Those renderers put the gap on
 * the side facing the label, so END and BOTTOM place it before the icon or spinner and START and
 * TOP after it.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Semantics key under which the button publishes its ItemState, so UI tests can find a node by its
 * transition state; the delegate below lets a semantics block assign it as a plain property.
 */
val transitionStateKey = SemanticsPropertyKey<ItemState>("TransitionState")
var SemanticsPropertyReceiver.transitionState by transitionStateKey

/**
 * A Material transition button that can morph between text, icon, or icon+text,
 * show a progress spinner, change position (start/top/bottom/end), and color.
 */
@Composable
fun CuentoTransitionButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    state: ItemState,
    style: CuentoButtonStyle = CuentoApplicationThemeAccessor.style.buttonStyle,
    colors: TransitionButtonColor = CuentoApplicationThemeAccessor.colorScheme.transitionButtonColor,
    shape: Shape = ActionButton.defaultShape(),
    onClick: () -> Unit
) {
    // Every state except InProgress maps to NotInProgress; the progress value is carried over
    // unchanged, NaN included.
    val uiState = when (state) {
        is ItemState.InProgress -> UploadState.InProgress(state.progress)
        else -> UploadState.NotInProgress
    }

    val buttonColors = resolveButtonColors(state, colors)

    val border = ActionButton.buttonBorder(style.borderWidth, colors.borderColor)

    // The button is enabled only when not in progress, so onClick cannot fire during an upload;
    // while disabled it draws the disabled colors, which resolveButtonColors takes from the
    // in-progress entry.
    Button(
        onClick = onClick,
        modifier = modifier.semantics { transitionState = state },
        enabled = uiState == UploadState.NotInProgress,
        shape = shape,
        colors = buttonColors,
        border = border,
        contentPadding = contentPadding
    ) {
        // Text and Icon items share the start layout: a Text item has no icon, so only the spinner
        // or label appears, and an Icon item has no label, so no spacer is drawn beside its icon
        // or spinner.
        when (val data = state.data) {
            is ContentItem.Text,
            is ContentItem.Icon -> StartButtonContent(style, data, uiState)

            is ContentItem.IconText -> IconTextButtonContent(style, data, uiState)
        }
    }
}

@Composable
private fun IconTextButtonContent(
    style: CuentoButtonStyle,
    data: ContentItem.IconText,
    state: UploadState
) {
    // TOP and BOTTOM stack their parts in a Column, while START and END emit them straight into
    // the button's content row.
    when (data.iconAlign) {
        IconAlignment.START -> StartButtonContent(style, data, state)
        IconAlignment.END -> EndButtonContent(style, data, state)
        IconAlignment.TOP -> TopButtonContent(style, data, state)
        IconAlignment.BOTTOM -> BottomButtonContent(style, data, state)
    }
}

@Composable
private fun StartButtonContent(
    style: CuentoButtonStyle,
    data: ContentItem,
    state: UploadState
) {
    // Spinner and icon are mutually exclusive: while in progress the spinner takes the icon's
    // slot, and the label always follows.
    if (state is UploadState.InProgress)
        RenderProgressBar(style, data, state.progress)
    else
        RenderButtonIcon(style, data, "cuentoTransitionButtonIconStart")

    RenderButtonText(style, data)
}

@Composable
private fun TopButtonContent(
    style: CuentoButtonStyle,
    data: ContentItem.IconText,
    state: UploadState
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (state is UploadState.InProgress)
            RenderProgressBar(style, data, state.progress)
        else
            RenderButtonIcon(style, data, "cuentoTransitionButtonIconTop")
        RenderButtonText(style, data)
    }
}

@Composable
private fun EndButtonContent(
    style: CuentoButtonStyle,
    data: ContentItem,
    state: UploadState
) {
    // Label first, then the spinner or icon; for END alignment the renderers put the spacer before
    // that trailing element.
    RenderButtonText(style, data)

    if (state is UploadState.InProgress)
        RenderProgressBar(style, data, state.progress)
    else
        RenderButtonIcon(style, data, "cuentoTransitionButtonIconEnd")
}


@Composable
private fun BottomButtonContent(
    style: CuentoButtonStyle,
    data: ContentItem.IconText,
    state: UploadState
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Same order as END but stacked, so the gap again goes before the spinner or icon.
        RenderButtonText(style, data)
        if (state is UploadState.InProgress)
            RenderProgressBar(style, data, state.progress)
        else
            RenderButtonIcon(style, data, "cuentoTransitionButtonIconBottom")
    }
}

@Composable
private fun RenderProgressBar(
    buttonStyle: CuentoButtonStyle,
    data: ContentItem,
    progress: Float
) {
    // NaN marks unknown progress: 0.4f gives a determinate spinner, Float.NaN an indeterminate
    // one.
    val isDeterminate = !progress.isNaN()
    // For END and BOTTOM the label comes first, so the gap goes before the spinner.
    val alignment = (data as? ContentItem.IconText)?.iconAlign
    // alignment is null for Text and Icon items, so they never get a leading gap.
    val gapBefore = alignment == IconAlignment.END || alignment == IconAlignment.BOTTOM
    if (gapBefore)
        ActionButton.iconSpacer(buttonStyle.iconSpacing)
    if (isDeterminate)
        ProgressIndicator.determinate(
            size = buttonStyle.iconSize,
            thickness = 2.dp,
            progress = progress
        )
    else
        ProgressIndicator.indeterminate(
            size = buttonStyle.iconSize,
            thickness = 2.dp
        )

    // Trailing gap for START and TOP IconText items and for Text items, whose label follows the
    // spinner; e.g. a Text item in progress renders spinner, spacer, label, while an Icon item
    // gets no gap.
    if (data !is ContentItem.Icon && !gapBefore)
        ActionButton.iconSpacer(buttonStyle.iconSpacing)
}

@Composable
private fun RenderButtonIcon(
    buttonStyle: CuentoButtonStyle,
    data: ContentItem,
    testTag: String = "cuentoButtonIcon"
) {
    val icon = iconOf(data)
    val alignment = (data as? ContentItem.IconText)?.iconAlign
    // A Text item yields no icon, so nothing is emitted, not even a spacer.
    icon?.also {
        // only render icon if was requested
        if (alignment == IconAlignment.END || alignment == IconAlignment.BOTTOM) {
            IconSpace(data, buttonStyle)
        }

        ActionButton.icon(icon, testTag)

        // Text and Icon items have a null alignment and match neither branch, so they never get a
        // gap here.
        if (alignment == IconAlignment.START || alignment == IconAlignment.TOP) {
            IconSpace(data, buttonStyle)
        }
    }
}

@Composable
private fun IconSpace(
    data: ContentItem,
    buttonStyle: CuentoButtonStyle
) {
    // Only IconText items have both an icon and a label to separate.
    if (data is ContentItem.IconText) ActionButton.iconSpacer(buttonStyle.iconSpacing)
}

@Composable
private fun RenderButtonText(buttonStyle: CuentoButtonStyle, data: ContentItem) {
    val text = labelOf(data)
    // A per-item text style overrides the button style's one; alignment, line limits and ellipsis
    // always come from the button style.
    val style = textStyleOf(data)
    // Icon items have no label, so no Text node is emitted for them.
    text?.also {
        buttonStyle.textStyle.let { styleConfig ->
            Text(
                modifier = Modifier.testTag("cuentoTransitionButtonText"),
                text = text,
                style = style ?: styleConfig.textStyle,
                textAlign = styleConfig.textAlign,
                maxLines = styleConfig.maxLines,
                minLines = styleConfig.minLines,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Button colors for the current transition state.
 */
@Composable
private fun resolveButtonColors(
    state: ItemState,
    colors: TransitionButtonColor
): ButtonColors {
    // The when covers each ItemState subtype, so the enabled colors always follow the current
    // state.
    val animatedColor = when (state) {
        is ItemState.UnSelected -> colors.unSelectedState.value
        is ItemState.Selected -> colors.selectedState.value
        is ItemState.InProgress -> colors.inProgressState.value
    }

    // Disabled colors also come from the in-progress entry, since the button is disabled only
    // while in progress; this keeps the in-progress look after Compose switches to its disabled
    // colors.
    return ButtonDefaults.buttonColors(
        containerColor = animatedColor.background,
        contentColor = animatedColor.foreground,
        disabledContainerColor = colors.inProgressState.value.background,
        disabledContentColor = colors.inProgressState.value.foreground
    )
}

/**
 * Extract icon from content item, if available.
 */
private fun iconOf(data: ContentItem): ImageVector? = when (data) {
    is ContentItem.Text -> null
    is ContentItem.Icon -> data.icon
    is ContentItem.IconText -> data.icon
}

/**
 * Extract label from content item, if available.
 */
private fun labelOf(data: ContentItem): String? = when (data) {
    is ContentItem.Text -> data.text.label
    is ContentItem.Icon -> null
    is ContentItem.IconText -> data.text.label
}

/**
 * Mirrors labelOf: null for Icon items and whenever the item's text has no style, in which case
 * RenderButtonText falls back to the button style.
 */
private fun textStyleOf(data: ContentItem): TextStyle? = when (data) {
    is ContentItem.Text -> data.text.textStyle
    is ContentItem.Icon -> null
    is ContentItem.IconText -> data.text.textStyle
}
