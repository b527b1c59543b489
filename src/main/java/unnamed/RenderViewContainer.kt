/*
 * Builds a Compose Box from a Box description by chaining modifiers in a fixed order: layout,
 * accessibility and focus hooks first, then style decorations, click handling and padding. The
 * view animation goes either before styling or after padding, depending on the target kind. A
 * placeholder size spec renders nothing. When the target is a NoAnimationState with a resolved
 * visibility, the box is wrapped in AnimatedVisibility, whose enter and exit transitions come from
 * remembered specs. Otherwise the same box is emitted directly, and RenderViewContainerBox is the
 * shared leaf for both paths.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * source, onClick and factory default to the box's clickable settings, so callers can override any
 * of them while the rest still come from the box.
 */
@Composable
fun RenderViewContainer(
    box: Box,
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = box.clickable?.interactionSource,
    onClick: (() -> Unit)? = box.clickable?.onClick,
    factory: IndicationNodeFactory? = box.clickable?.indicationFactory,
    content: @Composable BoxScope.() -> Unit,
) {
    val boxConfig = box.boxConfig

    // Placeholder containers render nothing.
    if (boxConfig.sizeSpec is SizeSpec.ViewContainerPlaceholder) return

    // Animated targets are applied before styling; all others after padding.
    val isAnimated =
        box.target is AnimatedTarget.AnimatedTargetBuilder || box.target is AnimatedTarget.IndeterminateState

    // Earlier modifiers wrap later ones. Animated builder or indeterminate targets put
    // viewAnimation outside style, click and padding, while every other target gets it innermost,
    // inside the padding.
    val modifierWithConfiguration = modifier
        .applyViewConfiguration(box)

    val modifierAnimated = if (isAnimated)
        modifierWithConfiguration
            .viewAnimation(box.target, source)
    else
        modifierWithConfiguration

    val modifierStyled = modifierAnimated.applyViewStyleConfiguration(box.style)

    // applyClickable takes a non-null callback and gets the styled chain as this. Because padding
    // is added after, the padded area still belongs to the click region.
    val modifierWithOnClick = modifierStyled.ifNotNull(onClick) { onClickCallback -> applyClickable(box, source, factory, this, onClickCallback) }

    // Padding comes after background and border, so it insets the children rather than shrinking
    // the decorated area.
    val modifierWithPadding = modifierWithOnClick.ifNotNull(boxConfig.padding) { padding -> applyPadding(padding) }

    val modifierFinal = if (!isAnimated)
        modifierWithPadding.viewAnimation(box.target, source)
    else
        modifierWithPadding

    val noAnimationState = box.target as? AnimatedTarget.NoAnimationState
    // visibility is a function evaluated on every recomposition. A null function or null isVisible
    // falls to the else branch, where the box is always shown.
    val isVisible = noAnimationState?.visibility?.invoke()?.isVisible

    if (noAnimationState != null && isVisible != null) {
        // The three specs are keyed on animationTarget, so they are rebuilt only when it changes;
        // the same three specs feed both the enter and exit transitions.
        val spec: FiniteAnimationSpec<Float> =
            remember(noAnimationState.animationTarget) { noAnimationState.animationTarget.toSpec() }
        val initialSpec =
            remember(noAnimationState.animationTarget) { noAnimationState.animationTarget.toInitialSpec() }
        val fallbackSpec =
            remember(noAnimationState.animationTarget) { noAnimationState.animationTarget.toOffsetSpec() }

        val enter = noAnimationState.animationState.enterTransition(
            alphaSpec = spec,
            targetSizeSpec = initialSpec,
            targetOffsetSpec = fallbackSpec,
        )
        val exit = noAnimationState.animationState.exitTransition(
            alphaSpec = spec,
            targetSizeSpec = initialSpec,
            targetOffsetSpec = fallbackSpec,
        )
        AnimatedVisibility(
            visible = isVisible,
            enter = enter,
            exit = exit,
        ) {
            RenderViewContainerBox(
                boxConfig = boxConfig,
                modifierFinal = modifierFinal,
                content = content,
            )
        }
    } else {
        RenderViewContainerBox(
            boxConfig = boxConfig,
            modifierFinal = modifierFinal,
            content = content,
        )
    }
}

