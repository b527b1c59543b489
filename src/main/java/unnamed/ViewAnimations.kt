/*
 * Turns animation configuration objects into Compose modifiers, animation specs and enter/exit
 * transitions. viewAnimation picks a modifier by AnimatedTarget subtype: graphics-layer property
 * animation, an endless indeterminate loading motion, or content-size animation. The to*
 * extensions map config enums onto Compose types. Tween takes duration, delay and easing from
 * timing, while Spring always uses fixed no-bounce, medium-stiffness values. rememberCyclicState
 * supplies a boolean that flips on a timer while its input is true.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.delay

private fun MutableState<Boolean>.update(value: Boolean) {
    this.value = value
}

@Composable
fun Modifier.viewAnimation(
    state: AnimatedTarget?,
    interactionSource: MutableInteractionSource? = null
): Modifier {
    // A null state and NoAnimationState both return the receiver unchanged, so no animation state
    // is created for them.
    return when (state) {
        null,
        is AnimatedTarget.NoAnimationState -> this

        is AnimatedTarget.AnimatedTargetBuilder -> {
            // An empty property set has nothing to animate, so no layer is added.
            if (state.properties.isEmpty()) {
                this
            } else {
                graphicsLayerAnimation(state)
            }
        }

        is AnimatedTarget.IndeterminateState -> indeterminateLoadingAnimation(state)
        is AnimatedTarget.ContentSizeState -> animateContentSize(animationSpec = state.spec.toInitialSpec())
    }
}

@Composable
private fun Modifier.graphicsLayerAnimation(
    state: AnimatedTarget.AnimatedTargetBuilder,
): Modifier {
    val appliedState = state.state()
    val graphicsLayerTargets = appliedState.targets
    // The spec is rebuilt only when the configuration object changes, not on every recomposition.
    val motionSpec = remember(state.spec) {
        state.spec.toSpec()
    }
    val appliedProperties = state.properties

    // Gives the target for one layer property. It uses the default when the property is not
    // enabled, when there are no targets, or when the selector yields null.
    fun targetOrDefault(
        property: AnimProperty,
        selector: GraphicsLayerTargets.() -> Float?,
        defaultValue: Float
    ): Float {
        return if (property in appliedProperties && graphicsLayerTargets != null) {
            graphicsLayerTargets.selector() ?: defaultValue
        } else {
            defaultValue
        }
    }

    // All four animations are created on every call, enabled or not, so the sequence of composable
    // calls stays the same when the property set changes.
    val alpha = animateFloatAsState(
        targetValue = targetOrDefault(
            property = AnimProperty.ALPHA,
            selector = { alpha },
            defaultValue = 1f
        ),
        animationSpec = motionSpec,
        label = "viewAnimationAlpha"
    )
    val scaleX = animateFloatAsState(
        targetValue = targetOrDefault(
            property = AnimProperty.SCALE_X,
            selector = { scaleX },
            defaultValue = 1f
        ),
        animationSpec = motionSpec,
        label = "viewAnimationScaleX"
    )
    val scaleY = animateFloatAsState(
        targetValue = targetOrDefault(
            property = AnimProperty.SCALE_Y,
            selector = { scaleY },
            defaultValue = 1f
        ),
        animationSpec = motionSpec,
        label = "viewAnimationScaleY"
    )
    val rotationZ = animateFloatAsState(
        targetValue = targetOrDefault(
            property = AnimProperty.ROTATION_Z,
            selector = { rotationZ },
            defaultValue = 0f
        ),
        animationSpec = motionSpec,
        label = "viewAnimationRotationZ"
    )

    // The state values are read inside the graphicsLayer block, so the layer updates frame by
    // frame as they change.
    return then(
        Modifier.graphicsLayer {
            // A disabled property is forced to identity at once instead of showing its animated
            // value. If a property is removed mid-animation, it snaps back rather than gliding.
            this.alpha = if (appliedProperties.contains(AnimProperty.ALPHA)) alpha.value else 1f
            this.scaleX = if (appliedProperties.contains(AnimProperty.SCALE_X)) scaleX.value else 1f
            this.scaleY = if (appliedProperties.contains(AnimProperty.SCALE_Y)) scaleY.value else 1f
            this.rotationZ =
                if (appliedProperties.contains(AnimProperty.ROTATION_Z)) rotationZ.value else 0f
        }
    )
}

@Composable
private fun Modifier.indeterminateLoadingAnimation(
    state: AnimatedTarget.IndeterminateState,
): Modifier {
    // Only an explicit false hides the motion; a null visibility still animates. Returning here
    // skips creating the infinite transition.
    if (state.state().isVisible == false) return this
    val infiniteTransition = rememberInfiniteTransition("viewIndeterminateLoading")
    // The repeatable spec is rebuilt only when its configuration changes.
    val indeterminateSpec = remember(state.spec) {
        state.spec.toInfiniteSpec()
    }
    // Progress runs from 0 to 1 on each cycle, and the config's repeat mode decides whether it
    // restarts or reverses.
    val progress = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = indeterminateSpec,
        label = "indeterminateLoadingFraction"
    )
    val indeterminate = state.indeterminate
    return then(
        Modifier.graphicsLayer {
            when (indeterminate) {
                is IndeterminateConfig.TranslateVariant -> {
                    // Sweeps from one full width to the left to one full width to the right.
                    translationX = (-1f + (progress.value * 2f)) * size.width
                }

                is IndeterminateConfig.ScaleVariant -> {
                    // Centering the pivot makes the bar grow outward from the middle instead of
                    // from the left edge.
                    transformOrigin = TransformOrigin.Center
                    // Scale goes from 0.06 at progress 0 to 1.0 at progress 1, so the bar never
                    // fully disappears.
                    scaleX = 0.06f + (progress.value * 0.94f)
                }
            }
        }
    )
}

/**
 * Returns true while state is false or holdDurationMillis is zero or less. Otherwise, after
 * startDelayMillis, the value flips every holdDurationMillis. Example: delay 200 and hold 500 give
 * false at 700 ms and true again at 1200 ms.
 */
