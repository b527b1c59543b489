package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.RateProvider

/**
 * Horizontal linear layout manager for cards.
 *
 * Applies the card column count to calculate the portion of the screen each view should take.
 */
internal class PrismHorizontalLinearLayoutManager(
    context: Context,
    private val prismLayoutConfiguration: RateProvider,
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
     * The layout width is divided by the configuration's index, scaled by cardColumnCount
     * and reduced by the configuration's scale; a width of zero or less is returned as is.
     */
    private fun calculateItemWidth(): Int {
        return if (width > 0) {
            // With width 1080, index 2, cardColumnCount 1.5 and scale 20, this gives 1080/2*1.5-20
            // = 790. toInt truncates toward zero.
            val width = width / prismLayoutConfiguration.index * cardColumnCount - prismLayoutConfiguration.scale
            width.toInt()
        } else {
            width
        }
    }
}
