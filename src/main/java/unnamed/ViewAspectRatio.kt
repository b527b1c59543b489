package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Sizes the view to [aspectRatio] inside its ConstraintLayout (the width-to-height constraint
 * ratio, "16:9"); any other ratio, or another parent, leaves the view as it is. Written from
 * [LinkLanguageWebController]'s call; the tree's other form, `ViewBindingsKt.applyAspectRatio`, is
 * out (another version's `AspectRatioPreset`, and `IntRangeValue` for its other helpers).
 */
fun View.applyAspectRatio(aspectRatio: AspectRatio) {
    val ratio = aspectRatio as? AspectRatio.Ratio ?: return
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.dimensionRatio = "${ratio.width}:${ratio.height}"
    layoutParams = params
}
