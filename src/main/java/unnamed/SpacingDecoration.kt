package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView]-specific [RecyclerView.ItemDecoration] which implements spacing.
 *
 * @property top The amount of spacing to insert above the first item.
 * @property side The amount of spacing to insert to the left and right of each item.
 * @property bottom The amount of spacing to insert below each item.
 *
 * @constructor Creates a [SpacingDecoration] with [bottom], [top], and [side] spacing.
 */
class SpacingDecoration(
        private val bottom: Int,
        private val top: Int = 0,
        private val side: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // Only adapter position 0 gets top spacing. NO_POSITION (-1) never matches, and other rows
        // keep a top of 0 because RecyclerView clears outRect before each call.
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = top
        // Bottom and side spacing apply to every item, including the first and last.
        outRect.bottom = bottom
        outRect.left = side
        outRect.right = side
    }
}
