/*
 * Drives the fling and snap of a collapsing top app bar and builds an enter-always-collapsed
 * scroll behavior. flingAnimate hands off to flingWithDecay, which first plays a decay animation
 * whose frames move the bar's heightOffset by each frame's delta and cancel once the state stops
 * absorbing movement. Then, if the bar is left part-way, it springs fully open or fully collapsed.
 * The velocity of the last decay frame, or the starting velocity if no decay ran, is returned to
 * the caller.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref
import kotlin.math.abs

private fun updateHeightOffset(
    lastValue: Ref.FloatRef,
    state: TopAppBarState,
    velocity: Ref.FloatRef,
    scope: AnimationScope<Float, AnimationVector1D>,
) {
    // The decay starts at 0, so scope.value is the distance travelled so far and subtracting the
    // last value gives this frame's movement.
    val delta = scope.value - lastValue.element
    val initialHeightOffset = state.heightOffset
    state.heightOffset = initialHeightOffset + delta
    // TopAppBarState keeps heightOffset between its limit and 0, so consumed can fall short of
    // delta. Example: offset -100, limit -120, delta -30 leaves the offset at -120, consumed 20, a
    // gap of 10 that cancels the animation.
    val consumed = abs(initialHeightOffset - state.heightOffset)
    lastValue.element = scope.value
    // Stored on each frame so the caller gets the velocity at the point the decay stopped.
    velocity.element = scope.velocity
    // Avoid rounding errors and stop if anything is unconsumed
    if (abs(delta - consumed) > 0.5f) scope.cancelAnimation()
}

private fun setHeightOffsetFromAnimation(
    state: TopAppBarState,
    scope: AnimationScope<Float, AnimationVector1D>,
) {
    // The snap animation runs inside the offset range, so its value is written directly.
    state.heightOffset = scope.value
}

/**
 * Default for canScroll: scrolling is always allowed to collapse the bar.
 */
private fun isCollapseEnabled(): Boolean = true

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun enterAlwaysCollapsedScrollBehavior(
    defaults: TopAppBarDefaults,
    /** The top app bar's state */
    state: TopAppBarState = rememberTopAppBarState(),
    canScroll: () -> Boolean = { isCollapseEnabled() },
    scrollLimit: Int = Int.MAX_VALUE,
    /** Animation spec for snapping the top app bar.
     */
    snapAnimationSpec: AnimationSpec<Float>? = spring(stiffness = Spring.StiffnessMediumLow),
    /** Decay animation spec for the top app bar's fling.
     */
    flingAnimationSpec: DecayAnimationSpec<Float>? = rememberSplineBasedDecay(),
): TopAppBarScrollBehavior = EnterAlwaysCollapsedScrollBehavior(
    state = state,
    snapAnimationSpec = snapAnimationSpec,
    flingAnimationSpec = flingAnimationSpec,
    canScroll = canScroll,
    scrollLimit = scrollLimit,
)

private suspend fun flingWithDecay(
    state: TopAppBarState,
    initialVelocity: Float,
    decaySpec: DecayAnimationSpec<Float>?,
    snapSpec: AnimationSpec<Float>?,
): Velocity {
    // A bar at most 1% collapsed or fully collapsed has nothing to settle, so zero velocity is
    // returned without animating.
    if (state.collapsedFraction < 0.01f || state.collapsedFraction == 1f) {
        return Velocity.Zero
    }
    val velocity = Ref.FloatRef()
    velocity.element = initialVelocity
    // Decay runs only with a spec and a speed above 1; otherwise the starting velocity is returned
    // unchanged.
    if (decaySpec != null && abs(initialVelocity) > 1f) {
        val lastValue = Ref.FloatRef()
        // Starting at 0 makes animated values distances from where the fling began, not absolute
        // offsets.
        val initialState = AnimationState(0f, initialVelocity)
        initialState.animateDecay(decaySpec) {
            updateHeightOffset(
                lastValue = lastValue,
                state = state,
                velocity = velocity,
                scope = this,
            )
        }
    }

    // Snap if animation specs were provided.
    if (
        snapSpec != null &&
        state.heightOffset < 0f &&
        state.heightOffset > state.heightOffsetLimit
    ) {
        val initialState = AnimationState(state.heightOffset)
        val targetOffset =
            when {
                // Example: collapsedFraction 0.3 snaps open to 0, while 0.7 snaps to
                // heightOffsetLimit.
                state.collapsedFraction < 0.5f -> 0f
                else -> state.heightOffsetLimit
            }
        initialState.animateTo(
            targetValue = targetOffset,
            animationSpec = snapSpec,
        ) { setHeightOffsetFromAnimation(state, this) }
    }

    return Velocity(x = 0f, y = velocity.element)
}

/**
 * Runs the decay animation with the fling velocity, then snaps the top app bar
 * and returns the remaining velocity.
 */
suspend fun flingAnimate(
    state: TopAppBarState,
    initialVelocity: Float,
    decaySpec: DecayAnimationSpec<Float>?,
    snapSpec: AnimationSpec<Float>?,
): Velocity {
    return flingWithDecay(state, initialVelocity, decaySpec, snapSpec)
}
