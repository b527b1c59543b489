/*
 * An image view that loads an animated vector drawable named in XML, starts it each time the view
 * is attached to a window, and reports its progress as AnimationState values on animationEvents.
 * When loopAnimation is set, each end of the animation restarts it and emits Looping instead of
 * Finished. Callbacks are registered on attach and cleared on detach, so attaching again does not
 * stack them.
 */
package com.evtetec.ui.widgets.animation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import io.reactivex.subjects.PublishSubject
import unnamed.R.styleable as Styleables
import unnamed.safeLet

open class AnimatedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * toSerialized lets onNext be called from several threads. Subscribers get only the events
     * emitted after they subscribe.
     */
    val animationEvents = PublishSubject.create<AnimationState>().toSerialized()

    var loopAnimation: Boolean = false
        private set

    var animatorResId: Int = 0
        private set

    init {
        context.obtainStyledAttributes(attrs, Styleables.AnimatedImageView, 0, 0).apply {
            loopAnimation = getBoolean(Styleables.AnimatedImageView_loopAnimation, false)
            animatorResId = getResourceId(Styleables.AnimatedImageView_vectorDrawableAnimator, 0)
            setAnimatedVectorDrawable(animatorResId)
            recycle()
        }
    }

    private fun setAnimatedVectorDrawable(@DrawableRes resId: Int) {
        // 0 means no drawable was given. If create returns null, the current image stays.
        if (resId != 0) {
            AnimatedVectorDrawableCompat.create(context, resId)?.let { setImageDrawable(it) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (drawable as? AnimatedVectorDrawableCompat)?.apply {
            registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationStart(drawable: Drawable) {
                    super.onAnimationStart(drawable)
                    animationEvents.onNext(AnimationState.Started)
                }

                override fun onAnimationEnd(drawable: Drawable) {
                    // post runs the restart later on the view's message queue, after this end
                    // callback has returned.
                    post {
                        if (loopAnimation) {
                            start()
                            animationEvents.onNext(AnimationState.Looping)
                        } else {
                            animationEvents.onNext(AnimationState.Finished)
                        }
                    }
                }
            })

            start()
        }.safeLet {
            animationEvents.onNext(AnimationState.Finished)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (drawable as? AnimatedVectorDrawableCompat)?.clearAnimationCallbacks()
    }
}
