/*
 * Builds Compose Modifier chains from configuration objects: layout size, padding and offset from
 * a BoxConfig; drawable, solid and gradient backgrounds; accessibility semantics with delayed
 * focus; a focus requester and restorer pair; and a click handler that drops repeat taps.
 * applyLayoutConfiguration picks a private helper by SizeSpec subtype, and each helper chains
 * width and height modifiers before padding and offset are added. applyAccessibilityConfiguration
 * runs inside composed, so each call site keeps its own visibility and focus state. isFocused
 * turns a remembered flag true 100 ms after the element becomes visible, and the semantics block
 * reads that flag. debouncedClickable holds a Mutex for the debounce interval, and clicks that
 * arrive meanwhile are dropped.
 */
@file:JvmName("ModifierExtensionsKt")

package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

@Composable
fun Modifier.applyLayoutConfiguration(boxConfig: BoxConfig): Modifier {
    // The padding is null when boxConfig has none; it is handed to ifNotNull, whose block applies
    // it through applyPadding.
    val padding =
            boxConfig.padding?.toPaddingValues()

    // Size is applied first, then padding, then offset, so the padding sits inside the chosen
    // size. The when has no else branch, so every SizeSpec subtype must be handled here for it to
    // compile. A ViewContainerPlaceholder gets zero size but still receives padding and offset.
    // The lambda form of offset is read during placement, not composition.
    return when (val spec = boxConfig.sizeSpec) {
        is SizeSpec.ConstrainedWidth -> applyWidthLayout(spec)
        is SizeSpec.ConstrainedSize -> applyNestedLayout(spec)
        is SizeSpec.RoundedBackground -> applyFillWidthLayout(spec)
        is SizeSpec.AspectSpec.Width -> applyFillWidthAspectRatio(spec)
        is SizeSpec.AspectSpec.Height -> applyAspectRatioWidth(spec)
        is SizeSpec.FixedSize -> applyHeightAndWidthLayout(spec)
        is SizeSpec.FillSize -> fillMaxSize()
        is SizeSpec.FixedWidthBackground -> applyWidthHeightConstraints(spec)
        is SizeSpec.ViewContainerPlaceholder -> height(0.dp).width(0.dp)
    }.ifNotNull(padding) {
                applyPadding(it)
            }
            .offset { boxConfig.offset }
}

private fun Modifier.applyFillWidthAspectRatio(spec: SizeSpec.AspectSpec.Width): Modifier {
    // Compose's aspectRatio is width divided by height. With fillMaxWidth first, the height
    // follows from the width; for example, 360 dp wide at a ratio of 2.0 gives 180 dp tall.
    val ratio = aspectRatioOf(spec.aspectRatio, AspectRatioPreset.AR_2_1)
    return fillMaxWidth().aspectRatio(ratio)
}

private fun Modifier.applyWidthHeightConstraints(spec: SizeSpec.FixedWidthBackground): Modifier {
    return applyWidthSize(spec.width).applyHeightConstraints(spec.constraints)
}

private fun Modifier.applyHeightAndWidthLayout(spec: SizeSpec.FixedSize): Modifier {
    return applyWidthSize(spec.width).applyHeightSize(spec.height)
}

/**
 * Here the width comes from the spec, not from the parent, and the height is derived from it
 * through the ratio.
 */
private fun Modifier.applyAspectRatioWidth(spec: SizeSpec.AspectSpec.Height): Modifier {
    val ratio = aspectRatioOf(spec.aspectRatio, AspectRatioPreset.AR_2_1)
    return applyWidthSize(spec.width).aspectRatio(ratio)
}

private fun Modifier.applyFillWidthLayout(spec: SizeSpec.RoundedBackground): Modifier {
    return fillMaxWidth().applyHeightConstraints(spec.constraints)
}

private fun Modifier.applyNestedLayout(spec: SizeSpec.ConstrainedSize): Modifier {
    return composedFillMaxParentWidth().applyHeightConstraints(spec.constraints)
}

private fun Modifier.applyWidthLayout(spec: SizeSpec.ConstrainedWidth): Modifier {
    return applyWidthConstraints(spec.widthConstraints).applyHeightConstraints(spec.heightConstraints)
}

private fun Modifier.applyPadding(padding: PaddingValues): Modifier {
    return this.padding(padding)
}

