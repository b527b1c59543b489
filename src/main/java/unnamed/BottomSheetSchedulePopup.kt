/*
 * Builds a bottom-sheet popup that lists schedule entries under a header. bottomSheetSchedulePopup
 * stacks a title row (title label, spacer, close button) over a column of slots, all on a rounded
 * container. Each slot pairs a badge with the entry title. The first entry is styled as on now,
 * while later ones show their formatted start time. The same onDismissRequest reaches both the
 * close button's click config and the popup's own dismiss request, so either path closes the
 * sheet. The sheet slides in from, and out to, the bottom over 300 ms.
 */
package unnamed

import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * Assembles the popup with the container from bottomSheetSchedulePopupContainerView as the stack
 * root and the title row above the slot list. showOnNow is passed straight through as handlerExit.
 * The offset lambdas return the full height they receive, so the sheet starts and ends one full
 * height below its resting place. Entry decelerates with EaseOut and exit accelerates with EaseIn.
 */
@Composable
fun bottomSheetSchedulePopup(
    theme: ExperimentConfig,
    showOnNow: Boolean,
    schedules: List<ScheduleItem>,
    onDismissRequest: () -> Unit,
): BottomSheetSchedulePopupContent = BottomSheetSchedulePopupContent(
    handlerExit = showOnNow,
    view = BlockStack(
        root = bottomSheetSchedulePopupContainerView(theme),
        children = listOf(
            titleContainer(
                theme = theme,
                onDismissRequest = onDismissRequest,
            ).asStackItem(),
            slotsContainer(
                theme = theme,
                schedules = schedules,
            ).asStackItem()
        )
    ),
    dismissPlacement = PopupPosition.BOTTOM_CENTER,
    dismissionEnter = slideInVertically(
        initialOffsetY = { initialOffsetValue -> initialOffsetValue },
        animationSpec = tween(
            durationMillis = 300,
            easing = EaseOut
        )
    ),
    dismissionExit = slideOutVertically(
        targetOffsetY = { targetOffsetValue -> targetOffsetValue },
        animationSpec = tween(
            durationMillis = 300,
            easing = EaseIn
        )
    ),
    dismissRequest = onDismissRequest
)

/**
 * Root box for the whole sheet, filled with the palette's container background color and shaped by
 * RoundedCorners(38, 38).
 */
@Composable
fun bottomSheetSchedulePopupContainerView(
    theme: ExperimentConfig,
): Box = Box(
    metrics = BoxConfig(
        dimension = SizeSpec.RoundedBackground()
    ),
    styles = ViewStyleConfiguration(
        backgroundStyle = Background.SolidColor2(
            theme.palette().containerBackground()
        ),
        cornerStyleList = listOf(
            ChipSpec.ShapeSpec.RoundedCorners(38, 38)
        )
    )
)

/**
 * Fixed "Schedule" header label in the primary text color; its text style is looked up from the
 * theme typography for the window size class read from localWindowSizeClass.current.
 */
@Composable
fun title(
    theme: ExperimentConfig,
): ErrorLabel = ErrorLabel(
    content = TextContent(
        text = "Schedule",
    ),
    styleConfig = LabelStyleConfiguration(
        textColor = ShimmerValue.ColorValue(theme.palette().primaryText()),
        textStyle = LabelTextStyle.StyleRef(
            textStyleId = theme.typography(localWindowSizeClass.current).titleStyle()
        )
    )
)

/**
 * Close button that places a 24 by 24 close icon, tinted with the primary text color, inside the
 * 40 by 40 clickable root from closeButtonRootView, which receives onDismissRequest.
 */
@Composable
fun closeButton(
    theme: ExperimentConfig,
    onDismissRequest: () -> Unit,
): ButtonIcon = ButtonIcon(
    config = closeButtonRootView(
        theme = theme,
        onDismissRequest = onDismissRequest,
    ),
    visualConfig = IconConfiguration(
        root = Box(
            metrics = BoxConfig(
                dimension = SizeSpec.FixedSize(
                    width = SizeDp(24.0f),
                    height = SizeDp(24.0f)
                )
            )
        ),
        icon = IconConfig(
            icon = DrawableIds2.ic_close_small,
            iconTint = ShimmerValue.ColorValue(theme.palette().primaryText())
        )
    )
)

/**
 * Clickable root for the close button with the palette's button background. The
 * MutableInteractionSource is created inside remember, so one source survives recomposition
 * instead of a new one being made each time. Clicks call onDismissRequest.
 */
@Composable
fun closeButtonRootView(
    theme: ExperimentConfig,
    onDismissRequest: () -> Unit
): Box = Box(
    metrics = BoxConfig(
        dimension = SizeSpec.FixedSize(
            width = SizeDp(40.0f),
            height = SizeDp(40.0f)
        )
    ),
    styles = ViewStyleConfiguration(
        backgroundStyle = Background.SolidColor2(
            colorResId = ShimmerValue.ColorValue(
                theme.palette().buttonBackground()
            )
        ),
        cornerStyleList = listOf(
            ChipSpec.ShapeSpec.RoundedCorners(100)
        )
    ),
    interactions = ClickableConfig(
        interactionSource = remember { MutableInteractionSource() },
        onDismissRequest = onDismissRequest
    )
)

