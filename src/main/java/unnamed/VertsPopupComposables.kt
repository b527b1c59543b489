/*
 * Shows a bottom-anchored popup with a header card and a tail icon that points at one bottom
 * navigation button. The entry composable keeps the measured slot width in a remembered
 * MutableIntState that starts at 0, picks the header alignment with alignmentFor, and hosts
 * popupContent inside a Popup. popupContent writes its laid-out width divided by buttonSize into
 * that state. Tail reads the state inside a deferred offset lambda, so the tail moves once the
 * width is measured. buttonSize serves as the button count both for that division and for
 * alignmentFor.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

/**
 * Square close glyph whose side is dismissIconSize, tinted like the text so it matches the header.
 */
@Composable
private fun dismissIcon(window: HomeComposeViewStyle.HomePopupStyle) {
    Icon(
        painter = painterResource(DrawableIds9.icon_close),
        contentDescription = null,
        tint = window.textColor,
        modifier = Modifier.width(window.dismissIconSize).height(window.dismissIconSize)
    )
}

@Composable
fun RowScope.DismissButton(window: HomeComposeViewStyle.HomePopupStyle, dismiss: () -> Unit) {
    // Centering vertically in the row keeps the button level with the row while the text column
    // beside it grows to any height.
    IconButton(dismiss, Modifier.align(Alignment.CenterVertically)) {
        dismissIcon(window)
    }
}

@Composable
fun ColumnScope.Head(title: String, subtitle: String, tailAlignment: Alignment.Horizontal, window: HomeComposeViewStyle.HomePopupStyle, dismiss: () -> Unit) {
    // The card is clipped to cornerRadius but painted with window.shape. With no gradientColors,
    // the same background colour is given twice, which yields a flat fill.
    Box(
        modifier = Modifier
            .align(tailAlignment)
            .padding(window.padding)
            .clip(RoundedCornerShape(window.cornerRadius))
            .background(
                Brush.horizontalGradient(
                    colors = window.gradientColors ?: listOf(
                        window.backgroundColor,
                        window.backgroundColor
                    )
                ),
                shape = window.shape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Order fixes the layout: icon at the start, text in the middle, close button last.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            VertsIcon(window)
            HeadTextContent(title, subtitle, window)
            DismissButton(window, dismiss)
        }
    }
}

@Composable
fun RowScope.HeadTextContent(title: String, subtitle: String, window: HomeComposeViewStyle.HomePopupStyle) {
    // weight(1f) gives the text all width the icon and button leave, which pushes the close button
    // to the row's end.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title uses the shared style made bold, with the style's own padding removed so only
        // these paddings apply.
        BlogText(
            modifier = Modifier.padding(top = 12.dp, end = 12.dp),
            text = title,
            style = window.textStyle.copy(
                textStyle = window.textStyle.textStyle.copy(fontWeight = FontWeight.Bold),
                paddingValues = PaddingValues(0.dp)
            ),
            color = window.textColor
        )
        // Subtitle keeps the regular weight; its bottom and end padding pair with the title's top
        // and end padding around the text block.
        BlogText(
            modifier = Modifier.padding(end = 12.dp, bottom = 12.dp),
            text = subtitle,
            style = window.textStyle.copy(
                paddingValues = PaddingValues(0.dp)
            ),
            color = window.textColor
        )
    }
}

@Composable
internal fun popupContent(
    buttonSize: Int,
    windowSize: MutableIntState,
    title: String,
    subtitle: String,
    tailAlignment: Alignment.Horizontal,
    window: HomeComposeViewStyle.HomePopupStyle,
    dismiss: () -> Unit,
    buttonIndex: Int
) {
    // Popup content
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { windowSize.intValue = (it.size.width / buttonSize) }
            .semantics(mergeDescendants = true) { }
            .testTag("HOME_BOTTOM_NAVIGATION_POPUP_CONTAINER"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Head(title, subtitle, tailAlignment, window, dismiss)
        // The lambda runs in Density scope at placement, so it reads the current windowSize and
        // converts tailWidth to pixels. Example: index 1, slot 120, tail 24 gives 120 + 60 - 12 =
        // 168.
        Tail(window) {
            computeOffsetValue(
                index = buttonIndex,
                width = windowSize.intValue,
                tailWidthPx = window.tailWidth.toPx().toInt()
            )
        }
    }
}

@Composable
fun HomeBottomNavigationComposeVertsPopup(
    window: HomeComposeViewStyle.HomePopupStyle,
    title: String,
    subtitle: String,
    buttonIndex: Int,
    buttonSize: Int,
    dismiss: () -> Unit
) {
    // Remembered so the measured width survives recomposition of the popup.
    val windowSize = remember { mutableIntStateOf(0) }
    val tailAlignment = alignmentFor(buttonIndex, buttonSize)
    // Any outside dismiss request from the Popup goes to the same callback as the close button.
    Popup(
        alignment = Alignment.BottomCenter,
        onDismissRequest = {
            dismiss()
        }) {
        popupContent(
            buttonSize = buttonSize,
            windowSize = windowSize,
            title = title,
            subtitle = subtitle,
            tailAlignment = tailAlignment,
            window = window,
            dismiss = dismiss,
            buttonIndex = buttonIndex
        )
    }
}


@Composable
fun Tail(window: HomeComposeViewStyle.HomePopupStyle, offset: Density.() -> IntOffset) {
    // Tinted with backgroundColor so the tail matches a flat header fill.
    Icon(
        painter = painterResource(DrawableIds9.icon_popup_tail),
        contentDescription = null,
        modifier = Modifier.offset(offset),
        tint = window.backgroundColor
    )
}

@Composable
fun RowScope.VertsIcon(window: HomeComposeViewStyle.HomePopupStyle) {
    // Padding comes from the text style, so the icon lines up with the text it sits beside.
    Icon(
        painter = painterResource(DrawableIds9.ic_verts),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.Top)
            .padding(window.textStyle.paddingValues),
        tint = window.textColor
    )
}

// Horizontal offset that places the tail under the middle of the button at [index].
fun computeOffsetValue(index: Int, width: Int, tailWidthPx: Int): IntOffset =
    IntOffset(index * width + width / 2 - tailWidthPx / 2, 0)

// Buttons before the middle align to the start, the middle one of an odd count is centered, the rest align to the end.
fun alignmentFor(index: Int, count: Int): Alignment.Horizontal {
    // Example for count 5: half is 2, so index 0 and 1 go to Start, 2 is centered, and 3 and 4 go
    // to End.
    val half = count / 2
    // For an even count such as 4, half is 2. Index 2 fails this test because count is even, so it
    // aligns to End.
    if (index <= half && (index != half || count % 2 != 0)) {
        if (index == half) {
            return Alignment.CenterHorizontally
        }
        return Alignment.Start
    }
    // Reached for any index above half, including indices outside the button range.
    return Alignment.End
}