private fun Modifier.applyWidthSize(width: SizeDp): Modifier {
    return when (width.unit) {
        SizeUnit.DP -> width(width.value.dp)
        // The value is a whole-number percent, so 50 becomes a fraction of 0.5 of the maximum
        // width. COLUMNS is treated exactly like DP in this code.
        SizeUnit.PERCENTAGE -> fillMaxWidth(fraction = width.value.toFloat() / 100f)
        SizeUnit.COLUMNS -> width(width.value.dp)
    }
}

/**
 * heightIn applies first, so a later height request is held inside its bounds. For example, with
 * min 40 dp and max 100 dp, an intrinsicSize of 120 dp lays out at 100 dp. With no intrinsicSize,
 * only the min and max bounds apply.
 */
private fun Modifier.applyHeightConstraints(constraints: DimensionConstraint): Modifier {
    val modifier = heightIn(
        min = constraints.minimum,
        max = constraints.maximum
    )

    return modifier.ifNotNull(constraints.intrinsicSize) {
        height(it)
    }
}

/**
 * This mirrors applyHeightConstraints on the horizontal axis, so intrinsicSize is clamped to the
 * minimum and maximum width.
 */
private fun Modifier.applyWidthConstraints(constraints: DimensionConstraint): Modifier {
    val modifier = widthIn(
        min = constraints.minimum,
        max = constraints.maximum
    )

    return modifier.ifNotNull(constraints.intrinsicSize) {
        width(it)
    }
}

private fun Modifier.applyHeightSize(height: SizeDp): Modifier {
    return when (height.unit) {
        SizeUnit.DP -> height(height = height.value.dp)
        // The percent is converted as in applyWidthSize, but against the maximum height, which is
        // only bounded when the parent constrains its height.
        SizeUnit.PERCENTAGE -> fillMaxHeight(fraction = height.value.toFloat() / 100f)
        SizeUnit.COLUMNS -> height(height = height.value.dp)
    }
}

/**
 * The shape clips only the SolidColor case. The drawable is stretched to the bounds with
 * FillBounds, the gradients fill the whole drawing rectangle, and NoBackground returns the
 * receiver unchanged.
 */
@Composable
fun Modifier.applyBackground(background: Background, shape: Shape): Modifier {
    return when (background) {
        is Background.DrawableBackground -> paint(
            painter = painterResource(id = background.resourceId),
            contentScale = ContentScale.FillBounds
        )

        is Background.LinearGradientBackground -> applyLinearGradient(
            angle = background.angle.toDouble(),
            colors = background.colors.map { it.toColor() })

        is Background.RadialGradientBackground -> applyRadialGradient(background)

        is Background.SolidColor -> background(color = background.color.toColor(), shape = shape)

        Background.NoBackground -> this
    }
}

fun Modifier.applySolidBackground(
    style: ViewStyleConfiguration,
    settingReader: LongSettingReader
): Modifier {
    // Only a SolidColor background is applied, with no shape. Any other background type returns
    // the receiver unchanged.
    val background = style.background as? Background.SolidColor ?: return this
    return background(background.color.toColor())
}

@Composable
fun Modifier.applyFireTvConfiguration(
    configuration: AccessibilityConfiguration
): Modifier {
    // Nothing is added unless the properties contain a FocusNode, and only the first FocusNode is
    // looked up.
    var modifier = this
    val announcement = configuration.accessibilityText
    val focusableNode = configuration.properties
        .filterIsInstance<AccessibilityProperty.FocusNode>()
        .firstOrNull()

    val view = LocalView.current

    if (focusableNode != null) {
        // Keyed on the text, the effect announces through the Android View when it enters
        // composition and again whenever the text changes. A null text announces nothing.
        LaunchedEffect(announcement) {
            if (configuration.accessibilityText != null)
                view.announceForAccessibility(configuration.accessibilityText)
        }
    }

    if (focusableNode != null)
        modifier = modifier.focusable()

    return modifier
}

@Composable
fun Modifier.accessibilityCollection(index: Int, row: Int = 0): Modifier {
    // The index is reported as a column with row 0 by default, so a single-row list presents its
    // items as columns with a span of 1.
    return semantics {
        collectionItemInfo = CollectionItemInfo(
            columnIndex = index,
            columnSpan = 1,
            rowIndex = row,
            rowSpan = 1
        )
    }
}

