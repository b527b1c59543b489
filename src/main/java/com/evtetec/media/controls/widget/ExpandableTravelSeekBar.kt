/*
 * Extends the app-compat seek bar so that dragging the thumb steps the progress drawable through
 * intermediate images toward an expanded one, and steps back on release. The class registers its
 * own listener with the base class and relays each event to the listener callers set, adding a
 * thumb fade, timer switching and a secondary-progress color fade. Two 75 ms countdown timers
 * share animationState and currentDrawable. While the forward timer runs, onProgressChanged
 * applies its image; the reverse timer sets the drawable itself. While a color animator runs,
 * outside progress updates are dropped, and ad markers are drawn over the bar on each draw.
 */
package com.evtetec.media.controls.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import kotlin.math.roundToInt
import unnamed.DimenIds2
import unnamed.DrawableResources10
import unnamed.ResourceIds4
import unnamed.SeekBarHelper
import unnamed.R.styleable as StyleableIds

/**
 * A SeekBar implementation with custom behavior for when a user is actively dragging the progress
 * thumb.
 */
open class ExpandableTravelSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Keeps the first non-null listener ever passed to setOnSeekBarChangeListener; later calls
     * don't replace it.
     */
    var originalListener: OnSeekBarChangeListener? = null
    /**
     * Receives every event relayed by trackingListener; replaced on each
     * setOnSeekBarChangeListener call, null included.
     */
    private var changeListener: OnSeekBarChangeListener? = null
    private var currentProgress = 0
    /**
     * True between start and stop of a touch drag; blocks outside secondary progress and makes
     * onProgressChanged apply the current step image.
     */
    private var tracking = false
    /**
     * True from start to end (or cancel) of a color animator; while set, setProgress and
     * setSecondaryProgress do nothing.
     */
    private var colorAnimating = false

    /**
     * The progress drawable from the base class's style at construction; the reverse timer returns
     * to it.
     */
    private val defaultProgressDrawable = progressDrawable
    /**
     * Each requireNotNull throws during construction if the resource can't be loaded; these five
     * are the images between the default and expanded drawables.
     */
    private val intermediateDrawable1 = requireNotNull(ContextCompat.getDrawable(context, DrawableResources10.seek_bar_intermediate_1))
    private val intermediateDrawable2 = requireNotNull(ContextCompat.getDrawable(context, DrawableResources10.seek_bar_intermediate_2))
    private val intermediateDrawable3 = requireNotNull(ContextCompat.getDrawable(context, DrawableResources10.seek_bar_intermediate_3))
    private val intermediateDrawable4 = requireNotNull(ContextCompat.getDrawable(context, DrawableResources10.seek_bar_intermediate_4))
    private val intermediateDrawable5 = requireNotNull(ContextCompat.getDrawable(context, DrawableResources10.seek_bar_intermediate_5))
    private val forwardIntermediateDrawable1 =
        requireNotNull(ContextCompat.getDrawable(context, DrawableResources10.seek_bar_forward_intermediate_1))
    private val forwardIntermediateDrawable2 =
        requireNotNull(ContextCompat.getDrawable(context, DrawableResources10.seek_bar_forward_intermediate_2))
    private val forwardIntermediateDrawable3 =
        requireNotNull(ContextCompat.getDrawable(context, DrawableResources10.seek_bar_forward_intermediate_3))
    private val forwardIntermediateDrawable4 =
        requireNotNull(ContextCompat.getDrawable(context, DrawableResources10.seek_bar_forward_intermediate_4))
    private val forwardIntermediateDrawable5 =
        requireNotNull(ContextCompat.getDrawable(context, DrawableResources10.seek_bar_forward_intermediate_5))
    private val forwardPressedDrawable =
        requireNotNull(ContextCompat.getDrawable(context, DrawableResources10.seek_bar_forward_pressed))
    /**
     * Image for the current transition step, applied on progress change while tracking, by the
     * reverse timer and by resetDisplay.
     */
    private var currentDrawable: Drawable = progressDrawable

    private val progressColor =
        ContextCompat.getColor(context, ResourceIds4.media_player_progress_bar_color)
    private val secondaryProgressColor =
        ContextCompat.getColor(context, ResourceIds4.media_player_progress_bar_secondary_color)
    private val backgroundColor =
        ContextCompat.getColor(context, ResourceIds4.media_player_progress_bar_background)
    private val adMarkerColor =
        ContextCompat.getColor(context, ResourceIds4.media_player_progress_bar_ad_marker_color)
    private val strokeWidthOffset =
        context.resources.getDimension(DimenIds2.seek_bar_stroke_width_offset)
    /**
     * Both color animators start at the secondary progress color: the primary one ends at the
     * progress color on the progress tint, the other at the background color on the secondary
     * tint.
     */
    private val primaryColorAnimator = createSeekColorAnimator()
    private val secondaryColorAnimator = createSeekColorAnimator(false)
    private val fadeInAnimator = createFadeAnimator(0, 255)
    private val fadeOutAnimator = createFadeAnimator(255, 0)

    /**
     * Passed as is to SeekBarHelper.drawMarkers; null or empty draws nothing.
     */
    private var adMarkers: List<Pair<Double, Double>>? = emptyList()

    /*
    * Image transition states: 1 is the default drawable, 2 to 6 are the
    * intermediate steps towards the expanded drawable.
    * */
    private var animationState = 1
    private val expandedProgressDrawable: Drawable
    private val forwardProgressDrawable: Drawable
    private var activeProgressDrawable: Drawable

    interface TimeIndicatorListener {
    }

    init {
        // Both attributes below must be set in the layout or style, or requireNotNull throws an
        // IllegalArgumentException.
        val array = context.obtainStyledAttributes(attrs, StyleableIds.ExpandableTravelSeekBar)
        expandedProgressDrawable = requireNotNull(
            array.getDrawable(StyleableIds.ExpandableTravelSeekBar_expandedProgressDrawable)
        )
        forwardProgressDrawable = requireNotNull(
            array.getDrawable(StyleableIds.ExpandableTravelSeekBar_forwardProgressDrawable)
        )
        activeProgressDrawable = forwardProgressDrawable
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Markers are drawn after super so they sit on top of the bar, sized using the intrinsic
        // height of whichever step image is current.
        if (!adMarkers.isNullOrEmpty()) {
            SeekBarHelper.drawMarkers(
                canvas,
                adMarkers,
                this,
                adMarkerColor,
                Paint(),
                progressDrawable.intrinsicHeight,
                strokeWidthOffset
            )
        }
    }

    fun setAdMarkers(markers: List<Pair<Double, Double>>?) {
        // No invalidate here, so new markers show on the next redraw.
        adMarkers = markers
    }

    /**
     * The base class keeps trackingListener; this only changes where its events are relayed, so it
     * must not call super or the animations would stop.
     */
    override fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        if (originalListener == null) {
            originalListener = listener
        }
        changeListener = listener
    }

    override fun setProgress(progress: Int) {
        // Updates arriving during a color fade are dropped, not queued.
        if (!colorAnimating) {
            this.setProgressSuper(progress)
        }
    }

    override fun setSecondaryProgress(progress: Int) {
        // Also dropped while tracking, so outside secondary updates don't show during a drag.
        if (!tracking && !colorAnimating) {
            this.setSecondaryProgressSuper(progress)
        }
    }

    fun setSecondaryProgressPercentage(percentage: Int) {
        // Example: max 250 and percentage 33 give 82.5, which roundToInt makes 83; the result
        // still passes the guards in setSecondaryProgress.
        val percentageOfMax: Double = percentage / 100.0 * this.getMax()
        this.setSecondaryProgress(percentageOfMax.roundToInt())
    }

    /**
     * Calls the base setter directly, skipping this class's colorAnimating and tracking guards.
     */
    private fun setProgressSuper(progress: Int) {
        super.setProgress(progress)
    }

    private fun setSecondaryProgressSuper(progress: Int) {
        super.setSecondaryProgress(progress)
    }

    fun setTimeIndicatorListener(listener: TimeIndicatorListener?) {
    }

    /*
    * Animations and timers
    * */
    private val trackingListener = object : OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (tracking) {
                // Shows the step image the forward timer chose; the timer itself never sets
                // progressDrawable.
                this@ExpandableTravelSeekBar.progressDrawable = currentDrawable
            }
            changeListener?.onProgressChanged(seekBar, progress, fromUser)
            currentProgress = progress
            // Goes through the guarded override, so it does nothing while a color animator runs.
            this@ExpandableTravelSeekBar.setProgress(progress)
            onAnimationStep()
            // Updates the accessibility state description with text from SeekBarHelper for the new
            // progress.
            ViewCompat.setStateDescription(
                this@ExpandableTravelSeekBar,
                SeekBarHelper.getStateDescription(this@ExpandableTravelSeekBar, currentProgress)
            )
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Cancelling first runs the color animators' onAnimationEnd, clearing colorAnimating
            // and calling resetDisplay before the steps below.
            cancelColorAnimators()
            fadeOutAnimator.start()
            switchTimers(true)
            // Must come before tracking is set, since the override rejects secondary updates while
            // tracking.
            this@ExpandableTravelSeekBar.setSecondaryProgress(0)
            tracking = true
            changeListener?.onStartTrackingTouch(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Cleared first so outside secondary updates are accepted again once the color fade
            // ends.
            tracking = false
            fadeInAnimator.start()
            activeProgressDrawable = defaultProgressDrawable
            switchTimers(false)
            // Its start sets colorAnimating, so for 300 ms outside progress updates are ignored;
            // its end calls resetDisplay.
            secondaryColorAnimator.start()
            changeListener?.onStopTrackingTouch(seekBar)
        }
    }

    /**
     * Must stay below trackingListener's declaration: initializers run in order, and earlier the
     * field would still be null.
     */
    init {
        // Pass the tracking listener to the super class.
        super.setOnSeekBarChangeListener(trackingListener)
    }

    private fun onAnimationStep() {}

    /**
     * Public so callers can stop the fades; cancelling a running color animator calls its
     * onAnimationEnd, so colorAnimating is cleared and resetDisplay runs.
     */
    fun cancelColorAnimators() {
        if (primaryColorAnimator.isRunning) {
            primaryColorAnimator.cancel()
        }
        if (secondaryColorAnimator.isRunning) {
            secondaryColorAnimator.cancel()
        }
        if (fadeInAnimator.isRunning) {
            fadeInAnimator.cancel()
        }
        if (fadeOutAnimator.isRunning) {
            fadeOutAnimator.cancel()
        }
    }

    private fun createSeekColorAnimator(primary: Boolean = true): ValueAnimator {
        val colorAnimator: ValueAnimator = ValueAnimator.ofArgb(
            secondaryProgressColor, if (primary) progressColor else backgroundColor
        )
        colorAnimator.duration = 300
        // The value is an ARGB Int from ofArgb; the safe cast skips anything else.
        colorAnimator.addUpdateListener {
            (it.animatedValue as? Int)?.let {
                if (primary) {
                    progressTintList = it.toColorStateList();
                } else {
                    secondaryProgressTintList = it.toColorStateList();
                }
                // Redraws the drawable so the new tint shows without waiting for a layout pass.
                progressDrawable.invalidateSelf()
            }
        }
        colorAnimator.addListener(object : AnimatorListenerAdapter() {
            // Also runs on cancel, so colorAnimating never stays set after cancelColorAnimators.
            override fun onAnimationEnd(animation: Animator) {
                colorAnimating = false
                resetDisplay()
            }

            override fun onAnimationStart(animation: Animator) {
                this@ExpandableTravelSeekBar.colorAnimating = true
            }
        })
        return colorAnimator
    }

    private fun createFadeAnimator(from: Int, to: Int): ObjectAnimator {
        // mutate keeps the alpha change from spreading to other views that share the thumb's
        // drawable state; the property name maps to Drawable.setAlpha.
        val animator = ObjectAnimator.ofInt(thumb.mutate(), "alpha", from, to)
        animator.setDuration(300);
        return animator
    }

    private fun resetDisplay() {
        // Clearing both tints restores the drawable's own colors after a fade.
        progressTintList = null
        secondaryProgressTintList = null
        progressDrawable = currentDrawable
        // Uses the base setter so the reset applies even while tracking.
        setSecondaryProgressSuper(0)
    }

    /**
     * Convert an integer color to a [ColorStateList].
     */
    private fun Int.toColorStateList(): ColorStateList {
        return ColorStateList.valueOf(this)
    }

    /*
    * Timers switch()
    * */
    private fun switchTimers(forward: Boolean) {
        // Each direction cancels the other before starting, so only one timer changes
        // currentDrawable; since both share animationState, a reversal mid-way resumes from the
        // step reached.
        if (forward) {
            reverseTimer.cancel()
            forwardTimer.start()
        } else {
            forwardTimer.cancel()
            reverseTimer.start()
        }
    }

    /*
    * Forward timer onTick()
    * */
    private val forwardTimer = object : CountDownTimer(75, 15) {
        // Reached after the ticks, whatever step they got to; animationState stays where the ticks
        // left it.
        override fun onFinish() {
            currentDrawable = expandedProgressDrawable
            activeProgressDrawable = forwardPressedDrawable
        }

        // Each tick shows one step and advances the state: from 1, the first tick picks
        // intermediate 1 and sets 2, and the fifth picks intermediate 5 and sets 6.
        override fun onTick(millisUntilFinished: Long) {
            when (animationState) {
                1 -> {
                    currentDrawable = intermediateDrawable1;
                    activeProgressDrawable = forwardIntermediateDrawable1
                    animationState = 2;
                }
                2 -> {
                    currentDrawable = intermediateDrawable2;
                    activeProgressDrawable = forwardIntermediateDrawable2
                    animationState = 3;
                }
                3 -> {
                    currentDrawable = intermediateDrawable3;
                    activeProgressDrawable = forwardIntermediateDrawable3
                    animationState = 4;
                }
                4 -> {
                    currentDrawable = intermediateDrawable4;
                    activeProgressDrawable = forwardIntermediateDrawable4
                    animationState = 5;
                }
                5 -> {
                    currentDrawable = intermediateDrawable5;
                    activeProgressDrawable = forwardIntermediateDrawable5
                    animationState = 6;
                }
                else -> {
                    currentDrawable = expandedProgressDrawable
                    activeProgressDrawable = forwardPressedDrawable
                }
            }
        }
    }

    /*
    * Reverse timer onTick()
    * */
    private val reverseTimer = object : CountDownTimer(75, 15){
        // Ends at the default image and step 1, ready for the next drag, however many ticks ran.
        override fun onFinish() {
            animationState = 1
            currentDrawable = defaultProgressDrawable
            progressDrawable = currentDrawable
        }

        // Steps down one image per tick and sets progressDrawable at once: from state 3, the ticks
        // show intermediate 2, then intermediate 1, then the default image.
        override fun onTick(millisUntilFinished: Long) {
            when (animationState) {
                2 -> {
                    currentDrawable = intermediateDrawable1;
                    progressDrawable = currentDrawable;
                    animationState = 1;
                }
                3 -> {
                    currentDrawable = intermediateDrawable2;
                    progressDrawable = currentDrawable;
                    animationState = 2;
                }
                4 -> {
                    currentDrawable = intermediateDrawable3;
                    progressDrawable = currentDrawable;
                    animationState = 3;
                }
                5 -> {
                    currentDrawable = intermediateDrawable4;
                    progressDrawable = currentDrawable;
                    animationState = 4;
                }
                6 -> {
                    currentDrawable = intermediateDrawable5;
                    progressDrawable = currentDrawable;
                    animationState = 5;
                }
                else -> {
                    currentDrawable = defaultProgressDrawable;
                    progressDrawable = currentDrawable;
                }
            }
        }
    }

}
