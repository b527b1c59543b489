package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.GridSpec

/**
 * Horizontal linear layout manager for cards.
 *
 * Applies the card column count to calculate the portion of the screen each view should take.
 */
internal class PrismHorizontalLinearLayoutManager(
    context: Context,
    private val prismLayoutConfiguration: GridSpec,
    private val cardColumnCount: Float
) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * Each layout-params check overwrites the child's width, so every child is forced to the
     * computed width.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        val itemWidth = calculateItemWidth()
        lp?.width = itemWidth
        return super.checkLayoutParams(lp)
    }

    /**
     * Calculate the item width of the view.
     * The layout width is divided by the grid's units, scaled by cardColumnCount
     * and reduced by the grid's horizontal padding; a width of zero or less is returned as is.
     */
    private fun calculateItemWidth(): Int {
        return if (width > 0) {
            // With width 1080, 2 units, cardColumnCount 1.5 and padding 20, this gives 1080/2*1.5-20
            // = 790. toInt truncates toward zero.
            val width = width / prismLayoutConfiguration.viewportWidth * cardColumnCount - prismLayoutConfiguration.horizontalPadding
            width.toInt()
        } else {
            width
        }
    }
}