@Composable
fun Modifier.applyRadialGradient(radialGradient: Background.RadialGradientBackground): Modifier {
    return drawWithCache { drawRadialGradient(radialGradient) }
}

@Composable
fun Modifier.applyLinearGradient(angle: Double, colors: List<Color>): Modifier {
    return drawWithCache { drawLinearGradient(angle, colors) }
}

/**
 * Center and radii are fractions of the drawing size. drawWithCache keeps the brush until the size
 * changes, and onDrawBehind reuses it on each frame.
 */
private fun CacheDrawScope.drawRadialGradient(radialGradient: Background.RadialGradientBackground) : DrawResult {
    val width = size.width
    val height = size.height

    val gradientColors = radialGradient.colors.map { it.toColor() }
    val colorStops = radialGradient.stops

    val centerX = radialGradient.center.x * width
    val centerY = radialGradient.center.y * height
    // Example: on a 200 by 100 area, center (0.5, 0.5) with radiusX and radiusY both 0.5 gives
    // center (100, 50), radiusX 100, radiusY 50, and therefore scaleY 0.5.
    val radiusX = radialGradient.radiusX * width
    val radiusY = radialGradient.radiusY * height

    // Explicit stops are used only when their count matches the color count. Otherwise the colors
    // are spread evenly, so three colors get stops 0, 0.5 and 1.
    val gradientPairs = if (colorStops != null && colorStops.size == gradientColors.size) {

        colorStops.zip(gradientColors).toTypedArray()
    } else {

        gradientColors.mapIndexed { index, color ->
            (index / (gradientColors.size - 1).toFloat()) to color
        }.toTypedArray()
    }

    val brush = Brush.radialGradient(
        colorStops = *gradientPairs,
        center = Offset(centerX, centerY),
        radius = radiusX,
        tileMode = TileMode.Clamp
    )

    // The brush is circular with radiusX, so the vertical scale turns it into an ellipse. A zero
    // radiusX falls back to 1 to avoid dividing by zero.
    val scaleY = if (radiusX > 0f) (radiusY / radiusX) else 1f

    return onDrawBehind {
        // Stretch the circular gradient vertically into an ellipse around its center
        scale(scaleX = 1f, scaleY = scaleY, pivot = Offset(centerX, centerY)) {
            drawRect(brush)
        }
    }
}

private fun CacheDrawScope.drawLinearGradient(
    angle: Double,
    colors: List<Color>
): DrawResult {

    // The angle is in degrees and y grows downward: 0 runs left to right and 90 runs top to
    // bottom.
    val radianAngle = Math.toRadians(angle)

    val directionX = cos(radianAngle).toFloat()
    val directionY = sin(radianAngle).toFloat()

    val centerX = size.width / 2f
    val centerY = size.height / 2f
    // Start and end lie on a circle whose radius is half the smaller side. Example: at 300 by 200
    // with angle 0, the center is (150, 100) and the radius 100, so the gradient runs from (50,
    // 100) to (250, 100). Outside that span the default clamp tile mode extends the end colors.
    val radius = size.minDimension / 2f

    val startOffset = Offset(
        x = centerX - radius * directionX,
        y = centerY - radius * directionY
    )

    val endOffset = Offset(
        x = centerX + radius * directionX,
        y = centerY + radius * directionY
    )

    val brush = Brush.linearGradient(
        colors = colors,
        start = startOffset,
        end = endOffset
    )

    return onDrawBehind {
        drawRect(brush)
    }
}

/**
 * Returns the receiver unchanged and ignores both arguments.
 */
fun Modifier.passThrough(property: String?, value: String?): Modifier = this