/**
 * Used by both branches above, so alignment and min-constraint propagation stay the same whether
 * or not AnimatedVisibility wraps the box.
 */
@Composable
fun RenderViewContainerBox(
    boxConfig: BoxConfig,
    modifierFinal: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifierFinal,
        contentAlignment = boxConfig.contentAlignment.toAlignment(),
        propagateMinConstraints = boxConfig.propagateMinConstraints,
    ) {
        content()
    }
}

fun Modifier.applyPadding(padding: Padding): Modifier {
    return padding(padding.toPaddingValues())
}

/**
 * The modifier is an explicit parameter rather than a receiver, so the caller passes this from its
 * ifNotNull block. A null clickable or a false or null isDebounced selects the standard clickable.
 */
fun applyClickable(
    box: Box,
    source: MutableInteractionSource?,
    factory: IndicationNodeFactory?,
    modifier: Modifier,
    onClickCallback: () -> Unit
): Modifier = if (box.clickable?.isDebounced == true) {
    modifier.debouncedClickable(interactionSource = source, indication = factory,  onClick = onClickCallback)
} else {
    modifier.clickable(source, factory, onClick = onClickCallback)
}

/**
 * The focus requester and focus-change callback are only attached when the box's clickable defines
 * them, and they follow layout and accessibility in the chain.
 */
@Composable
fun Modifier.applyViewConfiguration(box: Box): Modifier {
    return applyLayoutConfiguration(box.boxConfig)
        .applyAccessibilityConfiguration(box.accessibility)
        .ifNotNull(box.clickable?.focusRequester) { applyFocusRequester(it) }
        .ifNotNull(box.clickable?.onFocusChanged) { applyFocusChanged(it) }
}

fun Modifier.applyFocusRequester(requester: FocusRequester): Modifier =
    this.focusRequester(requester)

fun Modifier.applyFocusChanged(
    onFocusChanged: (FocusState) -> Unit
): Modifier = this.onFocusChanged { onFocusChanged.invoke(it) }

/**
 * Each decoration value is remembered with decs as the key, so lookups rerun only when a different
 * decorations value arrives.
 */
@Composable
fun Modifier.applyViewStyleConfiguration(style: ViewStyleConfiguration): Modifier {
    val decs = style.decorations
    val density = LocalDensity.current
    val radius: Float = remember(decs) { with(density) { decs.firstRadius().toPx() } }
    val shapeValue = remember(decs) { decs.firstShape() }
    // With no shape decoration the default shape still drives the shadow, background and border,
    // but the clip below runs only when an explicit shape exists.
    val shape = remember(shapeValue) { shapeValue ?: ShapeDefaults.defaultShape() }
    val border = remember(decs) { firstBorderStroke(decs) }
    val alpha = remember(decs) { firstWeight(decs) }
    val blur = remember(decs) { decs.firstOpacity() }
    val elevation = remember(decs) { decs.firstShadow() }

    return this.let {
        // A positive radius, converted to pixels with the current density, becomes the layer's
        // shadow elevation; clip = false leaves the content unclipped at this layer.
        val withRadius = if (radius > 0f) {
            it.graphicsLayer(shadowElevation = radius, shape = shape, clip = false)
        } else {
            it
        }
        // Alpha sits after the shadow and whatever applyBackground adds, so it fades the border,
        // clipped content and children but not the outer layers.
        withRadius
            .ifNotNull(elevation) { shadow -> applyShadow(shape, shadow) }
            .applyBackground(style.background, shape)
            .alpha(alpha)
            .ifNotNull(border) { border -> applyBorder(shape, border) }
            .let { result ->
                if (shapeValue != null) {
                    result.clip(shape)
                } else {
                    result
                }
            }
            .let { result ->
                if (blur > 0f) {
                    // The value from firstOpacity is used as a blur radius in dp, and a value of 0
                    // or less skips the blur.
                    result.blur(blur.dp)
                } else {
                    result
                }
            }
    }
}

fun Modifier.applyBorder(shape: Shape, brush: BorderStroke): Modifier = border(brush, shape)

/**
 * The shadow is drawn with the same shape as the background and border.
 */
fun Modifier.applyShadow(shape: Shape, elevation: Shadow): Modifier = dropShadow(shape, elevation)
