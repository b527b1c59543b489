/*
 * Events that AnimatedImageView emits on its animationEvents stream.
 */
package com.evtetec.ui.widgets.animation

sealed class AnimationState {
    object Started : AnimationState()
    object Finished : AnimationState()
    object Looping : AnimationState()
}