/**
 * Horizontal header row with 16 padding on start, top and end and 10 at the bottom. The title is
 * centered, the spacer carries the CropScale translate option, and the close button is added last,
 * so it comes at the row's end.
 */
@Composable
fun titleContainer(
    theme: ExperimentConfig,
    onDismissRequest: () -> Unit,
): BlockStack = BlockStack(
    root = Box(
        metrics = BoxConfig(
            dimension = SizeSpec.RoundedBackground(),
            edgeInsets = Padding(
                start = 16.0f,
                top = 16.0f,
                end = 16.0f,
                bottom = 10.0f
            ),
        )
    ),
    mode = Orientation3.HORIZONTAL,
    children = listOf(
        title(
            theme = theme
        ).asAlignedItem(
            alignment = PopupPosition.CENTER
        ),
        SpacerConfiguration().asAlignedItem(
            translateOptions = ScaleMode2.CropScale()
        ),
        closeButton(
            theme = theme,
            onDismissRequest = onDismissRequest
        ).asAlignedItem()
    )
)

/**
 * Badge label with a fixed 76 by 32 size, 8 vertical content padding and centered text, so
 * different badge texts, such as "On Now" or a time, take the same width beside each title.
 */
@Composable
fun scheduleSlotBadge(
    theme: ExperimentConfig,
    backgroundColor: Color,
    text: String,
): ErrorLabel = ErrorLabel(
    root = Box(
        metrics = BoxConfig(
            dimension = SizeSpec.FixedSize(
                width = SizeDp(76.0f),
                height = SizeDp(32.0f)
            ),
            edgeInsets = Padding(),
            contentInsets = Padding(vertical = 8.0f)
        ),
        styles = ViewStyleConfiguration(
            backgroundStyle = Background.SolidColor2(
                colorResId = ShimmerValue.ColorValue(backgroundColor)
            ),
            cornerStyleList = listOf(
                ImageSizes.size6
            )
        )
    ),
    content = TextContent(
        text = text,
    ),
    styleConfig = LabelStyleConfiguration(
        textColor = ShimmerValue.ColorValue(theme.palette().primaryText()),
        textStyle = LabelTextStyle.StyleRef(
            textStyleId = theme.typography(localWindowSizeClass.current).badgeStyle()
        ),
        options = listOf(
            TextLayoutOption.TextAlignment(
                textAlign = TextAlign.Center
            )
        )
    )
)

/**
 * Slot title label whose color is chosen by scheduleSlot, so the on-now entry and later entries
 * can differ in color while sharing the slot title text style.
 */
@Composable
fun scheduleSlotTitle(
    theme: ExperimentConfig,
    text: String,
    titleColor: Color,
): ErrorLabel = ErrorLabel(
    root = Box(
        metrics = BoxConfig(
            dimension = SizeSpec.RoundedBackground()
        )
    ),
    content = TextContent(
        text = text,
    ),
    styleConfig = LabelStyleConfiguration(
        textColor = ShimmerValue.ColorValue(titleColor),
        textStyle = LabelTextStyle.StyleRef(
            textStyleId = theme.typography(localWindowSizeClass.current).slotTitleStyle()
        )
    )
)

@Composable
fun scheduleSlot(
    theme: ExperimentConfig,
    item: ScheduleItem,
    onNow: Boolean,
): BlockStack {
    // The start time is read as UTC and formatted as hours and minutes with AM/PM, including the
    // time zone. It is computed even for the on-now slot, whose badge shows "On Now" instead.
    val time = formatAbsolute(
        inputFormat = DateTimeFormat.UTC,
        outputFormat = DateTimeFormat.SHORT_HOUR_MINUTES_AM_PM,
        item.startTime(),
        includeTimeZone = true
    )
    // On now: live badge background, "On Now" text and primary title color. Otherwise: regular
    // badge background, the formatted time and the secondary title color.
    val (badgeColor, badgeText, titleColor) = if (onNow) {
        Triple(theme.palette().liveBadgeBackground(), "On Now", theme.palette().primaryText())
    } else {
        Triple(theme.palette().badgeBackground(), time, theme.palette().secondaryText())
    }
    // Badge and title sit side by side, both centered, 8 apart.
    return BlockStack(
        mode = Orientation3.HORIZONTAL,
        children = listOf(
            scheduleSlotBadge(
                theme = theme,
                backgroundColor = badgeColor,
                text = badgeText
            ).asAlignedItem(
                alignment = PopupPosition.CENTER
            ),
            scheduleSlotTitle(
                theme = theme,
                text = item.title(),
                titleColor = titleColor
            ).asAlignedItem(
                alignment = PopupPosition.CENTER
            )
        ),
        itemSpacing = 8.0f
    )
}

@Composable
fun slotsContainer(
    theme: ExperimentConfig,
    schedules: List<ScheduleItem>,
): BlockStack = BlockStack(
    root = Box(
        metrics = BoxConfig(
            edgeInsets = Padding(16.0f),
        )
    ),
    // The first slot is shown as airing now.
    children = schedules.mapIndexed { index, item ->
        scheduleSlot(
            theme = theme,
            item = item,
            onNow = index == 0,
        ).asStackItem()
    },
    itemSpacing = 16.0f
)