@Composable
fun rememberCyclicState(
    spec: FiniteAnimationSpecConfiguration,
    state: Boolean,
): Boolean {
    // Keying remember on state starts each change of the input from true.
    val animState = remember(state) { mutableStateOf(true) }
    // The effect restarts when the input or either timing value changes. Cancelling the previous
    // loop through its suspended delay stops old timers from flipping the value.
    LaunchedEffect(state, spec.startDelayMillis, spec.holdDurationMillis) {
        // Resetting here keeps a restart from leaving the value false after a timing change.
        animState.update(true)
        if (!state) return@LaunchedEffect

        if (spec.holdDurationMillis <= 0) return@LaunchedEffect
        if (spec.startDelayMillis > 0) delay(spec.startDelayMillis)
        // The loop runs until the effect is cancelled, either by a key change or by leaving
        // composition.
        while (true) {
            delay(spec.holdDurationMillis)
            animState.update(!animState.value)
        }
    }
    return animState.value
}

/**
 * Produces a Float spec. toOffsetSpec and toInitialSpec repeat the same mapping for IntOffset and
 * IntSize, so a change to one should be matched in the other two.
 */
fun FiniteAnimationSpecConfiguration.toSpec(): FiniteAnimationSpec<Float> {
    return when (type) {
        SpecType.Tween -> tween(
            durationMillis = timing.durationMillis,
            delayMillis = timing.delayMillis,
            easing = timing.easing.toEasing()
        )

        // The spring ignores timing entirely, so its duration, delay and easing have no effect.
        SpecType.Spring -> spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMedium
        )
    }
}

private fun InfiniteSpecConfig.toInfiniteSpec(): InfiniteRepeatableSpec<Float> {
    return infiniteRepeatable(
        animation = tween(
            durationMillis = timing.durationMillis,
            delayMillis = timing.delayMillis,
            easing = timing.easing.toEasing()
        ),
        repeatMode = repeatMode.toRepeatMode()
    )
}

fun FiniteAnimationSpecConfiguration.toOffsetSpec(): FiniteAnimationSpec<IntOffset> {
    return when (type) {
        SpecType.Tween -> tween(
            durationMillis = timing.durationMillis,
            delayMillis = timing.delayMillis,
            easing = timing.easing.toEasing()
        )

        SpecType.Spring -> spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMedium
        )
    }
}

/**
 * Used by viewAnimation for the ContentSizeState animation of size changes.
 */
fun FiniteAnimationSpecConfiguration.toInitialSpec(): FiniteAnimationSpec<IntSize> {
    return when (type) {
        SpecType.Tween -> tween(
            durationMillis = timing.durationMillis,
            delayMillis = timing.delayMillis,
            easing = timing.easing.toEasing()
        )

        SpecType.Spring -> spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMedium
        )
    }
}

private fun PlaybackLoopMode.toRepeatMode(): RepeatMode =
    when (this) {
        PlaybackLoopMode.Restart -> RepeatMode.Restart
        PlaybackLoopMode.Reverse -> RepeatMode.Reverse
    }

private fun EasingType.toEasing(): Easing =
    when (this) {
        EasingType.Linear -> LinearEasing
        EasingType.FastOutSlowIn -> FastOutSlowInEasing
        EasingType.LinearOutSlowIn -> LinearOutSlowInEasing
        EasingType.FastOutLinearIn -> FastOutLinearInEasing
    }

/**
 * Each style always includes a fade, and each case pairs with the matching case in exitTransition.
 */
fun TransitionStyle.enterTransition(
    alphaSpec: FiniteAnimationSpec<Float>,
    targetSizeSpec: FiniteAnimationSpec<IntSize>,
    targetOffsetSpec: FiniteAnimationSpec<IntOffset>
): EnterTransition =
    when (this) {
        TransitionStyle.Fade -> fadeIn(alphaSpec)
        // The content starts a quarter of its height below its final position, since positive y
        // points down.
        TransitionStyle.FadeSlideVertical -> fadeIn(alphaSpec) +
                slideInVertically(targetOffsetSpec, initialOffsetY = { it / 4 })

        TransitionStyle.FadeExpandVertical -> fadeIn(alphaSpec) + expandVertically(targetSizeSpec)
    }

fun TransitionStyle.exitTransition(
    alphaSpec: FiniteAnimationSpec<Float>,
    targetSizeSpec: FiniteAnimationSpec<IntSize>,
    targetOffsetSpec: FiniteAnimationSpec<IntOffset>
): ExitTransition =
    when (this) {
        TransitionStyle.Fade -> fadeOut(alphaSpec)
        TransitionStyle.FadeSlideVertical -> fadeOut(alphaSpec) +
                slideOutVertically(targetOffsetSpec, targetOffsetY = { it / 4 })

        TransitionStyle.FadeExpandVertical -> fadeOut(alphaSpec) + shrinkVertically(targetSizeSpec)
    }