@Composable
fun Modifier.applyAccessibilityConfiguration(configuration: AccessibilityConfiguration): Modifier =
    composed {
        // The device flag comes from a boolean resource, so it can differ by resource
        // configuration.
        val isTv = booleanResource(R.bool.is_fire_tv)
        val isAccessibilityActive = rememberAccessibilityActive()
        // This stays false unless the visibility callback below is attached. It is remembered per
        // composed instance, so each element tracks its own visibility.
        val visibility = remember { mutableStateOf(false) }

        // Handle focus logic for TV/accessibility
        val shouldFocus = isFocused(visibility.value, configuration, isAccessibilityActive.value)

        // Base semantics modifier
        var modifier = semantics(mergeDescendants = configuration.mergeDependents) {
            configuration.accessibilityText?.let { contentDescription = it }

            // Apply accessibility properties
            configuration.properties.forEach { property ->
                applyAccessibilityProperty(property)
            }

            // The debug tag is read but not applied
            configuration.debugTag

            // The semantics lambda reads the flag from isFocused, so the node reports itself as
            // focused only once the 100 ms delay has passed while it is visible.
            if (shouldFocus.value) focused = true
        }

        // Add test tag if configured
        if (configuration.testTag.isNotEmpty()) {
            modifier = modifier.testTag(configuration.testTag)
        }

        // Track visibility so focus can be requested once shown
        if (configuration.requestFocus && isAccessibilityActive.value) {
            // This uses the same condition as isFocused's effect, so visibility changes are
            // tracked only when a focus request can actually follow.
            modifier = modifier.onVisibilityChanged {
                visibility.value = it
            }
        }

        if (configuration.requestFocus && isAccessibilityActive.value) {
            modifier = modifier.focusable()
        }

        // TV configuration
        if (isTv && isAccessibilityActive.value) {
            // When accessibility is active on this device type, this can add another focusable and
            // an announcement if the properties contain a FocusNode.
            modifier = modifier.applyFireTvConfiguration(configuration)
        }

        modifier
    }

@Composable
fun createFocusRestorer(): FocusRestorerModifiers {

    // Both requesters are remembered, so the same instances survive recomposition and the returned
    // modifier stays tied to them.
    val directFocusRequester = remember { FocusRequester() }
    val restoreFocusRequester = remember { FocusRequester() }
    val focusRequesterModifier = Modifier
        .focusRequester(directFocusRequester)
        .focusRestorer(restoreFocusRequester)

    // Only the restore requester is returned. The direct requester is reachable only through the
    // modifier it is attached to.
    return FocusRestorerModifiers(focusRequesterModifier, restoreFocusRequester)
}

@Composable
private fun isFocused(
    isVisible: Boolean,
    accessibilityConfiguration: AccessibilityConfiguration,
    isAccessibilityActive: Boolean = false
): State<Boolean> {
    val shouldFocus = remember { mutableStateOf(false) }

    if (isAccessibilityActive && accessibilityConfiguration.requestFocus) {
        // Keyed on isVisible, the effect restarts on every visibility change. Hiding clears the
        // flag at once. If the element hides within 100 ms of showing, the pending delay is
        // cancelled, so the flag never turns true.
        LaunchedEffect(isVisible) {
            if (!isVisible) {
                shouldFocus.value = false
                return@LaunchedEffect
            }

            delay(100L)
            shouldFocus.value = true
        }
    }

    // If accessibility or requestFocus later turns off, the effect leaves composition, but the
    // flag keeps its last value.
    return shouldFocus
}

fun SemanticsPropertyReceiver.applyAccessibilityProperty(property: AccessibilityProperty) {
    // Only the role and hide-from-accessibility properties change semantics here. A FocusNode is
    // read separately in applyFireTvConfiguration.
    when (property) {
        is AccessibilityProperty.ViewRole -> role = property.role
        AccessibilityProperty.HideFromAccessibility -> hideFromAccessibility()
        else -> {
            /* Other properties are not applied to semantics */
        }
    }
}

fun Modifier.debouncedClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: IndicationNodeFactory? = null,
    debounceIntervalMs: Long = 1000L,
    onClick: () -> Unit,
): Modifier = composed {
    // rememberUpdatedState makes the launched coroutine call the latest onClick without recreating
    // debouncedClick.
    val updatedClick by rememberUpdatedState(onClick)
    val scope = rememberCoroutineScope()
    val mutex = remember { Mutex() }

    val debouncedClick: () -> Unit = {
        scope.launch {
            // tryLock does not wait, so clicks during the interval are dropped, not queued.
            // Example with 1000 ms: clicks at 0, 300 and 1200 ms run the first and third. The
            // finally block releases the lock even if onClick throws or the scope is cancelled
            // when the element leaves composition.
            if (mutex.tryLock()) {
                try {
                    updatedClick()
                    delay(debounceIntervalMs)
                } finally {
                    mutex.unlock()
                }
            }
        }
    }

    this.clickable(
        interactionSource = interactionSource,
        indication = indication,
        onClick = debouncedClick
    )
}
